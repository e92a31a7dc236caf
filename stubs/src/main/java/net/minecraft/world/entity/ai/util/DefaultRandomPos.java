// Stand-in for Minecraft's DefaultRandomPos: a spot straight away from the danger.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import org.jspecify.annotations.*;

public final class DefaultRandomPos {
    /**
     * Not random here: exactly range blocks straight away, unlike Minecraft.
     */
    public static @Nullable Vec3 getPosAway(Mob mob, int range, int vertical, Vec3 danger) {
        double dx = mob.getX() - danger.x;
        double dz = mob.getZ() - danger.z;
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 1.0E-4) { return null; }
        return new Vec3(mob.getX() + dx / distance * range, mob.getY(), mob.getZ() + dz / distance * range);
    }
}
