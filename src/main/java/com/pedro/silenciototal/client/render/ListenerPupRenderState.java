package com.pedro.silenciototal.client.render;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class ListenerPupRenderState extends LivingEntityRenderState {
    public boolean sitting;
    /**
     * 0 is idle. Values 1 to 4 select the poses in ListenerPupModel.setupAnim, and any other value
     * adds none.
     */
    public int action = 0;
    /** Tiempo dentro de la acción, con decimales entre ticks. */
    public float actionTime;
}
