/*
 * Wires the pup's client side at startup: the entity renderer, the model layer, and the screen
 * class opened for the pup's menu type. Reading ModEntities.LISTENER_PUP and ModMenus.LISTENER_PUP
 * loads those classes, so their types are registered before these calls use them.
 */
package com.pedro.silenciototal.client;

import com.pedro.silenciototal.client.render.ListenerPupModel;
import com.pedro.silenciototal.client.render.ListenerPupRenderer;
import com.pedro.silenciototal.registry.ModEntities;
import com.pedro.silenciototal.registry.ModMenus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.gui.screens.MenuScreens;

/** Entrypoint {@code client}: o renderer, a camada do modelo e a tela do painel. */
public class SilencioTotalClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.LISTENER_PUP, ListenerPupRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(ListenerPupModel.LAYER, ListenerPupModel::createBodyLayer);
        MenuScreens.register(ModMenus.LISTENER_PUP, ListenerPupScreen::new);
    }
}
