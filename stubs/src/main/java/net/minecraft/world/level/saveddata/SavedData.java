// Stand-in for Minecraft's SavedData: it stays in memory for the server's lifetime, so nothing waits to be written.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    /**
     * Does nothing here; Minecraft marks the data to be written on save.
     */
    public void setDirty() { }
}
