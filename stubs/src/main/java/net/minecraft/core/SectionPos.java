// Stand-in for Minecraft's SectionPos: section coordinates packed into a long.
package net.minecraft.core;

public final class SectionPos {
    // x and z take 22 bits each, y the low 20.
    public static long asLong(int x, int y, int z) { return ((long) x & 0x3FFFFF) << 42 | ((long) z & 0x3FFFFF) << 20 | ((long) y & 0xFFFFF); }

    public static int x(long packed) { return (int) (packed >> 42); }

    public static int y(long packed) { return (int) (packed << 44 >> 44); }

    public static int z(long packed) { return (int) (packed << 22 >> 42); }

    public static int blockToSectionCoord(int block) { return block >> 4; }

    public static int sectionToBlockCoord(int section) { return section << 4; }
}
