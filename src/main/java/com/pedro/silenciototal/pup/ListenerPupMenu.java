package com.pedro.silenciototal.pup;

import com.pedro.silenciototal.ModConfig;
import com.pedro.silenciototal.entity.ListenerPup;
import com.pedro.silenciototal.registry.ModMenus;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Menu do pup: um slot de minério, o botão de busca e o inventário do jogador.
 * O estado do pup chega ao cliente pelos dados sincronizados do menu.
 */
public class ListenerPupMenu extends AbstractContainerMenu {
    /** Id do botão de busca em {@code clickMenuButton}. */
    public static final int SEARCH_BUTTON = 0;

    /** Estados do pup mostrados no menu. */
    public static final int READY = 0;
    /**
     * Status codes travel to the client as plain ints through the synced data.
     */
    public static final int REFUSES = 1;
    public static final int BUSY = 2;

    /** Altura da mensagem embaixo do botão. */
    public static final int MESSAGE_HEIGHT = 14;

    /**
     * These are indices into data. The count of 3 must match SimpleContainerData(3) on the client.
     */
    private static final int SEARCHES_LEFT = 0;
    private static final int MAX_SEARCHES = 1;
    private static final int STATUS = 2;

    /** No servidor, o pup do menu; no cliente, o que foi achado pelo id, ou null. */
    private final @Nullable ListenerPup pup;

    private final Container container = new SimpleContainer(1);
    private final ContainerData data;

    /** Do lado do cliente, a fábrica de rede: acha o pup pelo id que o servidor mandou. */
    public ListenerPupMenu(int containerId, Inventory inventory, int pupId) {
        // The pup can be null when the entity is not loaded on the client. The data then holds
        // only what the server syncs.
        this(
                containerId,
                inventory,
                inventory.player.level().getEntity(pupId) instanceof ListenerPup found ? found : null,
                new SimpleContainerData(3)
        );
    }

    /**
     * Do lado do servidor: lê o estado do pup ao vivo, e ainda {@code pupSearches} do config.
     */
    public ListenerPupMenu(int containerId, Inventory inventory, ListenerPup pup) {
        // Every get reads the pup, so syncing always sends the live state. set has nothing to
        // write to.
        this(containerId, inventory, pup, new ContainerData() {
            @Override
            public int get(int index) {
                return switch (index) {
                    case SEARCHES_LEFT -> pup.searchesLeft();
                    // This is read from the server config, so the client shows the server's limit.
                    case MAX_SEARCHES -> ModConfig.get().pupSearches;
                    default -> status(pup);
                };
            }

            @Override
            public void set(int index, int value) {
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
    }

    private ListenerPupMenu(int containerId, Inventory inventory, @Nullable ListenerPup pup, ContainerData data) {
        super(ModMenus.LISTENER_PUP, containerId);
        this.pup = pup;
        this.data = data;

        // Só aceita itens que têm um minério para procurar, um por vez.
        addSlot(new Slot(container, 0, 80, 18) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return PupOres.accepts(stack);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });

        // Inventário e hotbar descem para abrir espaço para a mensagem embaixo do botão.
        addStandardInventorySlots(inventory, 8, 98);

        addDataSlots(data);
    }

    /**
     * An awake listener wins over a running search.
     */
    private static int status(ListenerPup pup) {
        if (pup.isListenerAwake()) {
            return REFUSES;
        }
        return pup.isSearching() ? BUSY : READY;
    }

    /** Nulo no cliente quando a entidade não foi achada. */
    public @Nullable ListenerPup pup() {
        return pup;
    }

    public int searchesLeft() {
        return data.get(SEARCHES_LEFT);
    }

    public int maxSearches() {
        return data.get(MAX_SEARCHES);
    }

    public int status() {
        return data.get(STATUS);
    }

    /** Se há item no slot de minério. */
    public boolean hasItem() {
        return !container.getItem(0).isEmpty();
    }

    /** Se o botão liga: o pup está pronto e há minério no slot. */
    public boolean canSearch() {
        return status() == READY && hasItem();
    }

    @Override
    public boolean clickMenuButton(Player player, int buttonId) {
        // Only the server, and only with a pup, starts a search.
        if (buttonId != SEARCH_BUTTON || pup == null || !(player instanceof ServerPlayer serverPlayer)) {
            return false;
        }
        // This is checked again with live server data, since the client's view may be stale.
        if (!canSearch()) {
            return false;
        }
        return pup.startSearch(serverPlayer, container.getItem(0));
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu closes when the pup is gone or owned by someone else, or when it is 8 blocks or
        // more away (64 squared). A client menu with no pup is never valid.
        return pup != null && pup.isAlive() && pup.isOwnedBy(player) && pup.distanceToSqr(player) < 8.0f * 8.0f;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // The ore goes back to the player, so closing the menu never loses it.
        this.clearContainer(player, this.container);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        // Slot 0 is the ore slot, 1–27 the inventory and 28–36 the hotbar.
        Slot slot = this.slots.get(slotIndex);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack movedCopy = stack.copy();

        if (slotIndex == 0) {
            // Filling in reverse puts the ore in the hotbar first.
            if (!this.moveItemStackTo(stack, 1, 37, true)) {
                return ItemStack.EMPTY;
            }
        } else if (PupOres.accepts(stack) && !this.slots.get(0).hasItem()) {
            if (!this.moveItemStackTo(stack, 0, 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (slotIndex < 28) {
            if (!this.moveItemStackTo(stack, 28, 37, false)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(stack, 1, 28, false)) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // If nothing moved, returning EMPTY ends the repeated shift-click.
        if (stack.getCount() == movedCopy.getCount()) {
            return ItemStack.EMPTY;
        }
        slot.onTake(player, stack);
        return movedCopy;
    }
}
