// Stand-in for Minecraft's BlockParticleOption: block particles of one block state.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.*;

public record BlockParticleOption(ParticleType type, BlockState state) implements ParticleOptions {
    @Override
    public String toString() { return type.name() + " " + state; }
}
