// Stand-in for Minecraft's EntityType: makes and spawns entities of one kind.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.jspecify.annotations.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 1.8F, vanilla("player"));
    /**
     * Without a factory, items cannot be created or spawned here, unlike Minecraft.
     */
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25F, vanilla("item"));

    private final @Nullable EntityFactory<T> factory;
    private final float height;
    private final ResourceKey<EntityType<?>> key;

    private EntityType(@Nullable EntityFactory<T> factory, float height, ResourceKey<EntityType<?>> key) {
        this.factory = factory;
        this.height = height;
        this.key = key;
    }

    private static ResourceKey<EntityType<?>> vanilla(String name) { return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name)); }

    public float getHeight() { return height; }

    public Component getDescription() { return Component.translatable("entity." + key.identifier().namespace() + "." + key.identifier().path()); }

    public @Nullable T create(Level level, EntitySpawnReason reason) { return factory == null ? null : factory.create(this, level); }

    /**
     * Ignores the stack, user, reason and both flags; Minecraft copies the stack's name and entity
     * data onto the new entity.
     */
    public @Nullable T spawn(ServerLevel level, @Nullable ItemStack stack, @Nullable LivingEntity user, BlockPos pos,
            EntitySpawnReason reason, boolean alignToPosition, boolean invertY) {
        T entity = create(level, reason);
        if (entity == null) { return null; }
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    public interface EntityFactory<T extends Entity> {
        @Nullable T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height = 1.0F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        /**
         * Width is dropped; Minecraft uses it for the hitbox.
         */
        public Builder<T> sized(float width, float height) {
            this.height = height;
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, height, key); }
    }
}
