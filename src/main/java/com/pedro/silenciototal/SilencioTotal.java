/*
 * Registers the mod's sounds, entity type, menu type and egg item at startup, then hooks three
 * server events. Each server tick first advances pending ore scans and then delivers pup returns
 * that are due. The scanner is cleared when the server stops, and a tame pup's death can be turned
 * into a flight. Shared state lives in OreScanner and in the overworld's PupReturns data.
 */
package com.pedro.silenciototal;

import com.pedro.silenciototal.entity.ListenerPup;
import com.pedro.silenciototal.item.PupEggItem;
import com.pedro.silenciototal.pup.OreScanner;
import com.pedro.silenciototal.pup.PupReturns;
import com.pedro.silenciototal.registry.ModEntities;
import com.pedro.silenciototal.registry.ModMenus;
import com.pedro.silenciototal.registry.ModSounds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Entrypoint {@code main}: registra o filhote, o ovo, o menu e os sons, e liga o scanner ao tick do servidor. */
public class SilencioTotal implements ModInitializer {
    public static final String MOD_ID = "silenciototal";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in the mod's namespace; for example, id("pup_egg") gives
     * silenciototal:pup_egg, the key the tests use to look up the egg.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // These init calls load their registry classes, whose static fields do the registering;
        // ModEntities also registers the pup's attributes here.
        ModSounds.init();
        ModEntities.init();
        ModMenus.init();
        ResourceKey<Item> egg = ResourceKey.create(Registries.ITEM, id("pup_egg"));
        Registry.register(BuiltInRegistries.ITEM, egg, new PupEggItem(new Item.Properties().setId(egg)));

        // Scans advance only here, once per server tick, after the entities have ticked.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            OreScanner.tick();
            PupReturns.tick(server);
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> OreScanner.clear());
        // A tame pup flees instead of dying; anything else dies as usual.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) ->
                !(entity instanceof ListenerPup pup && pup.flee(source)));
    }
}
