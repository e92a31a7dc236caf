// Stand-in for Minecraft's Block: solid or not, with its tags and one block state.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    private final BlockState state;
    final boolean solid;
    final Set<TagKey<Block>> tags;

    @SafeVarargs
    public Block(boolean solid, TagKey<Block>... tags) {
        this.solid = solid;
        this.tags = Set.of(tags);
        this.state = new BlockState(this);
    }

    public BlockState defaultBlockState() { return state; }

    public boolean isSolid() { return solid; }

    public boolean isIn(TagKey<Block> tag) { return tags.contains(tag); }
}
