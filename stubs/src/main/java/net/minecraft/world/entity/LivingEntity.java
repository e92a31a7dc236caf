// Stand-in for Minecraft's LivingEntity: health, attributes, damage and death.
package net.minecraft.world.entity;

import net.fabricmc.fabric.api.entity.event.v1.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import org.jspecify.annotations.*;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    protected boolean jumping;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = AttributeSupplier.defaultsFor(type);
        health = getMaxHealth();
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    /** Health falls; at 0 the ALLOW_DEATH listeners decide whether the entity dies. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        // No invulnerability window or armour, so every hit lands in full, unlike Minecraft.
        if (!isAlive()) { return false; }
        setHealth(health - damage);
        playSound(getHurtSound(source), 1.0F, 1.0F);
        if (health <= 0.0F && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, damage)) {
            playSound(getDeathSound(), 1.0F, 1.0F);
            // Removed at once, where Minecraft keeps a dead entity for its death animation before
            // removing it.
            remove(RemovalReason.KILLED);
        }
        return true;
    }

    protected @Nullable SoundEvent getHurtSound(DamageSource source) { return null; }

    protected @Nullable SoundEvent getDeathSound() { return null; }

    protected void playStepSound(BlockPos pos, BlockState state) { }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) { output.putFloat("Health", health); }

    @Override
    protected void readAdditionalSaveData(ValueInput input) { health = input.getFloatOr("Health", getMaxHealth()); }
}
