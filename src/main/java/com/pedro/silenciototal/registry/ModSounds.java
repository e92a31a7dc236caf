/*
 * Registers the pup's eight sound events when the class loads, each under the mod's namespace with
 * the name its field uses; for example, pup_echo becomes silenciototal:pup_echo. The main
 * entrypoint calls init first, so the sounds exist before the entity that plays them.
 */
package com.pedro.silenciototal.registry;

import com.pedro.silenciototal.SilencioTotal;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

/** Sons do filhote; sounds.json liga cada um a um som vanilla. */
public final class ModSounds {
    public static final SoundEvent PUP_TAP = register("pup_tap");
    public static final SoundEvent PUP_WHINE = register("pup_whine");
    public static final SoundEvent PUP_ECHO = register("pup_echo");
    public static final SoundEvent PUP_BURROW = register("pup_burrow");
    public static final SoundEvent PUP_AMBIENT = register("pup_ambient");
    public static final SoundEvent PUP_HURT = register("pup_hurt");
    public static final SoundEvent PUP_DEATH = register("pup_death");
    public static final SoundEvent PUP_STEP = register("pup_step");

    private ModSounds() {
    }

    private static SoundEvent register(String name) {
        Identifier id = SilencioTotal.id(name);
        // A variable-range event has no fixed hearing distance; its range follows the volume it is
        // played at.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    /** Loading the class registers the fields above. */
    public static void init() {
    }
}
