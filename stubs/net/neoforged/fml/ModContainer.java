package net.neoforged.fml;

import java.util.*;

import net.neoforged.bus.api.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in for NeoForge's mod container. */
public record ModContainer(String modId, IEventBus eventBus, List<ModConfig> configs) {

    public ModContainer(String modId) { this(modId, BusBuilder.builder().build(), new ArrayList<>()); }

    /**
     * Only appends to configs; NeoForge also tracks it for loading.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
}
