// Stand-in for Minecraft's DimensionDataStorage: saved data kept in memory for the server's lifetime.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Map<String, SavedData> data = new HashMap<>();

    /**
     * Never loads from disk here; the constructor runs on first request.
     */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) { return (T) data.computeIfAbsent(type.id(), id -> type.constructor().get()); }
}
