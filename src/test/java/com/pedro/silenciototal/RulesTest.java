/*
 * Checks, one piece at a time, the rules the jobs rely on: the ore scanner's reach and choice of
 * ore, which items pick which ores, the echo pitch curve, shift-clicking in the pup's menu, and
 * when a pup dies, flees and returns. Most checks call the code directly instead of typing
 * commands. Where a scan must finish, the test drives OreScanner.tick by hand.
 */
package com.pedro.silenciototal;

import static org.junit.jupiter.api.Assertions.*;

import com.pedro.silenciototal.entity.ListenerPup;
import com.pedro.silenciototal.item.PupEggItem;
import com.pedro.silenciototal.pup.ListenerPupMenu;
import com.pedro.silenciototal.pup.OreScanner;
import com.pedro.silenciototal.pup.PupOres;
import com.pedro.silenciototal.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The rules the jobs rest on. */
class RulesTest {
    final Host host = new Host();

    static Item egg() {
        return BuiltInRegistries.ITEM.getValue(SilencioTotal.id("pup_egg"));
    }

    /**
     * Starts a scan and ticks the shared scanner until it is done, failing if 10,000 ticks are not
     * enough; found is null when nothing matched.
     */
    BlockPos scan(BlockPos origin, Block ore) {
        OreScanner.Scan scan = OreScanner.start(host.level, origin, state -> state.is(ore));
        for (int i = 0; i < 10_000 && !scan.done(); i++) {
            OreScanner.tick();
        }
        assertTrue(scan.done());
        return scan.found();
    }

    @Test
    void oreScanner() {
        BlockPos origin = new BlockPos(0, 64, 0);
        // Of two iron ores, the one at (3, 60, 0), 5 blocks from the origin, wins over the one at
        // (2, 0, 0), about 64 blocks below.
        host.level.setBlock(new BlockPos(2, 0, 0), Blocks.IRON_ORE.defaultBlockState(), 3);
        host.level.setBlock(new BlockPos(3, 60, 0), Blocks.IRON_ORE.defaultBlockState(), 3);
        assertEquals(new BlockPos(3, 60, 0), scan(origin, Blocks.IRON_ORE));
        // Diamond 64 blocks away along x is found, but emerald 65 blocks away is not, so the reach
        // ends between 64 and 65 blocks.
        host.level.setBlock(new BlockPos(64, 64, 0), Blocks.DIAMOND_ORE.defaultBlockState(), 3);
        host.level.setBlock(new BlockPos(65, 64, 0), Blocks.EMERALD_ORE.defaultBlockState(), 3);
        assertEquals(new BlockPos(64, 64, 0), scan(origin, Blocks.DIAMOND_ORE));
        assertNull(scan(origin, Blocks.EMERALD_ORE));
        // Gold at x −140 lies in chunk x −9 (−140 / 16 rounded down), which is unloaded, so a scan
        // from x −100 misses it even though it is 40 blocks away.
        host.level.setBlock(new BlockPos(-140, 64, 0), Blocks.GOLD_ORE.defaultBlockState(), 3);
        host.level.getChunkSource().unload(-9, 0);
        assertNull(scan(new BlockPos(-100, 64, 0), Blocks.GOLD_ORE));

        // A cancelled scan never reports done, and ticking leaves nothing pending.
        OreScanner.Scan cancelled = OreScanner.start(host.level, origin, state -> state.is(Blocks.IRON_ORE));
        cancelled.cancel();
        for (int i = 0; i < 100; i++) {
            OreScanner.tick();
        }
        assertFalse(cancelled.done());
        assertEquals(0, OreScanner.pending());
    }

