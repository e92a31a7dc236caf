// Stand-in for Minecraft's Mth: the maths helpers the project calls.
package net.minecraft.util;

public final class Mth {
    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }

    /**
     * Exact, unlike Minecraft's table-based sin.
     */
    public static float sin(float value) { return (float) Math.sin(value); }

    public static float cos(float value) { return (float) Math.cos(value); }
}
