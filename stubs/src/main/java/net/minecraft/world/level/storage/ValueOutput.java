// Stand-in for Minecraft's ValueOutput: saved values kept by key.
package net.minecraft.world.level.storage;

import java.util.*;
import com.mojang.serialization.*;
import org.jspecify.annotations.*;

public class ValueOutput {
    final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) { values.put(key, value); }

    public void putFloat(String key, float value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    /**
     * Keeps the object itself, not encoded; later changes to it show on load.
     */
    public <T> void store(String key, Codec<T> codec, T value) { values.put(key, value); }

    public <T> void storeNullable(String key, Codec<T> codec, @Nullable T value) {
        if (value != null) { values.put(key, value); }
    }
}
