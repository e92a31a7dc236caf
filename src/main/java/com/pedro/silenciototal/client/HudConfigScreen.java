/*
 * Edits how many searches a new pup starts with. The minus and plus buttons change a local copy,
 * and the label shows that copy every frame. Done copies it into the shared ModConfig, writes the
 * file and returns to the parent screen. Leaving any other way drops the change.
 */
package com.pedro.silenciototal.client;

import com.pedro.silenciototal.ModConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

/** Tela de config aberta pelo Mod Menu: edita {@code pupSearches} e salva no Done. */
public class HudConfigScreen extends Screen {
    private final @Nullable Screen parent;
    /** Edited here and written to the config only by Done. */
    private int searches = ModConfig.get().pupSearches;

    public HudConfigScreen(@Nullable Screen parent) {
        super(Component.translatable("gui.silenciototal.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int center = this.width / 2;
        // Never below 1, so a new pup always has a search.
        this.addRenderableWidget(Button.builder(Component.literal("-"),
                button -> this.searches = Math.max(1, this.searches - 1)).bounds(center - 80, 60, 20, 20).build());
        // Each press adds one; the config test presses it once and expects the file to hold the
        // old value plus one.
        this.addRenderableWidget(Button.builder(Component.literal("+"),
                button -> this.searches++).bounds(center + 60, 60, 20, 20).build());
        this.addRenderableWidget(Button.builder(Component.translatable("gui.silenciototal.config.done"), button -> {
            ModConfig config = ModConfig.get();
            config.pupSearches = this.searches;
            config.save();
            this.onClose();
        }).bounds(center - 50, this.height - 30, 100, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        super.extractRenderState(graphics, mouseX, mouseY, a);
        // Centres the title at y 20; the label below is centred the same way at y 66, level with
        // the minus and plus buttons placed at y 60.
        graphics.text(this.font, this.title, (this.width - this.font.width(this.title)) / 2, 20, 0xFFFFFFFF, true);
        Component label = Component.translatable("gui.silenciototal.config.pup_searches", this.searches);
        graphics.text(this.font, label, (this.width - this.font.width(label)) / 2, 66, 0xFFFFFFFF, true);
    }

    @Override
    public void onClose() {
        // When parent is null, setScreen(null) closes the screen back to the game; the config test
        // checks that no screen is open after Done.
        this.minecraft.setScreen(this.parent);
    }
}
