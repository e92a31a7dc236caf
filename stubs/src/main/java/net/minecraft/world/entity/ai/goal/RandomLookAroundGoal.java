// Stand-in for Minecraft's RandomLookAroundGoal: the stand-in world runs no such behaviour.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) { }

    /**
     * Always false here, so the mob never glances around, unlike Minecraft.
     */
    @Override
    public boolean canUse() { return false; }
}
