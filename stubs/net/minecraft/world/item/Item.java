package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's item. */
public record Item(ResourceLocation id) {}
