// Stand-in for Minecraft's BlockState: one shared state per block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.*;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public boolean is(TagKey<Block> tag) { return block.isIn(tag); }

    public boolean isAir() { return block == Blocks.AIR; }

    /**
     * Just empty or not here, from the block's solid flag; Minecraft uses the block's real shape.
     */
    public VoxelShape getCollisionShape(Level level, BlockPos pos) { return new VoxelShape(!block.isSolid()); }

    @Override
    public String toString() { return BuiltInRegistries.BLOCK.getKey(block).toString(); }
}
