// Stand-in for Minecraft's LookControl: the stand-in world turns no heads.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class LookControl {
    public void setLookAt(Entity entity, float yMax, float xMax) { }

    public void setLookAt(double x, double y, double z) { }

    public void setLookAt(Vec3 pos) { }
}
