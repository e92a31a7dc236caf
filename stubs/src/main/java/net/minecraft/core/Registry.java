// Stand-in for Minecraft's Registry: entries by identifier.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // Never frozen here, unlike Minecraft's built-in registries, which refuse registration
        // after bootstrap.
        if (registry.byId.putIfAbsent(id, value) != null) { throw new IllegalStateException("Duplicate registration of " + id); }
        registry.ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.identifier(), value); }

    public T getValue(Identifier id) { return byId.get(id); }

    public Identifier getKey(T value) { return ids.get(value); }
}
