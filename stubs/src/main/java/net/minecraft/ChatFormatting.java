// Stand-in for Minecraft's ChatFormatting; the host shows no colours.
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
