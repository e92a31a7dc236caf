/*
 * Client screen for the pup's container menu. It draws a taller version of the horse inventory
 * background, a grey panel with one slot, the pup model following the mouse, a row of search pips
 * and a status message. Every value it shows is read from the menu each frame. The search button's
 * enabled state is refreshed on init and on each container tick from menu.canSearch(). Clicking
 * search sends ListenerPupMenu.SEARCH_BUTTON through the game mode's inventory button click, so
 * the result reaches this screen only through the menu's values.
 */
package com.pedro.silenciototal.client;

import com.pedro.silenciototal.entity.ListenerPup;
import com.pedro.silenciototal.pup.ListenerPupMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class ListenerPupScreen extends AbstractContainerScreen<ListenerPupMenu> {
    private static final Identifier BACKGROUND = Identifier.withDefaultNamespace("textures/gui/container/horse.png");
    private static final Identifier SLOT = Identifier.withDefaultNamespace("container/slot");
    private static final int WIDTH = 176;
    private static final int TOP_HEIGHT = 72;
    private static final int HORSE_HEIGHT = 166;
    /**
     * Rows inserted below the top 72 texture rows. Added to the 166-row horse texture, they give
     * the 180-pixel image height passed to the constructor.
     */
    private static final int EXTRA = 14;
    private static final int BACKGROUND_COLOR = 0xFFC6C6C6;
    private static final int PANEL_X = 79;
    private static final int PANEL_WIDTH = 90;
    /**
     * Pips start 23 pixels into the panel, at x 102 and y 29, which leaves room for the label
     * drawn 11 pixels higher.
     */
    private static final int PIPS_X = PANEL_X + 4 + 19;
    private static final int PIPS_Y = 20 + 9;
    private static final int PIP_WIDTH = 5;
    private static final int PIP_HEIGHT = 6;
    private static final int MAX_PIPS = 10;
    private static final int MESSAGE_X = 8;
    private static final int MESSAGE_WIDTH = 160;
    /**
     * Y 74 lies inside the 14 stretched rows (72 to 85), between the top section and the inventory
     * section.
     */
    private static final int MESSAGE_Y = 74;
    private Button searchButton;

    public ListenerPupScreen(ListenerPupMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, WIDTH, HORSE_HEIGHT + EXTRA);
    }

    @Override
    protected void init() {
        super.init();
        // The button sits in the panel at y 50 and is 20 tall, so it ends at 70, inside the grey
        // fill that stops at 72.
        this.searchButton = this.addRenderableWidget(Button.builder(Component.translatable("gui.silenciototal.pup.search"),
                button -> {
                    if (this.minecraft.gameMode != null) {
                        // The search button is the only one this screen sends. gameMode is
                        // null-checked because the click goes through it.
                        this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, ListenerPupMenu.SEARCH_BUTTON);
                    }
                }).bounds(this.leftPos + PANEL_X, this.topPos + 50, PANEL_WIDTH, 20).build());
        this.updateButton();
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        this.updateButton();
    }

    /**
     * searchButton is null until init has run, and the guard makes this a no-op before then.
     */
    private void updateButton() {
        if (this.searchButton != null) {
            this.searchButton.active = this.menu.canSearch();
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        super.extractBackground(graphics, mouseX, mouseY, a);
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos,
                0.0F, 0.0F, WIDTH, TOP_HEIGHT, 256, 256);
        // Texture row 72 is repeated once for each extra row, so the 14-pixel gap is filled by
        // stretching a single-row strip.
        for (int i = 0; i < EXTRA; i++) {
            graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos,
                    this.topPos + TOP_HEIGHT + i, 0.0F, TOP_HEIGHT, WIDTH, 1, 256, 256);
        }
        // The remaining 94 texture rows, which hold the inventory, are drawn 14 pixels lower than
        // they sit in the texture.
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos,
                this.topPos + TOP_HEIGHT + EXTRA, 0.0F, TOP_HEIGHT, WIDTH, HORSE_HEIGHT - TOP_HEIGHT, 256, 256);
        // The grey fill covers x 79 to 169 and y 17 to 71, the panel region to the right of the
        // model box.
        graphics.fill(this.leftPos + PANEL_X, this.topPos + 17, this.leftPos + PANEL_X + PANEL_WIDTH + 1,
                this.topPos + TOP_HEIGHT, BACKGROUND_COLOR);
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, SLOT, this.leftPos + PANEL_X, this.topPos + 17, 18, 18);
        ListenerPup pup = this.menu.pup();
        if (pup != null) {
            // The pup is drawn inside the box from (26,18) to (78,70) at scale 32.
            InventoryScreen.extractEntityInInventoryFollowsMouse(graphics,
                    this.leftPos + 26, this.topPos + 18, this.leftPos + 78, this.topPos + 70,
                    32, 0.15F, mouseX, mouseY, pup);
        }
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int xm, int ym) {
        super.extractLabels(graphics, xm, ym);
        int left = this.menu.searchesLeft();
        int max = this.menu.maxSearches();
        graphics.text(this.font, Component.translatable("gui.silenciototal.pup.searches_label"),
                PIPS_X, PIPS_Y - 11, 0xFF404040, false);
        // At most 10 pips fit: 10 × 6 − 1 = 59 pixels, ending at x 161 inside the panel. A larger
        // maximum switches to a left/max text instead.
        if (max <= MAX_PIPS) {
            for (int i = 0; i < max; i++) {
                int x = PIPS_X + i * (PIP_WIDTH + 1);
                graphics.fill(x, PIPS_Y, x + PIP_WIDTH, PIPS_Y + PIP_HEIGHT, 0xFF373737);
                // Each pip is a dark 5×6 frame with a 3×4 inner fill. The first `left` pips are
                // red and the rest grey, so left 3 of max 5 gives three red pips and two grey
                // ones.
                graphics.fill(x + 1, PIPS_Y + 1, x + PIP_WIDTH - 1, PIPS_Y + PIP_HEIGHT - 1,
                        i < left ? 0xFFB0505C : 0xFF8B8B8B);
            }
        } else {
            graphics.text(this.font, Component.translatable("gui.silenciototal.pup.searches", left, max),
                    PIPS_X, PIPS_Y - 1, 0xFF404040, false);
        }
        // Any status other than REFUSES or BUSY shows no message.
        Component message = switch (this.menu.status()) {
            case ListenerPupMenu.REFUSES -> Component.translatable("gui.silenciototal.pup.refuses");
            case ListenerPupMenu.BUSY -> Component.translatable("gui.silenciototal.pup.busy");
            default -> null;
        };
        if (message != null) {
            int color = this.menu.status() == ListenerPupMenu.REFUSES ? 0xFF8B2020 : 0xFF555555;
            // The message is centred in the 160-wide strip that starts at x 8. A 60-pixel message
            // starts at 8 + (160 − 60) / 2 = 58.
            graphics.text(this.font, message,
                    MESSAGE_X + (MESSAGE_WIDTH - this.font.width(message)) / 2, MESSAGE_Y, color, false);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        super.extractRenderState(graphics, mouseX, mouseY, a);
        // Labels are drawn relative to the image corner, so the mouse position is converted to the
        // same coordinates before hit-testing.
        int x = mouseX - this.leftPos;
        int y = mouseY - this.topPos;
        // The hover area spans x 102 to 168 and y 17 to 34, covering both the label and the pip
        // row.
        if (x >= PIPS_X && x < PANEL_X + PANEL_WIDTH && y >= 17 && y < PIPS_Y + PIP_HEIGHT) {
            graphics.setTooltipForNextFrame(this.font, Component.translatable("gui.silenciototal.pup.searches_tooltip",
                    this.menu.searchesLeft(), this.menu.maxSearches()), mouseX, mouseY);
        }
    }
}
