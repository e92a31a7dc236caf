// Stand-in for Minecraft's MenuType: the registered kind of a menu.
package net.minecraft.world.inventory;

/**
 * Carries no menu factory here, unlike Minecraft's.
 */
public class MenuType<T extends AbstractContainerMenu> {
}
