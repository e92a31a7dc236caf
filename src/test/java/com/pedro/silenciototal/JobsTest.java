/*
 * Plays each of the pup's jobs end to end through Host, which takes text commands and returns
 * their output as text. The jobs are hatching, sitting, the panel, searching and guiding, finding
 * nothing, night hiding, running out of searches, fleeing and returning, saving, the model's pose
 * and the config screen. Assertions either match the printed output or read the pup and the
 * inventory directly. Each test gets a fresh Host, but ModConfig and its file are shared, so
 * configure puts back the count it changes.
 */
package com.pedro.silenciototal;

import static org.junit.jupiter.api.Assertions.*;

import com.pedro.silenciototal.entity.ListenerPup;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

import org.junit.jupiter.api.Test;

import standin.Host;

/** One test per job, typed into the stand-in host as a player would. */
class JobsTest {
    final Host host = new Host();

    /**
     * Joins the output of every command in order, so an assertion can look for text printed by any
     * of them.
     */
    String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            out.append(host.run(command));
        }
        return out.toString();
    }

    ListenerPup pup() {
        return (ListenerPup) host.pup();
    }

    /** Hatches a pup at (0.5, 64, 0.5) and has it search for {@code ore}. */
    ListenerPup search(String ore) {
        // The egg is used on top of block (0, 63, 0). Click 28 picks the first hotbar slot, where
        // the ore lands because the used egg left that slot empty, and an empty result from Search
        // means the press printed nothing.
        run("give silenciototal:pup_egg", "use silenciototal:pup_egg 0 63 0 up", "give " + ore, "interact sneak", "click 28");
        assertEquals("", run("press Search"));
        return pup();
    }

    @Test
    void hatch() {
        ItemStack egg = new ItemStack(BuiltInRegistries.ITEM.getValue(SilencioTotal.id("pup_egg")), 2);
        // With no player in the context, the egg passes and both eggs remain; with a player,
        // hatching on a replaceable block such as short grass puts the pup in that block's own
        // position and uses up the egg.
        assertEquals(InteractionResult.PASS, egg.getItem().useOn(new UseOnContext(host.level, null, egg, new BlockPos(0, 63, 0), Direction.UP)));
        assertEquals(2, egg.getCount());
        run("give silenciototal:pup_egg", "setblock 3 64 3 short_grass");
        assertTrue(run("use silenciototal:pup_egg 3 64 3 north").contains("sound silenciototal:pup_burrow"));
        assertEquals(new BlockPos(3, 64, 3), pup().blockPosition());
        assertTrue(pup().isOwnedBy(host.player));
        assertTrue(host.player.getInventory().getItem(0).isEmpty());
    }

    @Test
    void sitAndStand() {
        run("give silenciototal:pup_egg", "use silenciototal:pup_egg 0 63 0 up", "interact", "tick 1");
        assertTrue(pup().isInSittingPose());
        // A player other than the owner gets PASS, so only the owner toggles sitting.
        assertEquals(InteractionResult.PASS, pup().interact(new ServerPlayer(host.level), InteractionHand.MAIN_HAND));
        run("interact", "tick 1");
        assertFalse(pup().isInSittingPose());
        search("diamond");
        // While searching, interacting succeeds but does not order the pup to sit.
        assertEquals("interact: SUCCESS\n", run("interact"));
        assertFalse(pup().isOrderedToSit());
    }

    @Test
    void panel() {
        run("give silenciototal:pup_egg", "give coal 3", "use silenciototal:pup_egg 0 63 0 up", "interact sneak");
        // With no ore in the pup's slot, Search is inactive.
        assertTrue(run("screen").contains("button [Search] inactive"));
        run("click 29");
        assertEquals("1 minecraft:coal", host.player.containerMenu.slots.get(0).getItem().toString());
        String screen = run("screen 200 55");
        assertTrue(screen.contains("button [Search]\n"), screen);
        // Each ",29 5x6" in the output is one pip, so splitting on it and subtracting one counts
        // five pips, one per search left, matching the tooltip.
        assertEquals(5, screen.split(",29 5x6").length - 1, "five pips");
        assertTrue(screen.contains("tooltip: 5 of 5 searches left"), screen);
        // Moving 9 blocks away closes the panel, and all three coal end up together in inventory
        // slot 9.
        run("tp 9 64 0", "tick 1");
        assertNull(host.minecraft.screen);
        assertEquals("3 minecraft:coal", host.player.getInventory().getItem(9).toString());
    }

    @Test
    void searchAndGuide() {
        run("setblock 30 40 0 coal_ore");
        ListenerPup pup = search("coal");
        // Within the first 33 ticks of listening, the pup taps three times.
        assertEquals(3, run("tick 33").split("pup_tap").length - 1);
        run("tick 40");
        // By then the scan has found the only coal ore at (30, 40, 0), and one search has been
        // spent.
        assertEquals(new BlockPos(30, 40, 0), pup.searchTarget());
        assertEquals(ModConfig.get().pupSearches - 1, pup.searchesLeft());
        run("tick 200");
        assertEquals(10.5, pup.getX(), 0.5, "waits for the owner 10 blocks away");
        // With the owner moved to x 20, the pup leads on to the ore column, echoes and sits there.
        run("tp 20 64 0");
        String marked = run("tick 200");
        assertTrue(marked.contains("sound silenciototal:pup_echo pitch 1.34"), marked);
        assertTrue(Math.abs(pup.getX() - 30.5) <= ListenerPup.ARRIVE_DISTANCE);
        assertTrue(pup.isInSittingPose());
    }

    @Test
    void nothingFound() {
        ListenerPup pup = search("diamond");
        // With no diamond ore in range, the search ends within 73 ticks with a whine and a
        // message; the diamond comes back to hotbar slot 0, and no search is spent.
        String out = run("tick 73");
        assertTrue(out.contains("sound silenciototal:pup_whine") && out.contains("overlay: The pup heard nothing nearby."), out);
        assertEquals("1 minecraft:diamond", host.player.getInventory().getItem(0).toString());
        assertEquals(ModConfig.get().pupSearches, pup.searchesLeft());
    }

    @Test
    void night() {
        // Day time 14000 falls within 13000 to 22999, so the panel refuses and startSearch returns
        // false.
        run("setblock 30 40 0 coal_ore", "time 14000", "give silenciototal:pup_egg", "use silenciototal:pup_egg 0 63 0 up", "give coal",
                "interact sneak", "click 28");
        String screen = run("screen");
        assertTrue(screen.contains("Night: the pup refuses.") && screen.contains("button [Search] inactive"), screen);
        assertFalse(pup().startSearch(host.player, new ItemStack(net.minecraft.world.item.Items.COAL, 1)));
        // In daylight the same search reaches GUIDING after 74 ticks.
        run("close", "time 0", "interact sneak", "click 28", "press Search", "tick 74");
        assertEquals(ListenerPup.GUIDING, pup().searchPhase());
        run("time 14000");
        // When night falls during guiding, the hide message appears exactly once in 20 ticks.
        assertEquals(1, run("tick 20").split("overlay: The pup hides").length - 1);
        assertTrue(pup().isHiding() && pup().isInSittingPose());
        // One daylight tick ends the hiding, and guiding carries on where it stopped.
        run("time 0", "tick 1");
        assertFalse(pup().isHiding());
        assertEquals(ListenerPup.GUIDING, pup().searchPhase());
    }

    @Test
    void outOfSearches() {
        run("give silenciototal:pup_egg 2", "use silenciototal:pup_egg 0 63 0 up");
        pup().setSearchesLeft(0);
        // A wandering pup with zero searches burrows away on the next tick with a chat message and
        // stone particles; host.pup then throws, since no pup is left.
        String out = run("tick 1");
        assertTrue(out.contains("chat: Your pup has used up its searches") && out.contains("particles minecraft:block minecraft:stone"), out);
        assertThrows(IllegalArgumentException.class, host::pup);
        run("use silenciototal:pup_egg 0 63 0 up", "interact");
        pup().setSearchesLeft(0);
        // A sitting pup with zero searches lasts through 2398 ticks and burrows within the next
        // two.
        run("tick 2398");
        assertTrue(pup().isAlive());
        assertTrue(run("tick 2").contains("pup_burrow"));
        assertThrows(IllegalArgumentException.class, host::pup);
    }

    @Test
    void fleeAndReturn() {
        run("give silenciototal:pup_egg", "use silenciototal:pup_egg 0 63 0 up");
        pup().setSearchesLeft(3);
        pup().setCustomName(Component.literal("Rex"));
        // 50 damage makes the tame pup flee with 1 health instead of dying.
        assertTrue(run("hurt 50").contains("chat: Your pup fled underground."));
        assertEquals(1.0F, pup().getHealth());
        assertEquals(ListenerPup.FLEEING, pup().searchPhase());
        // The pup has left after 40 ticks; one tick after time 23998 it is still gone, because its
        // return is due on day 1.
        run("tick 40", "time 23998", "tick 1");
        assertThrows(IllegalArgumentException.class, host::pup);
        // One more tick reaches day 1, and the pup hatches beside its owner with its name and its
        // 3 searches.
        run("tick 1");
        assertEquals("Rex", pup().getDisplayName().getString());
        assertEquals(3, pup().searchesLeft());
        assertTrue(pup().isOwnedBy(host.player));
    }

    @Test
    void saveKeepsResumablePhasesOnly() {
        run("setblock 30 40 0 coal_ore");
        search("coal");
        // Reloading while listening keeps the LISTENING phase and the LISTEN action.
        run("tick 5", "reload");
        assertEquals(ListenerPup.LISTENING, pup().searchPhase());
        assertEquals(ListenerPup.LISTEN, pup().getAction());
        // Reloading while guiding keeps the target and the spent search.
        run("tick 40", "reload");
        assertEquals(ListenerPup.GUIDING, pup().searchPhase());
        assertEquals(new BlockPos(30, 40, 0), pup().searchTarget());
        assertEquals(ModConfig.get().pupSearches - 1, pup().searchesLeft());
        // A flight that was saved and loaded still ends, 7 ticks after loading.
        run("hurt 50", "reload", "tick 7");
        assertThrows(IllegalArgumentException.class, host::pup, "a loaded flight burrows 7 ticks later");
        search("diamond");
        // A failed search that has finished reloads as NONE.
        run("tick 73", "reload");
        assertEquals(ListenerPup.NONE, pup().searchPhase());
    }

    @Test
    void look() {
        search("diamond");
        // Each render prints the model parts' positions and rotations; these checks cover hopping,
        // listening and sitting, and require no part to be missing.
        String hop = run("tick 5", "render");
        assertFalse(hop.contains("MISSING"), hop);
        assertTrue(hop.contains("body            y=17.5"), hop);
        assertTrue(run("tick 30", "render").contains("head            y=17.00 rot=-0.10, 0.00, 0.38"));
        assertTrue(run("tick 40", "render").contains("left_ear   y=-3.50 rot= 0.50, 0.00, 1.25"));
        run("tick 40", "interact", "tick 1");
        assertTrue(run("render").contains("left_leg        y=23.30 rot=-1.45"));
    }

    @Test
    void configure() throws Exception {
        int before = ModConfig.get().pupSearches;
        try {
            // Plus followed by Done closes the screen and writes the old count plus one to the
            // file.
            run("config", "press +", "press Done");
            assertNull(host.minecraft.screen);
            assertTrue(Files.readString(Path.of("config/silenciototal.json")).contains("\"pupSearches\": " + (before + 1)));
            run("give silenciototal:pup_egg", "use silenciototal:pup_egg 0 63 0 up", "interact sneak");
            assertEquals(before + 1, pup().searchesLeft());
            assertEquals(before + 1, run("screen").split(",29 5x6").length - 1);
            // Raising the config to 12 changes only the maximum shown on an existing pup's panel,
            // not the searches it has left.
            ModConfig.get().pupSearches = 12;
            assertTrue(run("tick 1", "screen").contains(": " + (before + 1) + "/12"));
        } finally {
            // ModConfig and its file are shared across tests, so the original count is restored
            // and saved again even if an assertion fails.
            ModConfig.get().pupSearches = before;
            ModConfig.get().save();
        }
    }
}
