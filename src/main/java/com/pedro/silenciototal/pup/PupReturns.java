/*
 * Keeps the list of pending pup returns as saved data on the overworld, so the list survives
 * restarts. add appends a return and marks the data dirty. tick runs once per server tick and
 * compares each return's day with the overworld's current day. When a return is due and its owner
 * is online, tick hatches the pup beside the owner and restores its searches and name. Delivered
 * entries are removed and mark the data dirty; the rest wait for a later tick.
 */
package com.pedro.silenciototal.pup;

import com.pedro.silenciototal.entity.ListenerPup;
import com.pedro.silenciototal.item.PupEggItem;
import com.pedro.silenciototal.noise.NightCycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/** Os retornos pendentes do servidor, salvos com o overworld. */
public class PupReturns extends SavedData {
    public static final Codec<PupReturns> CODEC =
            PupReturn.CODEC.listOf().xmap(PupReturns::new, data -> data.returns);
    /**
     * The data is stored under this name in the overworld's storage; the fourth argument is null,
     * so no data fix type is attached.
     */
    private static final SavedDataType<PupReturns> TYPE =
            new SavedDataType<>("silenciototal_pup_returns", PupReturns::new, CODEC, null);

    private final List<PupReturn> returns;

    public PupReturns() {
        this(List.of());
    }

    private PupReturns(List<PupReturn> returns) {
        // The list is copied into an ArrayList because List.of() and a decoded list may be
        // immutable, and tick removes entries through the iterator.
        this.returns = new ArrayList<>(returns);
    }

    private static PupReturns get(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(TYPE);
    }

    public static void add(MinecraftServer server, PupReturn pupReturn) {
        PupReturns data = get(server);
        data.returns.add(pupReturn);
        data.setDirty();
    }

    /**
     * Delivers each return whose day has come, beside its owner. An offline owner gets it once
     * online, and a failed hatch is tried again next tick.
     */
    public static void tick(MinecraftServer server) {
        PupReturns data = get(server);
        long today = NightCycle.day(server.overworld());
        for (Iterator<PupReturn> it = data.returns.iterator(); it.hasNext(); ) {
            PupReturn pupReturn = it.next();
            ServerPlayer owner = server.getPlayerList().getPlayer(pupReturn.owner());
            // A return is due when its day is at most today; for example, a return due on day 1 is
            // skipped while the overworld day time is below 24000.
            if (pupReturn.day() > today || owner == null) {
                continue;
            }
            // Hatched with no item in hand.
            ListenerPup pup = PupEggItem.hatch(owner.level(), owner, null, owner.blockPosition(), true);
            if (pup == null) {
                continue;
            }
            pup.setSearchesLeft(pupReturn.searchesLeft());
            pup.setCustomName(pupReturn.name().orElse(null));
            pup.burrowEffect(owner.level());
            it.remove();
            data.setDirty();
        }
    }
}
