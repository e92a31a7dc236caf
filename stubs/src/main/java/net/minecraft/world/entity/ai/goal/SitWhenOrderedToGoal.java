// Stand-in for Minecraft's SitWhenOrderedToGoal: holds the sitting pose while ordered to sit.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) { this.mob = mob; }

    /**
     * Only the sit order is checked here; Minecraft also needs the mob tamed, on the ground and
     * out of water.
     */
    @Override
    public boolean canUse() { return mob.isOrderedToSit(); }

    @Override
    public void start() {
        mob.getNavigation().stop();
        mob.setInSittingPose(true);
    }

    @Override
    public void stop() { mob.setInSittingPose(false); }
}
