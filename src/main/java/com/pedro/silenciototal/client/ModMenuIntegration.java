/*
 * Hands Mod Menu a factory that builds HudConfigScreen as the config screen.
 */
package com.pedro.silenciototal.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return HudConfigScreen::new;
    }
}
