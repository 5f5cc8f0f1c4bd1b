// Stand-in for Forge 1.20.1 (stubs/): the loader's part in starting a mod and its configs.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.locale.Language;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Map<Class<?>, FMLJavaModLoadingContext> LOADED = new LinkedHashMap<>();

    private ModLoader() {}

    /**
     * Loads a mod as Forge does: constructs its {@code @Mod} class with its context, registers its
     * {@code @Mod.EventBusSubscriber} classes on their buses, then runs registration, capabilities,
     * the creative tabs and the client's tooltip factories. A mod loads once; later calls return
     * its context.
     */
    public static synchronized FMLJavaModLoadingContext load(Class<?> modClass) {
        FMLJavaModLoadingContext loaded = LOADED.get(modClass);
        if (loaded != null) return loaded;
        String modId = modClass.getAnnotation(Mod.class).value();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        Language.load(modId);
        IEventBus modBus = context.getModEventBus();
        try {
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            for (String name : classNames(modClass)) {
                Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null || !List.of(subscriber.value()).contains(FMLEnvironment.dist)
                        || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        } catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load " + modId, e);
        }
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        for (CreativeModeTab tab : CreativeModeTabs.TABS) modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent(ClientTooltipComponent.FACTORIES));
        LOADED.put(modClass, context);
        return context;
    }

    /** The name of every class in the mod class's package and below, from its class folder. */
    private static List<String> classNames(Class<?> modClass) throws java.io.IOException, java.net.URISyntaxException {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            return files.map(file -> root.relativize(file).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                    .sorted().toList();
        }
    }

    /**
     * Loads every mod's SERVER configs from {@code serverConfigDir/<modid>-server.toml}, where that
     * file exists, and posts {@link ModConfigEvent.Loading} on the mod's bus.
     */
    public static synchronized void loadServerConfigs(Path serverConfigDir) {
        for (FMLJavaModLoadingContext context : LOADED.values()) {
            for (ModConfig config : context.configs) {
                if (config.getType() != ModConfig.Type.SERVER) continue;
                Path file = serverConfigDir.resolve(config.getFileName());
                config.getSpec().load(Files.exists(file)
                        ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : Config.inMemory());
                context.getModEventBus().post(new ModConfigEvent.Loading(config));
            }
        }
    }
}
