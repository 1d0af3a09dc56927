// Stand-in for Minecraft's main and Forge's mod loader: finds the mods, constructs them, posts the loading events, and prints what loaded.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.registries.DataPackRegistryEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    public static final Map<String, IEventBus> MOD_BUSES = new TreeMap<>();
    public static final Map<ResourceLocation, BakedModel> MODELS = new LinkedHashMap<>();
    public static Path gameDir = Paths.get("run");
    private static final ClassLoader LOADER = Launcher.class.getClassLoader();

    public static void main(String[] args) throws Exception {
        boot(args);
    }

    /** Loads the game once: program arguments --without MODID (repeatable) and --gameDir DIR. */
    public static synchronized void boot(String... args) throws Exception {
        if (!MOD_BUSES.isEmpty()) return;
        Set<String> without = new HashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--without")) without.add(args[i + 1]);
            else if (args[i].equals("--gameDir")) gameDir = Paths.get(args[i + 1]);
        }
        Bootstrap.bootStrap();
        Map<String, Class<?>> mods = new TreeMap<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (String className : classNames()) {
            Class<?> type = Class.forName(className, false, LOADER);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && !without.contains(mod.value())) mods.put(mod.value(), type);
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
        }
        ModList.get().setLoaded(mods.keySet());
        for (Map.Entry<String, Class<?>> mod : mods.entrySet()) {
            IEventBus bus = new EventBus();
            MOD_BUSES.put(mod.getKey(), bus);
            ModLoadingContext.get().activeModId = mod.getKey();
            ModLoadingContext.get().activeBus = bus;
            mod.getValue().getConstructor().newInstance();
        }
        for (Class<?> type : subscribers) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            IEventBus bus = MOD_BUSES.get(subscriber.modid());
            if (bus == null) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
        }
        // A single RegisterEvent goes to every mod bus for all registries at once, whereas Forge
        // fires one per registry and its listeners check which registry the event is for.
        postToMods(new RegisterEvent());
        DataPackRegistryEvent.NewRegistry dataPacks = postToMods(new DataPackRegistryEvent.NewRegistry());
        // Datapack registry entries are read here once at boot, from the classpath and only under
        // loaded mod ids, then decoded with a JSON function; in Forge they are decoded with a
        // Codec and loaded with a world's data packs.
        dataPacks.registries.forEach(Launcher::loadDataPackRegistry);
        // Every config is read from the config folder under the game folder at this point,
        // whatever its type, whereas Forge loads server configs per world when that world starts.
        for (ModConfig config : ModLoadingContext.get().configs) config.spec().load(gameDir.resolve("config").resolve(config.fileName()));
        // Each mod bus gets the setup event in turn, in mod id order, and the enqueued work runs
        // right after on this thread; Forge dispatches these events to mods in parallel.
        runEnqueued(postToMods(new FMLCommonSetupEvent()));
        runEnqueued(postToMods(new FMLClientSetupEvent()));
        bakeModels();
        buildCreativeTabs();
        print();
    }

    private static <E extends Event> E postToMods(E event) {
        MOD_BUSES.values().forEach(bus -> bus.post(event));
        return event;
    }

    private static void runEnqueued(ParallelDispatchEvent event) { event.enqueued.forEach(Runnable::run); }

    /** The classes under each classpath folder that holds a mods.toml. */
    private static List<String> classNames() throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(LOADER.getResources("META-INF/mods.toml"))) {
            Path root = Paths.get(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
                        .forEach(name -> names.add(name.substring(0, name.length() - 6).replace('/', '.').replace('\\', '.')));
            }
        }
        return names;
    }

    /** The files of a resource folder on the classpath, by file name. */
    public static Map<String, Path> listResources(String folder) throws IOException, URISyntaxException {
        Map<String, Path> files = new TreeMap<>();
        for (URL url : Collections.list(LOADER.getResources(folder))) {
            try (Stream<Path> list = Files.list(Paths.get(url.toURI()))) {
                list.forEach(file -> files.put(file.getFileName().toString(), file));
            }
        }
        return files;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadDataPackRegistry(ResourceKey<? extends Registry<?>> key, Function<JsonObject, ?> decoder) {
        Registry registry = Registry.of((ResourceKey) key);
        ResourceLocation name = key.m_135782_();
        try {
            for (String ns : ModList.get().getModIds()) {
                for (Map.Entry<String, Path> file : listResources("data/" + ns + "/" + name.getNamespace() + "/" + name.getPath()).entrySet()) {
                    try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(file.getValue()), StandardCharsets.UTF_8)) {
                        String id = file.getKey().replaceFirst("\\.json$", "");
                        registry.register(new ResourceLocation(ns, id), decoder.apply(JsonParser.parseReader(reader).getAsJsonObject()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Bakes each registered item's model from assets/<ns>/models/item/<path>.json, then lets mods change the result. */
    private static void bakeModels() {
        for (ResourceLocation id : ForgeRegistries.ITEMS.entries().keySet()) {
            ResourceLocation model = new ResourceLocation(id.getNamespace(), "models/item/" + id.getPath() + ".json");
            if (LOADER.getResource("assets/" + model.getNamespace() + "/" + model.getPath()) != null) {
                MODELS.put(new ModelResourceLocation(id, "inventory"), new SimpleBakedModel(model));
            }
        }
        postToMods(new ModelEvent.ModifyBakingResult(MODELS));
    }

    private static void buildCreativeTabs() {
        Registry<CreativeModeTab> tabs = Registry.of(Registries.CREATIVE_MODE_TAB);
        tabs.entries().forEach((id, tab) -> postToMods(new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.CREATIVE_MODE_TAB, id), tab)));
    }

    private static void print() {
        System.out.println("Loaded mods: " + String.join(", ", ModList.get().getModIds()));
        for (ModConfig config : ModLoadingContext.get().configs) {
            System.out.println("Config " + gameDir.resolve("config").resolve(config.fileName()) + ":");
            for (ForgeConfigSpec.ConfigValue<?> value : config.spec().getValues()) System.out.println("  " + value.path + " = " + value.get());
        }
        for (Registry<?> registry : Registry.all()) {
            List<ResourceLocation> ids = registry.entries().keySet().stream().filter(id -> id.getNamespace().equals("garderia")).toList();
            if (ids.isEmpty()) continue;
            System.out.println("Registry " + registry.key.m_135782_() + ": " + ids.size() + " garderia entries");
            ids.forEach(id -> System.out.println("  " + id));
        }
        Registry.of(Registries.CREATIVE_MODE_TAB).entries().forEach((id, tab) -> System.out.println("Creative tab " + id + ": " + tab.getDisplayItems()));
    }
}
