// Stand-in for Minecraft's GameEvent; nothing in the stand-in world listens for them.
package net.minecraft.world.level.gameevent;

public final class GameEvent {
    public static final GameEvent ENTITY_PLACE = new GameEvent();
}
