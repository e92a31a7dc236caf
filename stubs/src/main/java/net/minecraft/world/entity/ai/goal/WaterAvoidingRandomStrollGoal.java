// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: the stand-in world runs no such behaviour.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(Mob mob, double speed) { }

    /**
     * Always false here, so the mob never wanders, unlike Minecraft.
     */
    @Override
    public boolean canUse() { return false; }
}
