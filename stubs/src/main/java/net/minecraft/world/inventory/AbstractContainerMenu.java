// Stand-in for Minecraft's AbstractContainerMenu: slots, synced ints and moving stacks between slots.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<ContainerData> data = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    protected void addStandardInventorySlots(Container inventory, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) { addSlot(new Slot(inventory, 9 + row * 9 + column, x + column * 18, y + row * 18)); }
        }
        for (int column = 0; column < 9; column++) { addSlot(new Slot(inventory, column, x + column * 18, y + 58)); }
    }

    protected void addDataSlots(ContainerData data) { this.data.add(data); }

    public boolean clickMenuButton(Player player, int buttonId) { return false; }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int slotIndex);

    public void removed(Player player) { }

    /**
     * Always hands items back to the player here; Minecraft drops them instead when the player is
     * dead or disconnected.
     */
    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            container.setItem(i, ItemStack.EMPTY);
            if (!stack.isEmpty()) { player.getInventory().placeItemBackInInventory(stack, net.minecraft.util.Prediction.SERVER_ONLY); }
        }
    }

    /** Tops up stacks of the same item in [start, end), then fills empty slots that accept it. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.getItem();
                // Stacks match by item alone here; Minecraft also requires equal components.
                boolean fits = pass == 0 ? !there.isEmpty() && there.getItem() == stack.getItem()
                        : there.isEmpty() && slot.mayPlace(stack);
                int amount = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - there.getCount());
                if (!fits || amount <= 0) { continue; }
                if (pass == 0) {
                    there.grow(amount);
                    stack.shrink(amount);
                } else {
                    slot.setByPlayer(stack.split(amount));
                }
                slot.setChanged();
                moved = true;
            }
        }
        return moved;
    }

    /** Stands in for the packets: copies this server menu's ints and own slots to the client's menu. */
    public void copyTo(AbstractContainerMenu client, Container playerInventory) {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).container != playerInventory) { client.slots.get(i).set(slots.get(i).getItem().copy()); }
        }
        for (int d = 0; d < data.size(); d++) {
            for (int i = 0; i < data.get(d).getCount(); i++) { client.data.get(d).set(i, data.get(d).get(i)); }
        }
    }
}
