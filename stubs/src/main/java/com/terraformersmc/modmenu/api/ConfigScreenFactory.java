// Stand-in for Mod Menu's ConfigScreenFactory: makes a config screen from its parent.
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.*;

public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
