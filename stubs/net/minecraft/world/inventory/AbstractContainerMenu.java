package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.item.ItemStack;

/** Stand-in for the game's container menu: a slot for each slot of its container. */
public abstract class AbstractContainerMenu {

    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();

    protected AbstractContainerMenu(int containerId, List<ItemStack> container) {
        this.containerId = containerId;
        for (int i = 0; i < container.size(); i++) slots.add(new Slot(container, i));
    }
}
