// Stand-in for Minecraft's LevelChunk: a column of sections, stone below y=64 and air above.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.block.*;

public class LevelChunk {
    private final int minSectionY;
    private final LevelChunkSection[] sections;

    public LevelChunk(int minSectionY, int maxSectionY) {
        this.minSectionY = minSectionY;
        sections = new LevelChunkSection[maxSectionY - minSectionY + 1];
        // Fixed terrain here: stone below y 64, air above; no generation.
        for (int i = 0; i < sections.length; i++) { sections[i] = new LevelChunkSection((minSectionY + i < 4 ? Blocks.STONE : Blocks.AIR).defaultBlockState()); }
    }

    public int getSectionIndexFromSectionY(int sectionY) { return sectionY - minSectionY; }

    public LevelChunkSection getSection(int index) { return sections[index]; }
}
