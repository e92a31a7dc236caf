// Stand-in for Minecraft's LevelChunkSection: 16x16x16 states, one fill state until a block is set.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.*;
import org.jspecify.annotations.*;

public class LevelChunkSection {
    private final BlockState fill;
    private BlockState @Nullable [] states;
    /** Every state ever set here, like a palette; it never shrinks, so maybeHas may say yes wrongly but never no. */
    private final Set<BlockState> palette = new HashSet<>();

    public LevelChunkSection(BlockState fill) {
        this.fill = fill;
        palette.add(fill);
    }

    public BlockState getBlockState(int x, int y, int z) { return states == null ? fill : states[y << 8 | z << 4 | x]; }

    public void setBlockState(int x, int y, int z, BlockState state) {
        if (states == null) {
            if (state == fill) { return; }
            states = new BlockState[4096];
            Arrays.fill(states, fill);
        }
        states[y << 8 | z << 4 | x] = state;
        palette.add(state);
    }

    /**
     * Goes by the palette, so a block set and then cleared still counts; Minecraft counts the
     * non-air blocks present.
     */
    public boolean hasOnlyAir() { return palette.stream().allMatch(BlockState::isAir); }

    public boolean maybeHas(Predicate<BlockState> predicate) { return palette.stream().anyMatch(predicate); }
}
