package com.pedro.silenciototal.pup;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.tags.BlockItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * Quais itens o pup aceita no slot de busca e qual bloco cada um procura.
 * A maioria usa as tags de bloco de minério do Minecraft.
 */
public final class PupOres {
    /**
     * Map.of takes at most ten pairs and this uses all ten, so one more entry needs Map.ofEntries.
     */
    private static final Map<Item, Predicate<BlockState>> ORES = Map.of(
            Items.COAL,             tag(BlockItemTags.COAL_ORES.block()),
            Items.RAW_IRON,         tag(BlockItemTags.IRON_ORES.block()),
            Items.RAW_COPPER,       tag(BlockItemTags.COPPER_ORES.block()),
            Items.RAW_GOLD,         tag(BlockItemTags.GOLD_ORES.block()),
            Items.REDSTONE,         tag(BlockItemTags.REDSTONE_ORES.block()),
            Items.LAPIS_LAZULI,     tag(BlockItemTags.LAPIS_ORES.block()),
            Items.DIAMOND,          tag(BlockItemTags.DIAMOND_ORES.block()),
            Items.EMERALD,          tag(BlockItemTags.EMERALD_ORES.block()),
            Items.QUARTZ,           block(Blocks.NETHER_QUARTZ_ORE),
            Items.NETHERITE_SCRAP,  block(Blocks.ANCIENT_DEBRIS)
    );

    private PupOres() {
    }

    /** Se o slot de busca aceita este item. */
    public static boolean accepts(ItemStack stack) {
        // Only the item counts; stack size and components are ignored, and an empty stack is never
        // accepted.
        return ORES.containsKey(stack.getItem());
    }

    /** O predicado de blocos que a busca procura, ou null se o item não é um minério conhecido. */
    public static @Nullable Predicate<BlockState> target(ItemStack stack) {
        // Null for any item the slot refuses.
        return ORES.get(stack.getItem());
    }

    /**
     * The tag is checked on each test, so later scans see changes to its contents.
     */
    private static Predicate<BlockState> tag(TagKey<Block> tag) {
        return state -> state.is(tag);
    }

    /**
     * Quartz and netherite scrap each look for one block, not a tag.
     */
    private static Predicate<BlockState> block(Block block) {
        return state -> state.is(block);
    }
}
