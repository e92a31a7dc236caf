// Stand-in for Minecraft's RenderPipelines; the stand-in draws no pixels.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    public static final Object GUI_TEXTURED = "gui_textured";
}
