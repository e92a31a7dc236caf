// Stand-in for Minecraft's Level: entities, day time and sounds; blocks live in ServerLevel.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import org.jspecify.annotations.*;
import standin.*;

public abstract class Level {
    protected final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    /**
     * Always false here; Minecraft returns true on client levels.
     */
    public boolean isClientSide() { return false; }

    public abstract BlockState getBlockState(BlockPos pos);

    public List<Entity> getEntities() { return List.copyOf(entities); }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public @Nullable Entity getEntity(int id) { return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null); }

    public @Nullable Player getPlayerByUUID(UUID uuid) {
        return (Player) entities.stream().filter(e -> e instanceof Player && e.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public long getDayTime() { return dayTime; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    /**
     * Only reported to Host here; Minecraft sends it to nearby players except the one given.
     */
    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) { Host.show(String.format(Locale.ROOT, "sound %s pitch %.2f", sound.location(), pitch)); }

    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume,
            float pitch) { playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }

    public void gameEvent(@Nullable Entity entity, GameEvent event, BlockPos pos) { }
}
