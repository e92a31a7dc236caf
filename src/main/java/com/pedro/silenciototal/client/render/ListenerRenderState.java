/*
 * Render state carrying a listener mode, suspicious and stunned flags, and a squeeze value
 * defaulting to 1.6.
 */
package com.pedro.silenciototal.client.render;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class ListenerRenderState extends LivingEntityRenderState {
    public int mode = 0;
    public boolean suspicious;
    public boolean stunned;
    public float squeeze = 1.6f;
}
