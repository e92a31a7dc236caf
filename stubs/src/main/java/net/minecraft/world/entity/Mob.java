// Stand-in for Minecraft's Mob: goals, navigation and the server AI step, run each tick.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import org.jspecify.annotations.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() { }

    @Override
    public void tick() {
        super.tick();
        // Runs no target selector and no move, look or jump controls, unlike Minecraft's server AI
        // step.
        if (level() instanceof ServerLevel level && isAlive()) {
            goalSelector.tick();
            customServerAiStep(level);
            navigation.tick();
        }
    }

    protected void customServerAiStep(ServerLevel level) { }

    public PathNavigation getNavigation() { return navigation; }

    public LookControl getLookControl() { return lookControl; }

    public int getMaxHeadXRot() { return 40; }

    protected @Nullable SoundEvent getAmbientSound() { return null; }

    public boolean removeWhenFarAway(double distanceSqr) { return true; }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
