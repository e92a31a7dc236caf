// Stand-in for Minecraft's client: the open screen, a font and the game mode, in a 320x240 window.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import org.jspecify.annotations.*;

public class Minecraft {
    private static Minecraft instance;

    public final Font font = new Font();
    public final @Nullable MultiPlayerGameMode gameMode;
    public @Nullable Screen screen;

    public Minecraft(MultiPlayerGameMode gameMode) {
        this.gameMode = gameMode;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        // Always sized 320x240 here, while Minecraft passes the GUI-scaled window size.
        if (screen != null) { screen.init(this, 320, 240); }
    }
}
