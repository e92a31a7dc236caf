// Stand-in for Minecraft's ValueInput: reads what a ValueOutput kept.
package net.minecraft.world.level.storage;

import java.util.*;
import com.mojang.serialization.*;

public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(ValueOutput saved) { this.values = Map.copyOf(saved.values); }

    public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer value ? value : fallback; }

    public float getFloatOr(String key, float fallback) { return values.get(key) instanceof Float value ? value : fallback; }

    public boolean getBooleanOr(String key, boolean fallback) { return values.get(key) instanceof Boolean value ? value : fallback; }

    /**
     * The codec is unused; the stored object itself comes back, not a decoded copy.
     */
    @SuppressWarnings("unchecked")
    public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable((T) values.get(key)); }
}
