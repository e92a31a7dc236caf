// Stand-in for Minecraft's MultiPlayerGameMode: a menu button click reaches the server menu.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.*;
import net.minecraft.world.inventory.*;

public class MultiPlayerGameMode {
    private final ServerPlayer player;

    public MultiPlayerGameMode(ServerPlayer player) { this.player = player; }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = player.containerMenu;
        // Calls the server menu directly, while Minecraft sends a packet.
        if (menu != null && menu.containerId == containerId && menu.stillValid(player)) { menu.clickMenuButton(player, buttonId); }
    }
}
