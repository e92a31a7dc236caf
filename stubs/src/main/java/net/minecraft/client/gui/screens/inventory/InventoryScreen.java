// Stand-in for Minecraft's InventoryScreen: records which entity a screen shows.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.world.entity.*;

public final class InventoryScreen {
    /**
     * Only records the entity's name; Minecraft renders the entity.
     */
    public static void extractEntityInInventoryFollowsMouse(GuiGraphicsExtractor graphics, int x1, int y1, int x2,
            int y2, int size, float offset, int mouseX, int mouseY, LivingEntity entity) { graphics.drawn.add("entity " + entity.getDisplayName().getString()); }
}
