// Stand-in for Minecraft's UseOnContext: an item used on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public record UseOnContext(Level getLevel, @Nullable Player getPlayer, ItemStack getItemInHand,
        BlockPos getClickedPos, Direction getClickedFace) {
}
