// Stand-in for Minecraft's ItemStack: an item and a count, at most 64.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    public static final Codec<ItemStack> CODEC = new Codec<>() { };

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    /**
     * Always 64 here; Minecraft takes it from the item, so tools give 1.
     */
    public int getMaxStackSize() { return 64; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    public void consume(int amount, LivingEntity user) { shrink(amount); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = new ItemStack(item, taken);
        shrink(taken);
        return part;
    }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    @Override
    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