    @Test
    void pupOres() {
        // Coal picks coal ore, quartz picks nether quartz ore and netherite scrap picks ancient
        // debris; a non-ore item gives null, and an empty stack is refused.
        assertTrue(PupOres.target(new ItemStack(Items.COAL, 1)).test(Blocks.COAL_ORE.defaultBlockState()));
        assertFalse(PupOres.target(new ItemStack(Items.COAL, 1)).test(Blocks.IRON_ORE.defaultBlockState()));
        assertTrue(PupOres.target(new ItemStack(Items.QUARTZ, 1)).test(Blocks.NETHER_QUARTZ_ORE.defaultBlockState()));
        assertTrue(PupOres.target(new ItemStack(Items.NETHERITE_SCRAP, 1)).test(Blocks.ANCIENT_DEBRIS.defaultBlockState()));
        assertNull(PupOres.target(new ItemStack(egg(), 1)));
        assertFalse(PupOres.accepts(ItemStack.EMPTY));
    }

    @Test
    void echoPitch() {
        float[] pitches = {ListenerPup.echoPitch(0), ListenerPup.echoPitch(50), ListenerPup.echoPitch(100), ListenerPup.echoPitch(150), ListenerPup.echoPitch(-10)};
        // The pitch falls linearly by 0.011 per unit, from 1.6 at 0 to 0.5 at 100, and is held at
        // those ends outside that range; for example, 24 gives 1.6 − 0.264 = 1.336, the 1.34 echo
        // heard in the guiding job.
        assertArrayEquals(new float[] {1.6F, 1.05F, 0.5F, 0.5F, 1.6F}, pitches, 1e-5F);
    }

    @Test
    void quickMoveStack() {
        Inventory inventory = host.player.getInventory();
        // Menu index 0 is the pup's slot, index 1 maps to inventory slot 9 and index 2 to slot 10,
        // while index 28 is the first hotbar slot.
        ListenerPupMenu menu = new ListenerPupMenu(1, inventory, PupEggItem.hatch(host.level, host.player, null, BlockPos.containing(0, 64, 0), true));
        inventory.setItem(9, new ItemStack(Items.COAL, 1));
        inventory.setItem(10, new ItemStack(egg(), 1));
        // The trace: coal moves from slot 9 into the empty pup slot; index 0 sends it to the last
        // hotbar slot, 8; index 2 sends the egg from slot 10 to the hotbar; and index 28 sends it
        // back into the main inventory, landing in slot 9.
        menu.quickMoveStack(host.player, 1);
        assertEquals("1 minecraft:coal", menu.slots.get(0).getItem() + "", "an ore into the empty slot");
        menu.quickMoveStack(host.player, 0);
        menu.quickMoveStack(host.player, 2);
        menu.quickMoveStack(host.player, 28);
        assertEquals("1 minecraft:coal 1 silenciototal:pup_egg", inventory.getItem(8) + " " + inventory.getItem(9),
                "the slot back to the last hotbar slot; inventory to hotbar and back");
    }

    @Test
    void fleeRules() {
        // An untamed pup dies, and a generic kill kills even a tame one. A tame pup that flees
        // ignores further damage, and flee still returns true. After day 1 begins, only the pup
        // that fled comes back.
        DamageSource attack = new DamageSource(DamageTypes.PLAYER_ATTACK, host.player);
        ListenerPup wild = ModEntities.LISTENER_PUP.spawn(host.level, null, null, new BlockPos(5, 64, 5), EntitySpawnReason.SPAWN_ITEM_USE, true, true);
        wild.hurtServer(host.level, attack, 100);
        assertFalse(wild.isAlive(), "an untamed pup dies");
        ListenerPup killed = PupEggItem.hatch(host.level, host.player, null, new BlockPos(0, 64, 0), true);
        killed.hurtServer(host.level, new DamageSource(DamageTypes.GENERIC_KILL, null), Float.MAX_VALUE);
        assertFalse(killed.isAlive(), "/kill kills");
        ListenerPup fled = PupEggItem.hatch(host.level, host.player, null, new BlockPos(0, 64, 0), true);
        fled.hurtServer(host.level, attack, 100);
        assertFalse(fled.hurtServer(host.level, attack, 100), "immune while fleeing");
        assertTrue(fled.flee(attack));
        host.run("tick 40");
        host.level.setDayTime(24000);
        host.run("tick 1");
        assertEquals(1, host.level.getEntities().stream().filter(ListenerPup.class::isInstance).count(), "one return, for the pup that fled");
    }
}
