// Stand-in for Minecraft's ServerLevel: the one overworld, y -64 to 319, chunks loaded around the origin.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.storage.*;
import standin.*;

public class ServerLevel extends Level {
    private static final int LOADED_RADIUS = 8;

    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
        for (int x = -LOADED_RADIUS; x < LOADED_RADIUS; x++) {
            for (int z = -LOADED_RADIUS; z < LOADED_RADIUS; z++) { chunkSource.getChunk(x, z); }
        }
    }

    public MinecraftServer getServer() { return server; }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public int getMinSectionY() { return -4; }

    public int getMaxSectionY() { return 19; }

    /** The section holding {@code pos}, or null above or below the world. */
    private LevelChunkSection section(BlockPos pos) {
        LevelChunk chunk = chunkSource.getChunk(SectionPos.blockToSectionCoord(pos.getX()), SectionPos.blockToSectionCoord(pos.getZ()));
        int sectionY = SectionPos.blockToSectionCoord(pos.getY());
        return sectionY < getMinSectionY() || sectionY > getMaxSectionY() ? null : chunk.getSection(chunk.getSectionIndexFromSectionY(sectionY));
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        LevelChunkSection section = section(pos);
        return section == null ? Blocks.AIR.defaultBlockState() : section.getBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }

    /**
     * Ignores flags, so there are no neighbour updates or client sync, and returns true even when
     * the state is unchanged, where Minecraft returns false then.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        LevelChunkSection section = section(pos);
        if (section != null) { section.setBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, state); }
        return section != null;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    /**
     * Prints instead of sending packets and returns count, where Minecraft returns how many
     * players the particles were sent to.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        Host.show(String.format(Locale.ROOT, "particles %s x%d at %.1f, %.1f, %.1f", particle, count, x, y, z));
        return count;
    }

    public void tick() {
        setDayTime(getDayTime() + 1);
        for (Entity entity : getEntities()) {
            if (!entity.isRemoved()) { entity.tick(); }
        }
    }
}
