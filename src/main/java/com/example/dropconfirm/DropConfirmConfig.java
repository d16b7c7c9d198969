package com.example.dropconfirm;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Config for the Drop-Confirm mod using NeoForge's {@link ModConfigSpec}.
 *
 * <p>The only user-configurable option is an <b>extra list</b> of item IDs
 * that should always require drop-confirmation, in addition to the built-in
 * rare-item detection (enchanted items, netherite, elytra, totem, etc.).
 *
 * <p>The cached set ({@link #getExtraItemIds()}) is rebuilt automatically
 * when the config file is loaded or reloaded.
 */
@EventBusSubscriber(modid = DropConfirmMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public final class DropConfirmConfig {

    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    /** User-defined extra item IDs (e.g. "minecraft:diamond"). */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_PROTECTED_ITEMS;

    /** Cached set of normalised IDs — rebuilt on config load/reload. */
    private static Set<String> extraItemIds;

    static {
        BUILDER.comment("Drop Confirm \u2014 client configuration");

        // Values defined between push and pop are stored under the [protection] section of the
        // config file.
        BUILDER.push("protection");

        // The validator rejects only entries that are not strings or that contain no colon;
        // whether the item exists is never checked.
        EXTRA_PROTECTED_ITEMS = BUILDER
                .comment(
                        "Extra item IDs that should always require drop-confirmation.",
                        "Format: \"modid:item_name\"  (e.g. \"minecraft:diamond\")",
                        "These are IN ADDITION to the built-in rare-item detection",
                        "(enchanted items, netherite, elytra, totem, etc.).",
                        "",
                        "Leave the list empty [] to use only the built-in detection."
                )
                .defineListAllowEmpty(
                        "extraProtectedItems",
                        Collections.emptyList(),
                        entry -> entry instanceof String s && s.contains(":")
                );

        BUILDER.pop();

        SPEC = BUILDER.build();

        // Starts as an empty set so getExtraItemIds never returns null before the first config
        // event arrives.
        extraItemIds = Set.of();
    }

    // ── Accessors ────────────────────────────────────────────────────────────

    /** Returns the cached set of extra protected item IDs (never null). */
    public static Set<String> getExtraItemIds() {
        return extraItemIds;
    }

    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent event) {
        // This handler gets every ModConfigEvent on the mod bus, so it rebuilds only for events
        // about this spec.
        if (event.getConfig().getSpec() == SPEC) {
            rebuildCache();
        }
    }

    private static void rebuildCache() {
        List<? extends String> raw = EXTRA_PROTECTED_ITEMS.get();
        Set<String> ids = new HashSet<>(raw.size());
        for (String entry : raw) {
            // Entries are trimmed and lower-cased, so " Minecraft:Diamond" becomes
            // "minecraft:diamond", and duplicates collapse into one entry.
            ids.add(entry.trim().toLowerCase());
        }
        // The finished set is published in a single assignment, so readers never see a partly
        // filled set and cannot change it.
        extraItemIds = Collections.unmodifiableSet(ids);
    }
}
