/*
 * Derives the overworld's day number and the listener's waking hours from the world's day time.
 */
package com.pedro.silenciototal.noise;

import net.minecraft.server.level.ServerLevel;

/** O ouvinte acorda à noite no overworld; de dia o filhote trabalha. */
public final class NightCycle {
    private static final long DAY_TICKS = 24000L;
    private static final long NIGHT_START = 13000L;
    private static final long NIGHT_END = 23000L;

    private NightCycle() {
    }

    public static boolean isListenerAwake(ServerLevel overworld) {
        // The remainder is the time within the day; for example, a day time of 38000 gives 14000,
        // which lies inside 13000 to 22999, so the listener is awake.
        long time = overworld.getDayTime() % DAY_TICKS;
        return time >= NIGHT_START && time < NIGHT_END;
    }

    /** The in-game day number; a return recorded today is due on day + 1. */
    public static long day(ServerLevel overworld) {
        return overworld.getDayTime() / DAY_TICKS;
    }
}
