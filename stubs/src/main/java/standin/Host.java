// Stand-in host: does Fabric Loader's part (the entrypoints of fabric.mod.json) and the game's, driven by typed commands.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pedro.silenciototal.entity.ListenerPup;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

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
        if (current != null) {
            current.server.stopServer();
        }
        current = this;
        if (modMenu == null) {
            modMenu = loadEntrypoints();
        }
        player.setPos(0.5, 64, 2.5);
        server.getPlayerList().placeNewPlayer(player);
    }

    public static void show(String line) {
        if (current != null) {
            current.shown.append(line).append('\n');
        }
    }

    private static ModMenuApi loadEntrypoints() {
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            for (var name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(name.getAsString())).onInitialize();
            }
            for (var name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
            }
            return (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the entrypoints of fabric.mod.json", e);
        }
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
        } catch (RuntimeException e) {
            show("error: " + (e.getMessage() == null ? e : e.getMessage()));
        }
        clientTick();
        return shown.toString();
    }

    private void command(String[] a) {
        switch (a[0]) {
            case "setblock" -> level.setBlock(pos(a, 1), block(a[4]).defaultBlockState(), 3);
            case "give" -> player.getInventory().add(new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "tp" -> player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "use" -> {
                Item item = item(a[1]);
                ItemStack stack = ItemStack.EMPTY;
                for (int i = 0; i < player.getInventory().getContainerSize() && stack.isEmpty(); i++) {
                    stack = player.getInventory().getItem(i).getItem() == item ? player.getInventory().getItem(i) : stack;
                }
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException("no " + a[1] + " in the inventory");
                }
                Direction face = Direction.valueOf(a[5].toUpperCase(Locale.ROOT));
                show("use: " + item.useOn(new UseOnContext(level, player, stack, pos(a, 2), face)));
            }
            case "interact" -> {
                player.setShiftKeyDown(a.length > 1 && a[1].equals("sneak"));
                show("interact: " + pup().interact(player, InteractionHand.MAIN_HAND));
                player.setShiftKeyDown(false);
            }
            case "click" -> {
                AbstractContainerMenu menu = menu();
                int slot = Integer.parseInt(a[1]);
                // A shift-click repeats while it moves something, as the game does.
                for (int i = 0; i < 64 && !menu.quickMoveStack(player, slot).isEmpty(); i++) {
                }
            }
            case "press" -> {
                String label = String.join(" ", List.of(a).subList(1, a.length));
                Button button = screen().children().stream().filter(b -> b.getMessage().getString().equals(label))
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("no button " + label));
                if (!button.active) {
                    throw new IllegalArgumentException("button " + label + " is inactive");
                }
                button.onPress();
            }
            case "close" -> {
                if (screen() instanceof AbstractContainerScreen<?>) {
                    player.closeContainer();
                } else {
                    screen().onClose();
                }
            }
            case "screen" -> {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                screen().extractRenderState(graphics, a.length > 2 ? Integer.parseInt(a[1]) : -1,
                        a.length > 2 ? Integer.parseInt(a[2]) : -1, 0.0F);
                show("screen " + screen().getClass().getSimpleName());
                graphics.drawn.forEach(Host::show);
            }
            case "tick" -> {
                for (int i = Integer.parseInt(a[1]); i > 0; i--) {
                    server.tickServer();
                    clientTick();
                }
            }
            case "time" -> level.setDayTime(Long.parseLong(a[1]));
            case "hurt" -> pup().hurtServer(level, new DamageSource(DamageTypes.PLAYER_ATTACK, player), Float.parseFloat(a[1]));
            case "kill" -> pup().hurtServer(level, new DamageSource(DamageTypes.GENERIC_KILL, null), Float.MAX_VALUE);
            case "reload" -> reload();
            case "render" -> level.getEntities().stream().filter(e -> e instanceof Mob).forEach(this::render);
            case "config" -> minecraft.setScreen(modMenu.getModConfigScreenFactory().create(minecraft.screen));
            case "status" -> status();
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static Block block(String name) {
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(name));
        if (block == null) {
            throw new IllegalArgumentException("unknown block " + name);
        }
        return block;
    }

    private static Item item(String name) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(name));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + name);
        }
        return item;
    }

    /** The pup nearest the player. */
    public Mob pup() {
        return level.getEntities().stream().filter(e -> e instanceof Mob).map(e -> (Mob) e)
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(player)))
                .orElseThrow(() -> new IllegalArgumentException("no pup"));
    }

    private Screen screen() {
        if (minecraft.screen == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return minecraft.screen;
    }

    private AbstractContainerMenu menu() {
        if (player.containerMenu == null) {
            throw new IllegalArgumentException("no menu is open");
        }
        return player.containerMenu;
    }

    /** The open server menu's slots and data reach the client menu, as the network would send them; then the screen ticks. */
    private void clientTick() {
        if (player.containerMenu != null && minecraft.screen instanceof AbstractContainerScreen<?> screen) {
            player.containerMenu.copyTo(screen.getMenu(), player.getInventory());
        }
        if (minecraft.screen != null) {
            minecraft.screen.tick();
        }
    }

    /** Saves every mob and loads it again, as leaving and rejoining the world would. */
    private void reload() {
        List<Entity> loaded = new ArrayList<>();
        for (Entity entity : level.getEntities()) {
            if (entity instanceof Mob) {
                ValueOutput saved = new ValueOutput();
                entity.saveWithoutId(saved);
                entity.discard();
                Entity copy = entity.getType().create(level, EntitySpawnReason.LOAD);
                copy.load(new ValueInput(saved));
                level.addFreshEntity(copy);
                loaded.add(copy);
            }
        }
        show("reloaded " + loaded.size() + " pup(s)");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render(Entity entity) {
        Map<ModelLayerLocation, ? extends Supplier<LayerDefinition>> layers = EntityModelLayerRegistry.LAYERS;
        EntityRendererProvider provider = EntityRendererRegistry.PROVIDERS.get(entity.getType());
        MobRenderer renderer = (MobRenderer) provider.create(new EntityRendererProvider.Context(layers));
        LivingEntityRenderState state = (LivingEntityRenderState) renderer.createRenderState();
        renderer.extractRenderState(entity, state, 0.0F);
        EntityModel model = renderer.getModel();
        model.setupAnim(state);
        Identifier texture = renderer.getTextureLocation(state);
        boolean present = Host.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        show("render " + entity.getDisplayName().getString() + " texture " + texture + (present ? "" : " MISSING"));
        showParts("", model.root());
    }

    private void showParts(String prefix, ModelPart part) {
        part.children().forEach((name, child) -> {
            show(String.format(Locale.ROOT, "  %s%-10s y=%5.2f z=%5.2f rot=%5.2f,%5.2f,%5.2f", prefix, name,
                    child.y, child.z, child.xRot, child.yRot, child.zRot));
            showParts(prefix + name + ".", child);
        });
    }

    private void status() {
        for (Entity entity : level.getEntities()) {
            if (entity instanceof ListenerPup pup) {
                show(String.format(Locale.ROOT, "pup at %s health %.1f searches %d phase %d action %d sitting %s target %s%s",
                        pup.position(), pup.getHealth(), pup.searchesLeft(), pup.searchPhase(), pup.getAction(),
                        pup.isInSittingPose(), pup.searchTarget() == null ? "-" : pup.searchTarget().toShortString(),
                        pup.getCustomName() == null ? "" : " name " + pup.getCustomName().getString()));
            } else if (entity instanceof ItemEntity item) {
                show("item on the ground: " + item.getItem() + " at " + item.position());
            }
        }
        show(String.format(Locale.ROOT, "player at %s, day time %d", player.position(), level.getDayTime()));
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            if (!player.getInventory().getItem(i).isEmpty()) {
                show("  slot " + i + ": " + player.getInventory().getItem(i));
            }
        }
    }
}
