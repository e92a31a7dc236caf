// Stand-in for Minecraft's Blocks: the blocks the stand-in world and the ore table use.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

/**
 * Registers each block under its default-namespace name; in this stub each ore's tag is fixed when
 * the block is built, whereas Minecraft binds block tags from loaded data.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block(false));
    public static final Block STONE = register("stone", new Block(true));
    public static final Block SHORT_GRASS = register("short_grass", new Block(false));
    public static final Block COAL_ORE = ore("coal_ore", BlockItemTags.COAL_ORES.block());
    public static final Block IRON_ORE = ore("iron_ore", BlockItemTags.IRON_ORES.block());
    public static final Block COPPER_ORE = ore("copper_ore", BlockItemTags.COPPER_ORES.block());
    public static final Block GOLD_ORE = ore("gold_ore", BlockItemTags.GOLD_ORES.block());
    public static final Block REDSTONE_ORE = ore("redstone_ore", BlockItemTags.REDSTONE_ORES.block());
    public static final Block LAPIS_ORE = ore("lapis_ore", BlockItemTags.LAPIS_ORES.block());
    public static final Block DIAMOND_ORE = ore("diamond_ore", BlockItemTags.DIAMOND_ORES.block());
    public static final Block EMERALD_ORE = ore("emerald_ore", BlockItemTags.EMERALD_ORES.block());
    public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", new Block(true));
    public static final Block ANCIENT_DEBRIS = register("ancient_debris", new Block(true));

    private static Block ore(String name, TagKey<Block> tag) { return register(name, new Block(true, tag)); }

    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block); }
}
