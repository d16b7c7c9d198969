package net.neoforged.fml.config;

import java.util.Locale;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in for NeoForge's registered config. */
public record ModConfig(Type type, ModConfigSpec getSpec, String modId) {

    /**
     * NeoForge also has COMMON and SERVER.
     */
    public enum Type { CLIENT }

    public String getFileName() { return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }
}
