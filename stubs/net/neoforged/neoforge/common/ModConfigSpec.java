package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.Config;

/** Stand-in for NeoForge's config spec; comments are dropped. */
public class ModConfigSpec {

    private final List<Consumer<Config>> loaders;

    private ModConfigSpec(List<Consumer<Config>> loaders) { this.loaders = loaders; }

    public void load(Config data) { loaders.forEach(loader -> loader.accept(data)); }

    public static class Builder {

        private final List<String> path = new ArrayList<>();
        private final List<Consumer<Config>> loaders = new ArrayList<>();

        /**
         * Comment text is ignored in this stub, unlike NeoForge, which writes it into the saved
         * config file.
         */
        public Builder comment(String... comment) { return this; }

        public Builder push(String name) { path.add(name); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(
                String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            ConfigValue<List<? extends T>> value = new ConfigValue<>();
            loaders.add(data -> value.value = data.get(valuePath) instanceof List<?> list
                    ? (List<? extends T>) list.stream().filter(elementValidator).toList() : defaultValue);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(loaders); }
    }

    public static class ConfigValue<T> {

        private T value;

        /**
         * Gives null before load in this stub, where NeoForge throws.
         */
        public T get() { return value; }
    }
}
