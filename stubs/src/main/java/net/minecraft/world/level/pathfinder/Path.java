// Stand-in for Minecraft's Path: only its target; no path-finding.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.*;

public record Path(BlockPos getTarget) {
}
