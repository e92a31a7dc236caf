/*
 * Registers the pup panel's menu type under the id listener_pup when the class loads; init exists
 * so the main entrypoint can force that load.
 */
package com.pedro.silenciototal.registry;

import com.pedro.silenciototal.SilencioTotal;
import com.pedro.silenciototal.pup.ListenerPupMenu;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.inventory.MenuType;

public final class ModMenus {
    /** The opening data is the pup's entity id, so the client menu can find the pup. */
    public static final MenuType<ListenerPupMenu> LISTENER_PUP = Registry.register(BuiltInRegistries.MENU,
            SilencioTotal.id("listener_pup"),
            new ExtendedMenuType<ListenerPupMenu, Integer>(ListenerPupMenu::new, ByteBufCodecs.VAR_INT));

    private ModMenus() {
    }

    /** Loading the class registers the menu type. */
    public static void init() {
    }
}
