// Stand-in for Minecraft's Prediction: where an inventory change is predicted.
package net.minecraft.util;

public enum Prediction {
    SERVER_ONLY
}
