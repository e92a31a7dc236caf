// Stand-in for Minecraft's ParticleType: a named particle.
package net.minecraft.core.particles;

public record ParticleType(String name) {
}
