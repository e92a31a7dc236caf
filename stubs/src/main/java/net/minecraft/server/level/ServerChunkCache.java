// Stand-in for Minecraft's ServerChunkCache: the loaded chunks by position.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.chunk.*;
import org.jspecify.annotations.*;

public class ServerChunkCache {
    private final ServerLevel level;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();

    ServerChunkCache(ServerLevel level) { this.level = level; }

    /** The chunk if it is loaded; never loads one. */
    public @Nullable LevelChunk getChunkNow(int x, int z) { return chunks.get(key(x, z)); }

    /** Loads the chunk (a fresh one) when it is not loaded. */
    public LevelChunk getChunk(int x, int z) { return chunks.computeIfAbsent(key(x, z), k -> new LevelChunk(level.getMinSectionY(), level.getMaxSectionY())); }

    public void unload(int x, int z) { chunks.remove(key(x, z)); }

    private static long key(int x, int z) { return (long) x << 32 | (z & 0xFFFFFFFFL); }
}
