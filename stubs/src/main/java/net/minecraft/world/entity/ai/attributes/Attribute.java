// Stand-in for Minecraft's Attribute: a value with a default.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
