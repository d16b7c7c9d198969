package com.example.dropconfirm;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Main entry point for the Drop Confirm mod.
 *
 * <p>Registers the client-side {@code ModConfigSpec} so the configuration
 * file is managed automatically.
 */
@Mod(DropConfirmMod.MOD_ID)
public class DropConfirmMod {

    public static final String MOD_ID = "dropconfirm";

    /**
     * The config is registered as CLIENT, so each client keeps its own file; DropConfirmConfig
     * handles its load and reload events.
     */
    public DropConfirmMod(IEventBus modEventBus, ModContainer modContainer) {
        // Register the client config file.  Events are handled by @EventBusSubscriber.
        modContainer.registerConfig(ModConfig.Type.CLIENT, DropConfirmConfig.SPEC);
    }
}
