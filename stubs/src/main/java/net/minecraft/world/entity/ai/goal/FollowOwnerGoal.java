// Stand-in for Minecraft's FollowOwnerGoal: the stand-in world runs no such behaviour.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class FollowOwnerGoal extends Goal {
    public FollowOwnerGoal(TamableAnimal mob, double speed, float startDistance, float stopDistance) { }

    @Override
    public boolean canUse() { return false; }
}
