// Stand-in for Minecraft's DataFixTypes; the stand-in upgrades no data.
package net.minecraft.util.datafix;

public enum DataFixTypes {
}
