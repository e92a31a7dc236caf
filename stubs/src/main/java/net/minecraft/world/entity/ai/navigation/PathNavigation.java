// Stand-in for Minecraft's PathNavigation: walks straight toward its goal at the mob's height.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.pathfinder.*;
import org.jspecify.annotations.*;

public class PathNavigation {
    private final Mob mob;
    private double goalX;
    private double goalZ;
    private double speed;
    private boolean moving;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Never null here; Minecraft gives null when it finds no route.
     */
    public @Nullable Path createPath(BlockPos target, int accuracy) { return new Path(target); }

    public boolean moveTo(Path path, double speed) { return moveTo(path.getTarget().getX() + 0.5, path.getTarget().getY(), path.getTarget().getZ() + 0.5, speed); }

    /**
     * The y goal is ignored; the mob glides straight, through blocks, at its own height.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        goalX = x;
        goalZ = z;
        this.speed = speed;
        moving = true;
        return true;
    }

    public void stop() { moving = false; }

    public boolean isDone() { return !moving; }

    public void tick() {
        if (!moving) { return; }
        double dx = goalX - mob.getX();
        double dz = goalZ - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
        if (distance <= step) {
            mob.setPos(goalX, mob.getY(), goalZ);
            moving = false;
        } else {
            mob.setPos(mob.getX() + dx / distance * step, mob.getY(), mob.getZ() + dz / distance * step);
        }
    }
}
