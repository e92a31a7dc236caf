// Stand-in for Minecraft's ServerPlayer: messages go to the host's output; menus open on both sides at once.
package net.minecraft.server.level;

import java.util.*;
import net.fabricmc.fabric.api.menu.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import standin.*;

public class ServerPlayer extends Player {
    private int lastContainerId;

    public ServerPlayer(ServerLevel level) { super(level); }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public void sendSystemMessage(Component message) { Host.show("chat: " + message.getString()); }

    public void sendOverlayMessage(Component message) { Host.show("overlay: " + message.getString()); }

    @Override
    public void tick() {
        super.tick();
        if (containerMenu != null && !containerMenu.stillValid(this)) { closeContainer(); }
    }

    /** Makes the server menu and, for an extended menu, the client menu from the opening data and its screen. */
    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) { closeContainer(); }
        lastContainerId = lastContainerId % 100 + 1;
        containerMenu = provider.createMenu(lastContainerId, getInventory(), this);
        if (provider instanceof ExtendedMenuProvider<?> extended && containerMenu.getType() instanceof ExtendedMenuType<?, ?> type) {
            AbstractContainerMenu client = clientMenu(type, extended.getScreenOpeningData(this));
            Minecraft.getInstance().setScreen(MenuScreens.create(type, client, getInventory(), provider.getDisplayName()));
        }
        return OptionalInt.of(lastContainerId);
    }

    @SuppressWarnings("unchecked")
    private <D> AbstractContainerMenu clientMenu(ExtendedMenuType<?, D> type, Object data) { return type.create(lastContainerId, getInventory(), (D) data); }

    @Override
    public void closeContainer() {
        AbstractContainerMenu menu = containerMenu;
        // Leaves the menu null, where Minecraft falls back to the player's inventory menu, so its
        // containerMenu is never null.
        containerMenu = null;
        if (menu != null) { menu.removed(this); }
        if (Minecraft.getInstance().screen instanceof AbstractContainerScreen<?>) { Minecraft.getInstance().setScreen(null); }
    }
}
