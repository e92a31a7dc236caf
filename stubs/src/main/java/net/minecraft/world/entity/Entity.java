// Stand-in for Minecraft's Entity: position, synced data, saving and removal in the stand-in world.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import org.jspecify.annotations.*;

public abstract class Entity {
    private static int nextId;

    private final EntityType<?> type;
    private final int id = ++nextId;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private boolean shiftKeyDown;
    private @Nullable Component customName;
    private boolean removed;
    public int tickCount;
    protected final Random random = new Random();
    protected final SynchedEntityData entityData;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }

    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) { }

    public void tick() { tickCount++; }

    public EntityType<?> getType() { return type; }

    public int getId() { return id; }

    public UUID getUUID() { return uuid; }

    public Level level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    /**
     * Always 0.85 of the type's height, so a player's eyes sit 1.53 above its feet rather than
     * Minecraft's 1.62.
     */
    public double getEyeY() { return y + type.getHeight() * 0.85; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public BlockPos getOnPos() { return BlockPos.containing(x, y - 0.2, z); }

    public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public @Nullable Component getCustomName() { return customName; }

    public void setCustomName(@Nullable Component customName) { this.customName = customName; }

    public Component getDisplayName() { return customName != null ? customName : type.getDescription(); }

    public boolean isAlive() { return !removed; }

    public boolean isRemoved() { return removed; }

    public void discard() { remove(RemovalReason.DISCARDED); }

    public void remove(RemovalReason reason) {
        removed = true;
        level.removeEntity(this);
    }

    public void playSound(@Nullable SoundEvent sound, float volume, float pitch) {
        if (sound != null) { level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch); }
    }

    /**
     * Spawns even an empty stack and always returns the item, where Minecraft returns null for an
     * empty stack.
     */
    public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) { return false; }

    public void saveWithoutId(ValueOutput output) {
        output.store("Pos", Vec3.CODEC, position());
        output.store("UUID", UUIDUtil.CODEC, uuid);
        output.storeNullable("CustomName", ComponentSerialization.CODEC, customName);
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        input.read("Pos", Vec3.CODEC).ifPresent(pos -> setPos(pos.x, pos.y, pos.z));
        uuid = input.read("UUID", UUIDUtil.CODEC).orElse(uuid);
        customName = input.read("CustomName", ComponentSerialization.CODEC).orElse(null);
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) { }

    protected void readAdditionalSaveData(ValueInput input) { }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
