package net.minecraft.world.inventory;

/** Stand-in for the game's inventory clicks. */
public enum ClickType { THROW }
