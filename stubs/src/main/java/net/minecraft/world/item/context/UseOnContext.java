// Stand-in for Minecraft's UseOnContext: an item used on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.jspecify.annotations.*;

public record UseOnContext(Level getLevel, @Nullable Player getPlayer, ItemStack getItemInHand,
        BlockPos getClickedPos, Direction getClickedFace) {
}
