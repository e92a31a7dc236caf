/*
 * Registers the pup's entity type when the class loads. It is a creature-category mob built by
 * ListenerPup's constructor, with a hitbox 0.5 blocks wide and 0.6 tall, under the id
 * listener_pup. init is called once from the main entrypoint and adds the type's default
 * attributes, which a living entity type needs before any pup can be spawned.
 */
package com.pedro.silenciototal.registry;

import com.pedro.silenciototal.SilencioTotal;
import com.pedro.silenciototal.entity.ListenerPup;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntities {
    private static final ResourceKey<EntityType<?>> LISTENER_PUP_KEY =
            ResourceKey.create(Registries.ENTITY_TYPE, SilencioTotal.id("listener_pup"));

    public static final EntityType<ListenerPup> LISTENER_PUP = Registry.register(BuiltInRegistries.ENTITY_TYPE,
            LISTENER_PUP_KEY, EntityType.Builder.of(ListenerPup::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.6F)
                    .build(LISTENER_PUP_KEY));

    private ModEntities() {
    }

    public static void init() {
        FabricDefaultAttributeRegistry.register(LISTENER_PUP, ListenerPup.createAttributes());
    }
}
