// The stand-in host: loads the mod as Forge does (mods.toml, @Mod, @Mod.EventBusSubscriber, the registry and setup
// events), then plays the player's commands from a script file or standard input against one stand-in world.
package standin;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
    /**
     * RegisterEvent goes out only for these six registries, in this order; Forge posts it for
     * every registry, so a DeferredRegister on any other one, such as entity types, is not filled
     * by this loading.
     */
    private static final String[] REGISTRIES = {"block", "item", "block_entity_type", "sound_event", "particle_type", "creative_mode_tab"};
    private static final String[] REGISTRY_NAMES = {"blocks", "items", "block entity types", "sound events", "particle types", "creative mode tabs"};
    private static final List<String> OUTPUT = new ArrayList<>();
    private static List<String> loadOutput;

    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level);

    /** A fresh world with one player, feet at 0.5 100 0.5; the mod is loaded first if it is not yet. */
    public Game() {
        load();
        player.m_6021_(0.5, 100, 0.5);
        level.addFreshEntity(player);
        Minecraft.m_91087_().f_91061_.clearParticles();
    }

    public static void main(String[] args) throws IOException {
        Game game = new Game();
        try (BufferedReader in = args.length > 0 ? Files.newBufferedReader(Path.of(args[0])) : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) game.execute(line);
        }
    }

    /** Prints a line of what happens, and keeps it for run(). */
    public static void say(String line) {
        synchronized (OUTPUT) {
            OUTPUT.add(line);
        }
        System.out.println(line);
    }

    /** Plays the script's commands, one a line, and returns what they printed. */
    public List<String> run(String script) {
        int from;
        synchronized (OUTPUT) {
            from = OUTPUT.size();
        }
        script.lines().forEach(this::execute);
        synchronized (OUTPUT) {
            return new ArrayList<>(OUTPUT.subList(from, OUTPUT.size()));
        }
    }

    // Forge's part: load the mod once.

    /** Loads the mod as Forge does, once; returns what the loading printed. */
    public static synchronized List<String> load() {
        if (loadOutput != null) return loadOutput;
        int from = OUTPUT.size();
        try {
            loadMod();
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot load the mod", e);
        }
        synchronized (OUTPUT) {
            loadOutput = List.copyOf(OUTPUT.subList(from, OUTPUT.size()));
        }
        return loadOutput;
    }

    private static void loadMod() throws ReflectiveOperationException, IOException, URISyntaxException {
        List.of(Blocks.f_50016_, Items.AIR, EntityType.PIG);
        URL modsToml = Game.class.getResource("/META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        Path tomlPath = Path.of(modsToml.toURI());
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(tomlPath));
        if (!modIdLine.find()) throw new IllegalStateException("No modId in " + modsToml);
        String modId = modIdLine.group(1);
        Path root = tomlPath.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                classes.add(Class.forName(name, false, Game.class.getClassLoader()));
            }
        }
        ModLoadingContext.get().setActiveModId(modId);
        EventBus modBus = (EventBus) FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getDeclaredConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The Dist list in value() is not read, so a subscriber is registered whatever sides
            // it names; Forge registers it only when the running side is among them.
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        StringBuilder counts = new StringBuilder("[load] " + modId + ":");
        for (int i = 0; i < REGISTRIES.length; i++) {
            Registry<?> registry = Registry.of(REGISTRIES[i]);
            modBus.post(new RegisterEvent(registry));
            long count = registry.entries().keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).count();
            counts.append(i == 0 ? " " : ", ").append(count).append(' ').append(REGISTRY_NAMES[i]);
        }
        say(counts.toString());
        for (ModConfig config : ModLoadingContext.get().configs()) say("[config] " + config.fileName() + " " + config.type());
        modBus.post(new FMLCommonSetupEvent());
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runQueuedWork();
        modBus.post(new RegisterParticleProvidersEvent());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    // The player's part: one command a line.

    public void execute(String line) {
        String command = line.contains("#") ? line.substring(0, line.indexOf('#')).trim() : line.trim();
        if (command.isEmpty()) return;
        String[] a = command.split("\\s+");
        try {
            switch (a[0]) {
                case "place" -> place(lookup(ForgeRegistries.BLOCKS, a[1]), pos(a, 2), a.length > 5 ? Direction.valueOf(a[5].toUpperCase()) : Direction.NORTH);
                case "hold" -> player.setMainHand(a[1].equals("nothing") ? ItemStack.f_41583_ : new ItemStack(lookup(ForgeRegistries.ITEMS, a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
                case "wear" -> player.m_150109_().armor.set(2, new ItemStack(lookup(ForgeRegistries.ITEMS, a[1])));
                case "sneak" -> player.setSneaking(onOff(a[1]));
                case "creative" -> player.setCreative(onOff(a[1]));
                case "use" -> use(pos(a, 1));
                case "break" -> breakBlock(pos(a, 1));
                case "explode" -> {
                    BlockState state = level.m_8055_(pos(a, 1));
                    state.m_60734_().onBlockExploded(state, level, pos(a, 1), new Explosion());
                }
                case "power" -> power(pos(a, 1), Integer.parseInt(a[4]));
                case "tp" -> player.m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                case "spawn" -> lookup(ForgeRegistries.ENTITY_TYPES, a[1]).m_262496_(level, pos(a, 2), MobSpawnType.SPAWNER);
                case "put" -> put(pos(a, 1), Integer.parseInt(a[4]), new ItemStack(lookup(ForgeRegistries.ITEMS, a[5]), Integer.parseInt(a[6])));
                case "close" -> player.closeContainer();
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
                }
                case "wait" -> Thread.sleep(Long.parseLong(a[1]));
                case "reload" -> level.blockEntities().forEach(this::reload);
                case "show" -> show(pos(a, 1));
                case "player" -> say("player at " + player.position() + " motion " + player.m_20184_() + " hand " + player.m_21205_() + " chest " + player.m_150109_().m_36052_(2).m_41720_());
                case "entities" -> level.entities().stream().filter(e -> e != player).forEach(e -> say(e.toString()));
                case "tab" -> Registry.<CreativeModeTab>of("creative_mode_tab").entries().forEach(this::showTab);
                case "particle" -> particle(lookup(ForgeRegistries.PARTICLE_TYPES, a[1]), new StringReader(command), command.indexOf(a[1]) + a[1].length());
                case "particles" -> Minecraft.m_91087_().f_91061_.particles().forEach(p -> say(p.toString()));
                default -> throw new IllegalArgumentException("unknown command " + a[0]);
            }
        } catch (RuntimeException | CommandSyntaxException e) {
            say("error: " + (e instanceof ArrayIndexOutOfBoundsException ? "missing argument in '" + command + "'" : e.getMessage()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static <T> T lookup(Registry<T> registry, String id) {
        T entry = registry.get(ResourceLocation.parse(id));
        if (entry == null) throw new IllegalArgumentException("unknown id " + id);
        return entry;
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static boolean onOff(String value) {
        if (!value.equals("on") && !value.equals("off")) throw new IllegalArgumentException("expected on or off, not " + value);
        return value.equals("on");
    }

    private void place(Block block, BlockPos pos, Direction facing) {
        player.setLookDirection(facing);
        BlockState state = block.m_5573_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, hitOn(pos, facing.m_122424_())));
        if (state == null || !state.m_60734_().m_7898_(state, level, pos)) {
            say("cannot place " + block + " at " + pos);
            return;
        }
        level.m_7731_(pos, state, 3);
        Item item = ForgeRegistries.ITEMS.get(ForgeRegistries.BLOCKS.getKey(block));
        // setPlacedBy gets a new one-item stack of the block's item rather than the stack the
        // player holds, so a held stack's name or tag does not reach it as it would in the game.
        block.m_6402_(level, pos, state, player, new ItemStack(item == null ? Items.AIR : item));
        say("placed " + block + " at " + pos);
    }

    private static BlockHitResult hitOn(BlockPos pos, Direction face) {
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
    }

    /** As the game does a right click on the top face: the block first (unless sneaking with something in hand), then the item. */
    private void use(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        ItemStack stack = player.m_21205_();
        BlockHitResult hit = hitOn(pos, Direction.UP);
        InteractionResult result = InteractionResult.PASS;
        if (!player.m_6144_() || stack.m_41619_()) result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
        // The game goes on to Item.use when useOn passes, and tries the off hand after the main
        // hand; neither happens here.
        if (!result.consumesAction()) result = stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        say("use " + pos + ": " + result);
    }

    private void breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) throw new IllegalArgumentException("nothing to break at " + pos);
        // willHarvest here is simply not creative, and drops come from dropResources; the game
        // asks whether the player can harvest the block with the held tool and drops through
        // playerDestroy.
        boolean removed = state.m_60734_().onDestroyedByPlayer(state, level, pos, player, !player.m_7500_(), FluidState.EMPTY);
        if (removed && !player.m_7500_()) state.m_60734_().dropResources(level, pos);
        say("broke " + state.m_60734_() + " at " + pos);
    }

    private void power(BlockPos pos, int strength) {
        if (strength < 0 || strength > 15) throw new IllegalArgumentException("redstone strength must be 0 to 15, not " + strength);
        level.setRedstoneSource(pos, strength);
        BlockState state = level.m_8055_(pos);
        // neighborChanged gets air as the changed block and the block's own position as where the
        // change came from; in the game these are the neighbor that changed and its position.
        state.m_60734_().m_6861_(state, level, pos, Blocks.f_50016_, pos, false);
    }

    private void put(BlockPos pos, int slot, ItemStack stack) {
        if (!(level.m_7702_(pos) instanceof Container container)) throw new IllegalArgumentException("no container at " + pos);
        container.m_6836_(slot, stack);
    }

    private void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
        level.advanceTime();
        for (BlockEntity blockEntity : level.blockEntities()) {
            if (level.m_7702_(blockEntity.m_58899_()) == blockEntity) tickBlockEntity(blockEntity);
        }
        for (Entity entity : level.entities()) {
            // Only living entities are handled, and for them only the event and block contact; no
            // entity's own tick method is called here, while the game ticks every entity.
            if (!(entity instanceof LivingEntity living)) continue;
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
            BlockPos feet = living.m_20183_();
            BlockState atFeet = level.m_8055_(feet);
            // Only the block at the feet position gets entityInside; the game calls it for every
            // block the entity's box overlaps.
            if (atFeet.m_60734_() instanceof PressurePlateBlock plate) plate.entityInside(atFeet, level, feet, living);
            if (living.m_20096_()) {
                BlockPos under = BlockPos.m_274561_(living.position().f_82479_, living.position().f_82480_ - 0.2, living.position().f_82481_);
                level.m_8055_(under).m_60734_().m_141947_(level, under, level.m_8055_(under), living);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        Minecraft.m_91087_().f_91061_.tick();
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.m_58900_();
        if (!(state.m_60734_() instanceof EntityBlock entityBlock)) return;
        BlockEntityTicker<T> ticker = entityBlock.m_142354_(level, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(level, blockEntity.m_58899_(), state, blockEntity);
    }

    /** As a saved world is loaded: the saved tag goes into a fresh block entity. */
    private void reload(BlockEntity blockEntity) {
        BlockState state = level.m_8055_(blockEntity.m_58899_());
        BlockEntity fresh = ((EntityBlock) state.m_60734_()).m_142194_(blockEntity.m_58899_(), state);
        fresh.m_142466_(blockEntity.saveWithoutMetadata());
        level.setBlockEntity(fresh);
    }

    private void show(BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        say(level.m_8055_(pos) + " power=" + level.m_277086_(pos) + (blockEntity == null ? "" : " " + blockEntity.saveWithoutMetadata()));
    }

    private void showTab(ResourceLocation id, CreativeModeTab tab) {
        // The list is taken before the event is posted, and the event here has no way to add
        // items, so only the tab's own entries print; in Forge, items accepted during the event
        // join the tab.
        List<ItemStack> items = tab.buildContents();
        ((EventBus) FMLJavaModLoadingContext.get().getModEventBus()).post(new BuildCreativeModeTabContentsEvent(tab));
        say("[tab] " + id + " \"" + tab.getDisplayName().getString() + "\" icon " + tab.getIconItem().m_41720_());
        items.forEach(stack -> say("  " + stack.m_41720_() + " \"" + stack.m_41786_().getString() + "\""));
    }

    /** The /particle command: the options read from the command, sent to the client and made there at x y z. */
    private <T extends ParticleOptions> void particle(ParticleType<T> type, StringReader reader, int cursor) throws CommandSyntaxException {
        reader.setCursor(cursor);
        T options = type.getDeserializer().m_5739_(type, reader);
        String[] xyz = reader.getRemaining().trim().split("\\s+");
        if (xyz.length != 3) throw new IllegalArgumentException("expected x y z after the particle's options");
        double x = Double.parseDouble(xyz[0]), y = Double.parseDouble(xyz[1]), z = Double.parseDouble(xyz[2]);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        options.m_7711_(buffer);
        T received = type.getDeserializer().m_6507_(type, buffer);
        ParticleEngine engine = Minecraft.m_91087_().f_91061_;
        engine.createParticle(received, x, y, z, 0, 0, 0);
        say("[particle] " + received.m_5942_() + " at " + x + " " + y + " " + z);
    }
}
