package net.neoforged.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.ModClassLoader;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in for NeoForge's loading of the mods that META-INF/neoforge.mods.toml names. */
public final class ModLoader {

    private static final List<ModContainer> MODS = new ArrayList<>();

    public static void load() throws Exception {
        if (!MODS.isEmpty()) return;
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL modsToml = loader.getResource(ModClassLoader.MODS_TOML);
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.toList()) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                // Classes in Mixin packages are skipped because Mixin refuses to let mixin classes
                // be loaded directly.
                if (name.endsWith(".class") && ModClassLoader.mixinPackages().stream().noneMatch(name::startsWith)) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        for (Config info : new TomlParser().parse(modsToml).<List<Config>>get("mods")) {
            ModContainer mod = new ModContainer(info.get("modId"));
            Component.loadLanguage(mod.modId());
            for (Class<?> type : classes) {
                Mod main = type.getAnnotation(Mod.class);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (main != null && main.value().equals(mod.modId())) {
                    type.getConstructor(IEventBus.class, ModContainer.class).newInstance(mod.eventBus(), mod);
                }
                if (subscriber != null && subscriber.modid().equals(mod.modId())) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? mod.eventBus() : NeoForge.EVENT_BUS).register(type);
                }
            }
            MODS.add(mod);
            System.out.println("loaded mod " + mod.modId() + " " + info.get("version"));
        }
        loadConfigs(false);
    }

    /** Reads the config files, posting ModConfigEvent.Loading, or Reloading on a reload. */
    public static void loadConfigs(boolean reload) {
        for (ModContainer mod : MODS) {
            for (ModConfig config : mod.configs()) {
                Path file = Path.of("config", config.getFileName());
                // READ_NOTHING makes a missing file parse as an empty config instead of failing.
                config.getSpec().load(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
                mod.eventBus().post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
            }
        }
    }
}
