// Stand-in for Minecraft's LookAtPlayerGoal: the stand-in world runs no such behaviour.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance) { }

    /**
     * Always false here, so the mob never looks at players, unlike Minecraft.
     */
    @Override
    public boolean canUse() { return false; }
}
