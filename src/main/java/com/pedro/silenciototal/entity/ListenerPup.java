/*
 * A tamable mob that, when offered an item PupOres maps to a target, taps and listens while an
 * OreScanner runs, then walks its owner toward the block found and marks it with an echo. All
 * search logic runs on the server in customServerAiStep, which dispatches on searchPhase; setPhase
 * resets the shared phaseTicks counter that every phase times itself by. The ACTION value is
 * separate, synced to clients, and actionTicks counts ticks since it last changed on that side.
 * Searches are capped by searchesLeft, and flee turns a hit into a recorded PupReturn followed by
 * burrowing away.
 */
package com.pedro.silenciototal.entity;

import com.pedro.silenciototal.ModConfig;
import com.pedro.silenciototal.noise.NightCycle;
import com.pedro.silenciototal.pup.ListenerPupMenu;
import com.pedro.silenciototal.pup.OreScanner;
import com.pedro.silenciototal.pup.PupOres;
import com.pedro.silenciototal.pup.PupReturn;
import com.pedro.silenciototal.pup.PupReturns;
import com.pedro.silenciototal.registry.ModSounds;

import java.util.EnumSet;
import java.util.Optional;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class ListenerPup extends TamableAnimal {
    public static final float MAX_HEALTH = 16.0F;

    /**
     * Values for the synced ACTION field; they are independent of the search phase numbers below.
     */
    public static final int IDLE = 0;
    public static final int LISTEN = 1;
    public static final int TAP = 2;
    public static final int NO = 3;
    public static final int MARK = 4;

    /**
     * Values for searchPhase, which lives only on the server and is persisted only for LISTENING,
     * GUIDING and FLEEING.
     */
    public static final int NONE = 0;
    public static final int LISTENING = 1;
    public static final int GUIDING = 2;
    public static final int MARKING = 3;
    public static final int NOTHING = 4;
    public static final int FLEEING = 5;

    private static final int HOP_TICKS = 11;
    /**
     * Three hops of 11 ticks: because phaseTicks is incremented before each phase runs, taps fall
     * on ticks 11, 22 and 33.
     */
    private static final int TAP_TICKS = HOP_TICKS * 3;
    /**
     * A scan result is accepted no earlier than phase tick 33 + 40 = 73, even if the scanner
     * finished sooner.
     */
    private static final int LISTEN_TICKS = 40;
    private static final int NOTHING_TICKS = 40;
    private static final int MARK_TICKS = 45;
    /**
     * Compared against horizontal distance only, so a target straight below counts as reached.
     */
    public static final double ARRIVE_DISTANCE = 5.0;
    /**
     * Squared to 100 before comparison with distanceToSqr.
     */
    private static final double WAIT_FOR_OWNER = 10.0;
    private static final int REPATH_TICKS = 40;
    /**
     * Guiding paths longer than this are split into hops of this length along the straight line to
     * the target.
     */
    private static final double SEGMENT = 24.0;
    /**
     * Accumulated in steps of 20, so three consecutive checks with almost no movement end guiding
     * early.
     */
    private static final int STUCK_TICKS = 60;
    private static final int FLEE_TICKS = 40;
    /**
     * Only counted while the pup sits with no searches left.
     */
    private static final int FAREWELL_TICKS = 2400;

    private static final EntityDataAccessor<Integer> ACTION =
            SynchedEntityData.defineId(ListenerPup.class, EntityDataSerializers.INT);

    /**
     * Starts from the config value at construction and is replaced on load.
     */
    private int searchesLeft = ModConfig.get().pupSearches;
    /**
     * Set on both client and server whenever ACTION changes, so each side measures actionTicks on
     * its own clock.
     */
    private int actionStartTick;

    private int searchPhase = NONE;
    private int phaseTicks;
    private @Nullable BlockPos searchTarget;
    private ItemStack searchItem = ItemStack.EMPTY;
    private OreScanner.@Nullable Scan scan;
    /**
     * Phase tick at which the next repath is due; 0 forces a repath on the next guiding tick.
     */
    private int nextRepath;
    private int stuckTicks;
    /**
     * Position at the last 20-tick stuck check, or the reference point after a reset.
     */
    private @Nullable Vec3 lastProgress;
    private boolean hiding;
    /**
     * Not saved, so the farewell countdown restarts after a reload.
     */
    private int farewellTicks;

    public ListenerPup(EntityType<? extends ListenerPup> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(1, new FloatGoal(this));
        goalSelector.addGoal(1, new TamableAnimalPanicGoal(this, 1.5));
        goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
        // SearchGoal claims movement, look and jump whenever isBusy is true, keeping follow and
        // stroll goals from running; during MARKING the pup is instead held by the sit order.
        goalSelector.addGoal(3, new SearchGoal());
        goalSelector.addGoal(6, new FollowOwnerGoal(this, 1.0, 6.0F, 2.0F));
        goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, 0.8));
        goalSelector.addGoal(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(10, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ACTION, IDLE);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
        super.onSyncedDataUpdated(accessor);
        if (ACTION.equals(accessor)) {
            actionStartTick = tickCount;
        }
    }

    public int getAction() {
        return entityData.get(ACTION);
    }

    public void setAction(int action) {
        entityData.set(ACTION, action);
    }

    public int actionTicks() {
        return tickCount - actionStartTick;
    }

    public int searchesLeft() {
        return searchesLeft;
    }

    public void setSearchesLeft(int searchesLeft) {
        // Negative values are clamped to zero.
        this.searchesLeft = Math.max(0, searchesLeft);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Only the owner can interact, and a fleeing pup ignores everyone.
        if (!isTame() || !isOwnedBy(player) || searchPhase == FLEEING) {
            return InteractionResult.PASS;
        }

        // Sneaking opens the panel on the server; both sides report SUCCESS.
        if (player.isShiftKeyDown()) {
            if (!level().isClientSide()) {
                openPanel(player);
            }
            return InteractionResult.SUCCESS;
        }

        // A plain click during busy phases is consumed without toggling sit; MARKING is not busy,
        // so a click then does toggle it.
        if (isBusy()) {
            return InteractionResult.SUCCESS;
        }

        if (!level().isClientSide()) {
            setOrderedToSit(!isOrderedToSit());
            jumping = false;
            navigation.stop();
        }
        return InteractionResult.SUCCESS;
    }

    private void openPanel(Player player) {
        ListenerPup pup = this;
        player.openMenu(new ExtendedMenuProvider<Integer>() {
            @Override
            public Integer getScreenOpeningData(ServerPlayer opener) {
                // The entity id is sent as opening data so the client side can locate this pup for
                // its menu.
                return pup.getId();
            }

            @Override
            public Component getDisplayName() {
                return pup.getDisplayName();
            }

            @Override
            public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player opener) {
                return new ListenerPupMenu(containerId, inventory, pup);
            }
        });
    }

    public boolean isSearching() {
        return searchPhase != NONE;
    }

    public int searchPhase() {
        return searchPhase;
    }

    public @Nullable BlockPos searchTarget() {
        return searchTarget;
    }

    /**
     * NONE and MARKING are the only phases not treated as busy.
     */
    private boolean isBusy() {
        return searchPhase == LISTENING || searchPhase == GUIDING || searchPhase == NOTHING
                || searchPhase == FLEEING;
    }

    public boolean isHiding() {
        return hiding;
    }

    public boolean isListenerAwake() {
        // Always checks the overworld's cycle regardless of the pup's own dimension, and is false
        // on the client.
        return level() instanceof ServerLevel level && NightCycle.isListenerAwake(level.getServer().overworld());
    }

    /**
     * On any failed precondition, offered is left untouched and false is returned.
     */
    public boolean startSearch(ServerPlayer player, ItemStack offered) {
        if (isSearching() || searchesLeft <= 0 || !(level() instanceof ServerLevel level) || isListenerAwake()) {
            return false;
        }
        var target = PupOres.target(offered);
        if (target == null) {
            return false;
        }

        // split(1) removes one item from the offered stack itself, so the caller's stack shrinks
        // by one.
        searchItem = offered.split(1);
        setOrderedToSit(false);
        setInSittingPose(false);
        navigation.stop();
        setPhase(LISTENING);
        setAction(TAP);
        // The scan is centred on the pup's current block.
        scan = OreScanner.start(level, blockPosition(), target);
        player.closeContainer();
        return true;
    }

    public void cancelSearch() {
        if (scan != null) {
            scan.cancel();
            scan = null;
        }
        // The search count is not refunded here; a pending search has not consumed one yet.
        searchTarget = null;
        // The held item drops at the pup's feet rather than being lost.
        if (!searchItem.isEmpty() && level() instanceof ServerLevel level) {
            spawnAtLocation(level, searchItem);
        }
        searchItem = ItemStack.EMPTY;
        hiding = false;
        navigation.stop();
        setPhase(NONE);
        setAction(IDLE);
    }

    /**
     * Resets the phase clock; the synced action must be set separately.
     */
    private void setPhase(int phase) {
        searchPhase = phase;
        phaseTicks = 0;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        if (searchPhase != NONE) {
            // Incremented before dispatch, so the first tick of any phase sees 1.
            phaseTicks++;
            switch (searchPhase) {
                case LISTENING -> tickListening(level);
                case GUIDING -> tickGuiding(level);
                case MARKING -> tickMarking(level);
                case NOTHING -> {
                    if (phaseTicks >= NOTHING_TICKS) {
                        setPhase(NONE);
                        setAction(IDLE);
                    }
                }
                case FLEEING -> {
                    if (phaseTicks >= FLEE_TICKS) {
                        burrow(level);
                    }
                }
                // An unrecognised phase value falls back to NONE.
                default -> setPhase(NONE);
            }
        }

        // With no searches left and nothing in progress, a standing pup leaves at once; a sitting
        // one waits 2400 ticks, since the counter is only incremented when the sit check fails to
        // short-circuit.
        if (searchesLeft <= 0 && searchPhase == NONE && isTame() && isAlive()) {
            if (!isOrderedToSit() || ++farewellTicks >= FAREWELL_TICKS) {
                if (getOwner() instanceof ServerPlayer owner) {
                    owner.sendSystemMessage(Component.translatable("message.silenciototal.pup_gone")
                            .withStyle(ChatFormatting.GRAY));
                }
                burrow(level);
            }
        }
    }

    private void tickListening(ServerLevel level) {
        // The scan is not saved, so after a load it is restarted here from the pup's current
        // position using the saved item.
        if (scan == null) {
            var target = PupOres.target(searchItem);
            if (target == null) {
                setPhase(NONE);
                setAction(IDLE);
                return;
            }
            scan = OreScanner.start(level, blockPosition(), target);
        }

        if (phaseTicks <= TAP_TICKS && phaseTicks % HOP_TICKS == 0) {
            playSound(ModSounds.PUP_TAP, 0.8F, 0.9F + random.nextFloat() * 0.2F);
        }
        if (phaseTicks == TAP_TICKS) {
            setAction(LISTEN);
        }

        // Waits for both the minimum listen time and the scanner; a slow scan keeps the pup
        // listening past tick 73.
        if (phaseTicks >= TAP_TICKS + LISTEN_TICKS && scan.done()) {
            BlockPos found = scan.found();
            scan = null;
            if (found == null) {
                nothingFound(level);
            } else {
                searchTarget = found;
                searchItem = ItemStack.EMPTY;
                // A search is consumed only when something is found.
                setSearchesLeft(searchesLeft - 1);
                setPhase(GUIDING);
                setAction(IDLE);
                nextRepath = 0;
                stuckTicks = 0;
                // Guiding starts with an immediate repath and fresh stuck tracking.
                lastProgress = position();
            }
        }
    }

    private void nothingFound(ServerLevel level) {
        setPhase(NOTHING);
        setAction(NO);
        playSound(ModSounds.PUP_WHINE, 1.0F, getVoicePitch());

        // Nothing found: the item goes back into the owner's inventory if the owner is in this
        // level, otherwise it drops at the pup.
        ItemStack item = searchItem;
        searchItem = ItemStack.EMPTY;
        if (getOwner() instanceof ServerPlayer owner && owner.level() == level) {
            owner.sendOverlayMessage(Component.translatable("message.silenciototal.pup_nothing")
                    .withStyle(ChatFormatting.GRAY));
            owner.getInventory().placeItemBackInInventory(item, Prediction.SERVER_ONLY);
        } else if (!item.isEmpty()) {
            spawnAtLocation(level, item);
        }
    }

    private void tickGuiding(ServerLevel level) {
        BlockPos target = searchTarget;
        // A lost target ends the search without changing the synced action.
        if (target == null) {
            setPhase(NONE);
            return;
        }

        // While the listener is awake the pup sits where it is; the owner message is sent only on
        // the first such tick.
        if (isListenerAwake()) {
            if (!hiding) {
                hiding = true;
                navigation.stop();
                setInSittingPose(true);
                if (getOwner() instanceof ServerPlayer owner && owner.level() == level) {
                    owner.sendOverlayMessage(Component.translatable("message.silenciototal.pup_hiding")
                            .withStyle(ChatFormatting.GRAY));
                }
            }
            return;
        }
        // On waking, a repath is due immediately and stuck tracking restarts from here.
        if (hiding) {
            hiding = false;
            setInSittingPose(false);
            nextRepath = phaseTicks;
            stuckTicks = 0;
            lastProgress = position();
        }

        Vec3 center = Vec3.atCenterOf(target);
        double dx = center.x - getX();
        double dz = center.z - getZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Example: center offset (3, 4) gives horizontal 5, which starts marking.
        if (horizontal <= ARRIVE_DISTANCE) {
            startMarking();
            return;
        }

        LivingEntity owner = getOwner();
        // An owner more than 10 blocks away in the same level makes the pup stop and face them; an
        // absent owner or one in another level does not stop guiding.
        if (owner != null && owner.level() == level && distanceToSqr(owner) > WAIT_FOR_OWNER * WAIT_FOR_OWNER) {
            navigation.stop();
            getLookControl().setLookAt(owner, 10.0F, getMaxHeadXRot());
            stuckTicks = 0;
            lastProgress = position();
            nextRepath = 0;
            return;
        }

        // Repaths when due, or early when navigation finished at least 10 ticks after the last
        // repath: a repath at tick 100 sets nextRepath to 140, so a path done at 105 is retried
        // from tick 110.
        if (phaseTicks >= nextRepath || (navigation.isDone() && phaseTicks >= nextRepath - REPATH_TICKS + 10)) {
            repath(center, dx, dz, horizontal);
            nextRepath = phaseTicks + REPATH_TICKS;
        }
        if (navigation.isDone()) {
            getLookControl().setLookAt(center.x, getEyeY(), center.z);
        }

        // Every 20 ticks, moving less than one block (squared distance under 1) adds 20 to
        // stuckTicks; any real movement resets it, and at 60 the pup marks where it stands.
        if (phaseTicks % 20 == 0) {
            Vec3 now = position();
            stuckTicks = lastProgress != null && now.distanceToSqr(lastProgress) < 1.0 ? stuckTicks + 20 : 0;
            lastProgress = now;
            if (stuckTicks >= STUCK_TICKS) {
                startMarking();
            }
        }
    }

    private void repath(Vec3 center, double dx, double dz, double horizontal) {
        BlockPos goal;
        // Example: dx 30, dz 40 gives horizontal 50, so the goal is offset by (14.4, 19.2) at the
        // pup's own height.
        if (horizontal > SEGMENT) {
            goal = BlockPos.containing(getX() + dx / horizontal * SEGMENT,
                    getY(), getZ() + dz / horizontal * SEGMENT);
        } else {
            goal = BlockPos.containing(center);
        }
        Path path = navigation.createPath(goal, 1);
        // A null path is ignored; the next scheduled repath tries again.
        if (path != null) {
            navigation.moveTo(path, 1.0);
        }
    }

    private void startMarking() {
        navigation.stop();
        setPhase(MARKING);
        setAction(MARK);
        // The sit order is not lifted when marking ends, so the pup stays seated afterwards.
        setOrderedToSit(true);
        setInSittingPose(true);
        if (searchTarget != null) {
            getLookControl().setLookAt(Vec3.atCenterOf(searchTarget));
        }
    }

    private void tickMarking(ServerLevel level) {
        if (phaseTicks <= TAP_TICKS && phaseTicks % HOP_TICKS == 0) {
            playSound(ModSounds.PUP_TAP, 0.8F, 0.9F + random.nextFloat() * 0.2F);
        }
        // The echo plays once on the third tap, pitched by how far the pup stands above the
        // target.
        if (phaseTicks == TAP_TICKS && searchTarget != null) {
            level.playSound(null, getX(), getY(), getZ(), ModSounds.PUP_ECHO, SoundSource.NEUTRAL,
                    1.5F, echoPitch(getY() - searchTarget.getY()));
        }
        // Marking lasts 45 ticks, ending 12 ticks after the echo.
        if (phaseTicks >= MARK_TICKS) {
            searchTarget = null;
            setPhase(NONE);
            setAction(IDLE);
        }
    }

    public static float echoPitch(double depth) {
        // Depth 0 or less gives 1.6, 50 gives 1.05, and 100 or more gives 0.5.
        return 1.6F - (float) Mth.clamp(depth / 100.0, 0.0, 1.0) * 1.1F;
    }

    public boolean flee(DamageSource source) {
        // Returns false, letting the caller handle the damage normally, for a generic kill, an
        // untamed or ownerless pup, or a client-side call.
        if (source.is(DamageTypes.GENERIC_KILL) || !isTame() || getOwnerReference() == null
                || !(level() instanceof ServerLevel level)) {
            return false;
        }

        // Health is topped to 1 on every call; a pup already fleeing only gets this.
        setHealth(1.0F);
        if (searchPhase == FLEEING) {
            return true;
        }
        // Cancelling drops any held item before the return record is built.
        cancelSearch();
        setOrderedToSit(false);
        setInSittingPose(false);

        ServerLevel overworld = level.getServer().overworld();
        // The record carries the owner id, remaining searches, the next overworld day and the
        // custom name, if any.
        PupReturns.add(level.getServer(), new PupReturn(getOwnerReference().getUUID(),
                searchesLeft, NightCycle.day(overworld) + 1, Optional.ofNullable(getCustomName())));

        setPhase(FLEEING);
        playSound(ModSounds.PUP_WHINE, 1.0F, getVoicePitch());
        if (getOwner() instanceof ServerPlayer owner) {
            owner.sendSystemMessage(Component.translatable("message.silenciototal.pup_fled")
                    .withStyle(ChatFormatting.GRAY));
        }

        Entity attacker = source.getEntity();
        // The flee point falls back from the attacker to the source position to the pup itself.
        Vec3 danger = attacker != null ? attacker.position()
                : source.getSourcePosition() != null ? source.getSourcePosition() : position();
        Vec3 away = DefaultRandomPos.getPosAway(this, 12, 4, danger);
        // If no spot up to 12 blocks away is found, the pup stays put and still burrows after
        // FLEE_TICKS.
        if (away != null) {
            navigation.moveTo(away.x, away.y, away.z, 1.6);
        }
        return true;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        // Fleeing pups take no damage except a generic kill.
        if (searchPhase == FLEEING && !source.is(DamageTypes.GENERIC_KILL)) {
            return false;
        }
        return super.hurtServer(level, source, damage);
    }

    public void burrow(ServerLevel level) {
        burrowEffect(level);
        // discard goes through remove, which cancels any scan.
        discard();
    }

    public void burrowEffect(ServerLevel level) {
        BlockState ground = level.getBlockState(getOnPos());
        // Particles use the block below and are skipped over air.
        if (!ground.isAir()) {
            level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, ground),
                    getX(), getY() + 0.2, getZ(), 25, 0.3, 0.15, 0.3, 0.1);
        }
        level.playSound(null, getX(), getY(), getZ(), ModSounds.PUP_BURROW,
                SoundSource.NEUTRAL, 1.0F, 1.0F);
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // Any removal stops a running scan.
        if (scan != null) {
            scan.cancel();
            scan = null;
        }
        super.remove(reason);
    }

    /**
     * Has no tick logic; it exists only to hold the control flags while busy.
     */
    private class SearchGoal extends Goal {
        SearchGoal() {
            setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
        }

        @Override
        public boolean canUse() {
            return isBusy();
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Override
    public boolean canMate(Animal other) {
        return false;
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        return null;
    }

    @Override
    public boolean removeWhenFarAway(double distSqr) {
        return false;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("searches_left", searchesLeft);
        // Only resumable phases are saved: LISTENING needs its item, GUIDING its target; MARKING
        // and NOTHING are saved as NONE.
        int saved = (searchPhase == LISTENING && !searchItem.isEmpty())
                || (searchPhase == GUIDING && searchTarget != null)
                || searchPhase == FLEEING ? searchPhase : NONE;
        output.putInt("search_phase", saved);
        if (saved == GUIDING) {
            output.store("search_target", BlockPos.CODEC, searchTarget);
        }
        if (saved == LISTENING) {
            output.store("search_item", ItemStack.CODEC, searchItem);
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing value falls back to the config default; negatives become zero.
        searchesLeft = Math.max(0, input.getIntOr("searches_left", ModConfig.get().pupSearches));
        searchPhase = input.getIntOr("search_phase", NONE);
        searchTarget = input.read("search_target", BlockPos.CODEC).orElse(null);
        searchItem = input.read("search_item", ItemStack.CODEC).orElse(ItemStack.EMPTY);
        // Applies the same resumability rules as saving, so hand-edited or inconsistent data loads
        // as NONE.
        if ((searchPhase == LISTENING && searchItem.isEmpty())
                || (searchPhase == GUIDING && searchTarget == null)
                || (searchPhase != LISTENING && searchPhase != GUIDING && searchPhase != FLEEING)) {
            searchPhase = NONE;
        }
        if (searchPhase == LISTENING) {
            setAction(LISTEN);
        }
        // Starting at 33 skips the taps: a resumed LISTENING waits at least 40 more ticks, GUIDING
        // repaths at once, and FLEEING burrows 7 ticks after load.
        phaseTicks = TAP_TICKS;
        nextRepath = 0;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return ModSounds.PUP_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.PUP_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.PUP_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        playSound(ModSounds.PUP_STEP, 0.15F, 1.0F);
    }

    public float getVoicePitch() {
        // Random pitch between 0.9 and 1.1.
        return 0.9F + random.nextFloat() * 0.2F;
    }
}
