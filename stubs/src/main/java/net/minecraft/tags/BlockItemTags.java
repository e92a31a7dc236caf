// Stand-in for Minecraft's BlockItemTags: the ore tags, each with its block tag.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class BlockItemTags {
    public static final Entry COAL_ORES = create("coal_ores");
    public static final Entry IRON_ORES = create("iron_ores");
    public static final Entry COPPER_ORES = create("copper_ores");
    public static final Entry GOLD_ORES = create("gold_ores");
    public static final Entry REDSTONE_ORES = create("redstone_ores");
    public static final Entry LAPIS_ORES = create("lapis_ores");
    public static final Entry DIAMOND_ORES = create("diamond_ores");
    public static final Entry EMERALD_ORES = create("emerald_ores");

    private static Entry create(String name) { return new Entry(TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name))); }

    public record Entry(TagKey<Block> block) { }
}
