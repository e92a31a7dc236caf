// Stand-in for Minecraft's TamableAnimal: an owner, and the sit order and pose.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import org.jspecify.annotations.*;

public abstract class TamableAnimal extends Animal {
    private @Nullable EntityReference<LivingEntity> owner;
    private boolean orderedToSit;
    private boolean inSittingPose;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    /**
     * Tame exactly when an owner is set; Minecraft keeps a separate tame flag.
     */
    public boolean isTame() { return owner != null; }

    public void tame(Player player) { owner = new EntityReference<>(player.getUUID()); }

    public @Nullable EntityReference<LivingEntity> getOwnerReference() { return owner; }

    /**
     * Finds only players, whereas Minecraft resolves any living entity by UUID.
     */
    public @Nullable LivingEntity getOwner() { return owner == null ? null : level().getPlayerByUUID(owner.getUUID()); }

    public boolean isOwnedBy(LivingEntity entity) { return owner != null && owner.getUUID().equals(entity.getUUID()); }

    public boolean isOrderedToSit() { return orderedToSit; }

    public void setOrderedToSit(boolean orderedToSit) { this.orderedToSit = orderedToSit; }

    public boolean isInSittingPose() { return inSittingPose; }

    public void setInSittingPose(boolean inSittingPose) { this.inSittingPose = inSittingPose; }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        if (owner != null) { output.store("Owner", UUIDUtil.CODEC, owner.getUUID()); }
        output.putBoolean("Sitting", orderedToSit);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        UUID saved = input.read("Owner", UUIDUtil.CODEC).orElse(null);
        owner = saved == null ? null : new EntityReference<>(saved);
        orderedToSit = input.getBooleanOr("Sitting", false);
        inSittingPose = orderedToSit;
    }

    public static class TamableAnimalPanicGoal extends Goal {
        public TamableAnimalPanicGoal(TamableAnimal mob, double speed) { }

        @Override
        public boolean canUse() { return false; }
    }
}
