// Stand-in for Minecraft's GuiGraphicsExtractor: records the texts, fills, buttons and tooltip a screen draws.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add("text " + x + "," + y + ": " + text.getString()); }

    public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add(String.format("fill %d,%d %dx%d #%06x", x1, y1, x2 - x1, y2 - y1, color & 0xFFFFFF)); }

    /**
     * Draws and records nothing here, while Minecraft draws the texture.
     */
    public void blit(Object pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) { }

    public void blitSprite(Object pipeline, Identifier sprite, int x, int y, int width, int height) { }

    public void setTooltipForNextFrame(Font font, Component text, int x, int y) { drawn.add("tooltip: " + text.getString()); }
}
