// Stand-in for Minecraft's Goal: started while it can be used, stopped when it no longer can.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public abstract class Goal {
    public abstract boolean canUse();

    public void start() { }

    public void stop() { }

    /**
     * Flags are dropped in this stub, unlike Minecraft, which keeps them so goals sharing a flag
     * don't run together.
     */
    public void setFlags(EnumSet<Flag> flags) { }

    public enum Flag {
        MOVE, LOOK, JUMP
    }
}
