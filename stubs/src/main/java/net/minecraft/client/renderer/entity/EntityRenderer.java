// Stand-in for Minecraft's EntityRenderer: fills a render state from an entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity, S> {
    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTicks) { }
}
