// Stand-in for Minecraft's PlayerList: the players online.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.*;
import org.jspecify.annotations.*;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /**
     * Minecraft's version also takes the player's network connection.
     */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.level().addFreshEntity(player);
    }

    public @Nullable ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null); }
}
