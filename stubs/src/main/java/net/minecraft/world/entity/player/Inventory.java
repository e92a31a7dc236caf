// Stand-in for Minecraft's Inventory: 9 hotbar slots (0-8) and 27 more (9-35).
package net.minecraft.world.entity.player;

import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        // Only 36 slots here; Minecraft's inventory also holds armor and offhand slots.
        super(36);
        this.player = player;
    }

    public boolean add(ItemStack stack) {
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            ItemStack there = getItem(i);
            // Matches by item alone; Minecraft also requires the same components.
            if (!there.isEmpty() && there.getItem() == stack.getItem()) {
                int moved = Math.min(stack.getCount(), there.getMaxStackSize() - there.getCount());
                there.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) { setItem(i, stack.split(stack.getMaxStackSize())); }
        }
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
        if (!add(stack) && player.level() instanceof ServerLevel level) { player.spawnAtLocation(level, stack); }
    }
}
