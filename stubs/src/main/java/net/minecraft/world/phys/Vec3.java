// Stand-in for Minecraft's Vec3: a position in the world.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class Vec3 {
    public static final com.mojang.serialization.Codec<Vec3> CODEC = new com.mojang.serialization.Codec<>() { };

    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atCenterOf(BlockPos pos) { return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5); }

    public double distanceToSqr(Vec3 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Prints one decimal, unlike Minecraft's full-precision parenthesised form.
     */
    @Override
    public String toString() { return String.format(java.util.Locale.ROOT, "%.1f, %.1f, %.1f", x, y, z); }
}
