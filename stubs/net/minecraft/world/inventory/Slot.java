package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/** Stand-in for a menu's slot. */
public class Slot {

    private final List<ItemStack> container;
    /**
     * Also the container index here, unlike the game's Slot.
     */
    public final int index;

    public Slot(List<ItemStack> container, int index) {
        this.container = container;
        this.index = index;
    }

    public ItemStack getItem() { return container.get(index); }

    public boolean hasItem() { return !getItem().isEmpty(); }
}
