/*
 * Turns a use on a block into a pup tamed to the player. useOn chooses the spawn position and
 * ground flag, then hands off to hatch, which spawns the pup, tames it, emits a placement game
 * event and plays the burrow sound. One item is consumed only when hatch returns a pup.
 */
package com.pedro.silenciototal.item;

import com.pedro.silenciototal.entity.ListenerPup;
import com.pedro.silenciototal.registry.ModEntities;
import com.pedro.silenciototal.registry.ModSounds;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jspecify.annotations.Nullable;

/** Used on a block to hatch a pup owned by the player. */
public class PupEggItem extends Item {
    public PupEggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player user = context.getPlayer();
        // With no player there is no owner to tame the pup to, so the use passes to other
        // handlers.
        if (user == null) {
            return InteractionResult.PASS;
        }

        // On the client the use reports success without spawning anything; only the server hatches
        // the pup.
        if (!(context.getLevel() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }

        BlockPos clickedPos = context.getClickedPos();
        Direction clickedSide = context.getClickedFace();
        BlockState clickedState = level.getBlockState(clickedPos);
        // A block with an empty collision shape holds the pup itself; otherwise the pup goes
        // against the clicked face. For example, clicking the top of a solid block at y=64 spawns
        // it at y=65.
        BlockPos spawnPos = clickedState.getCollisionShape(level, clickedPos).isEmpty()
                ? clickedPos
                : clickedPos.relative(clickedSide);

        ItemStack stack = context.getItemInHand();
        // True only when the pup is placed above a solid block's top face. Spawning inside a
        // non-colliding block or against a side face leaves it false.
        boolean onGround = !Objects.equals(clickedPos, spawnPos) && clickedSide == Direction.UP;

        ListenerPup pup = hatch(level, user, stack, spawnPos, onGround);
        if (pup == null) {
            return InteractionResult.FAIL;
        }

        stack.consume(1, user);
        return InteractionResult.SUCCESS;
    }

    /** Nasce um pup de posse do {@code owner} em {@code pos}, com o som e o evento de jogo. */
    public static @Nullable ListenerPup hatch(ServerLevel level, Player owner, @Nullable ItemStack stack, BlockPos pos, boolean onGround) {
        ListenerPup pup = ModEntities.LISTENER_PUP.spawn(
                level,
                stack,
                owner,
                pos,
                EntitySpawnReason.SPAWN_ITEM_USE,
                true,
                onGround
        );
        if (pup == null) {
            return null;
        }

        // Whoever hatches it owns it.
        pup.tame(owner);
        level.gameEvent(owner, GameEvent.ENTITY_PLACE, pos);
        level.playSound(
                null,
                pos,
                ModSounds.PUP_BURROW,
                SoundSource.NEUTRAL,
                0.8f,
                1.2f
        );
        return pup;
    }
}
