// Stand-in host: does Fabric Loader's part (the entrypoints of fabric.mod.json) and the game's, driven by typed commands.
package standin;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.stream.*;
import com.google.gson.*;
import com.pedro.silenciototal.entity.*;
import com.terraformersmc.modmenu.api.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.storage.*;

public final class Host {
    private static Host current;
    private static ModMenuApi modMenu;

    private final StringBuilder shown = new StringBuilder();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft minecraft = new Minecraft(new MultiPlayerGameMode(player));

    /** Starts a server with one player at (0.5, 64, 2.5); the mod's entrypoints run once per process. */
    public Host() {
        if (current != null) { current.server.stopServer(); }
        current = this;
        if (modMenu == null) { modMenu = loadEntrypoints(); }
        player.setPos(0.5, 64, 2.5);
        server.getPlayerList().placeNewPlayer(player);
    }

    public static void show(String line) {
        if (current != null) { current.shown.append(line).append('\n'); }
    }

    /**
     * Fabric Loader also accepts entrypoint objects with an adapter and value, and class::member
     * references; here every entry must be a plain class name with a public no-argument
     * constructor, all three arrays must exist, and only the first modmenu entry is used.
     */
    private static ModMenuApi loadEntrypoints() {
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            for (var name : entrypoints.getAsJsonArray("main")) { ((ModInitializer) create(name.getAsString())).onInitialize(); }
            for (var name : entrypoints.getAsJsonArray("client")) { ((ClientModInitializer) create(name.getAsString())).onInitializeClient(); }
            return (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
        } catch (Exception e) { throw new IllegalStateException("Could not load the entrypoints of fabric.mod.json", e); }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String command = line.replaceAll("#.*", "").trim();
            if (!command.isEmpty()) {
                System.out.println("> " + command);
                System.out.print(host.run(command));
            }
        }
        host.server.stopServer();
    }

    /** Runs one command and returns what the game showed meanwhile. */
    public String run(String line) {
        shown.setLength(0);
        String[] a = line.trim().split("\\s+");
        try {
            command(a);
        } catch (RuntimeException e) { show("error: " + (e.getMessage() == null ? e : e.getMessage())); }
        clientTick();
        return shown.toString();
    }

    private void command(String[] a) {
        Inventory inventory = player.getInventory();
        switch (a[0]) {
            case "setblock" -> level.setBlock(pos(a, 1), find(BuiltInRegistries.BLOCK, a[4]).defaultBlockState(), 3);
            case "give" -> inventory.add(new ItemStack(find(BuiltInRegistries.ITEM, a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "tp" -> player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "use" -> {
                Item item = find(BuiltInRegistries.ITEM, a[1]);
                ItemStack stack = IntStream.range(0, 36).mapToObj(inventory::getItem).filter(s -> s.getItem() == item)
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("no " + a[1] + " in the inventory"));
                show("use: " + item.useOn(new UseOnContext(level, player, stack, pos(a, 2), Direction.valueOf(a[5].toUpperCase(Locale.ROOT)))));
            }
            case "interact" -> {
                player.setShiftKeyDown(a.length > 1 && a[1].equals("sneak"));
                show("interact: " + pup().interact(player, InteractionHand.MAIN_HAND));
                player.setShiftKeyDown(false);
            }
            case "click" -> {
                // A shift-click repeats while it moves something.
                AbstractContainerMenu menu = Objects.requireNonNull(player.containerMenu, "no menu is open");
                // Capped at 64 tries here; Minecraft instead also stops once the clicked slot no
                // longer holds the item just returned.
                for (int i = 0; i < 64 && !menu.quickMoveStack(player, Integer.parseInt(a[1])).isEmpty(); i++) { }
            }
            case "press" -> {
                String label = String.join(" ", Arrays.asList(a).subList(1, a.length));
                Button button = screen().children().stream().filter(b -> b.getMessage().getString().equals(label))
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("no button " + label));
                if (!button.active) { throw new IllegalArgumentException("button " + label + " is inactive"); }
                button.onPress();
            }
            case "close" -> {
                if (screen() instanceof AbstractContainerScreen<?>) { player.closeContainer(); } else { screen().onClose(); }
            }
            case "screen" -> {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                boolean mouse = a.length > 2;
                screen().extractRenderState(graphics, mouse ? Integer.parseInt(a[1]) : -1, mouse ? Integer.parseInt(a[2]) : -1, 0.0F);
                show("screen " + screen().getClass().getSimpleName());
                graphics.drawn.forEach(Host::show);
            }
            case "tick" -> {
                // Each step advances the server once and then the client once, in lockstep, where
                // the real client and server run on separate threads.
                for (int i = Integer.parseInt(a[1]); i > 0; i--) { server.tickServer(); clientTick(); }
            }
            case "time" -> level.setDayTime(Long.parseLong(a[1]));
            case "hurt" -> pup().hurtServer(level, new DamageSource(DamageTypes.PLAYER_ATTACK, player), Float.parseFloat(a[1]));
            case "kill" -> pup().hurtServer(level, new DamageSource(DamageTypes.GENERIC_KILL, null), Float.MAX_VALUE);
            case "reload" -> level.getEntities().stream().filter(e -> e instanceof Mob).forEach(this::reload);
            case "render" -> level.getEntities().stream().filter(e -> e instanceof Mob).forEach(this::render);
            case "config" -> minecraft.setScreen(modMenu.getModConfigScreenFactory().create(minecraft.screen));
            case "status" -> status(inventory);
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private static BlockPos pos(String[] a, int from) { return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2])); }

    private static <T> T find(Registry<T> registry, String name) {
        return Objects.requireNonNull(registry.getValue(Identifier.parse(name)), "unknown name " + name);
    }

    /** The pup nearest the player. */
    public Mob pup() {
        return level.getEntities().stream().filter(e -> e instanceof Mob).map(e -> (Mob) e)
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(player))).orElseThrow(() -> new IllegalArgumentException("no pup"));
    }

    private Screen screen() { return Objects.requireNonNull(minecraft.screen, "no screen is open"); }

    /** The open server menu's slots and data reach the client menu, as the network would send them; then the screen ticks. */
    private void clientTick() {
        // Every non-inventory slot and every data int is copied on each client tick, whereas
        // Minecraft sends only what changed.
        if (player.containerMenu != null && minecraft.screen instanceof AbstractContainerScreen<?> screen) { player.containerMenu.copyTo(screen.getMenu(), player.getInventory()); }
        if (minecraft.screen != null) { minecraft.screen.tick(); }
    }

    /** Saves a mob and loads it again, as leaving and rejoining the world would. */
    private void reload(Entity entity) {
        ValueOutput saved = new ValueOutput();
        entity.saveWithoutId(saved);
        entity.discard();
        Entity copy = entity.getType().create(level, EntitySpawnReason.LOAD);
        copy.load(new ValueInput(saved));
        level.addFreshEntity(copy);
        show("reloaded " + copy.getDisplayName().getString());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render(Entity entity) {
        EntityRendererProvider provider = EntityRendererRegistry.PROVIDERS.get(entity.getType());
        MobRenderer renderer = (MobRenderer) provider.create(new EntityRendererProvider.Context(EntityModelLayerRegistry.LAYERS));
        LivingEntityRenderState state = (LivingEntityRenderState) renderer.createRenderState();
        renderer.extractRenderState(entity, state, 0.0F);
        renderer.getModel().setupAnim(state);
        Identifier texture = renderer.getTextureLocation(state);
        boolean present = Host.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        show("render " + entity.getDisplayName().getString() + " texture " + texture + (present ? "" : " MISSING"));
        showParts("", renderer.getModel().root());
    }

    private void showParts(String prefix, ModelPart part) {
        part.children().forEach((name, child) -> {
            show(String.format(Locale.ROOT, "  %-15s y=%5.2f rot=%5.2f,%5.2f,%5.2f", prefix + name, child.y, child.xRot, child.yRot, child.zRot));
            showParts(prefix + name + ".", child);
        });
    }

    private void status(Inventory inventory) {
        for (Entity entity : level.getEntities()) {
            if (entity instanceof ListenerPup pup) {
                show(String.format(Locale.ROOT, "pup at %s health %.1f searches %d phase %d action %d sitting %s target %s name %s",
                        pup.position(), pup.getHealth(), pup.searchesLeft(), pup.searchPhase(), pup.getAction(), pup.isInSittingPose(),
                        pup.searchTarget() == null ? "-" : pup.searchTarget().toShortString(), pup.getDisplayName().getString()));
            } else if (entity instanceof ItemEntity item) { show("on the ground: " + item.getItem() + " at " + item.position()); }
        }
        show(String.format(Locale.ROOT, "player at %s, day time %d", player.position(), level.getDayTime()));
        for (int i = 0; i < 36; i++) {
            if (!inventory.getItem(i).isEmpty()) { show("  slot " + i + ": " + inventory.getItem(i)); }
        }
    }
}
