package net.minecraft.client.player;

import java.util.*;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the client's player: 36 slots (0 to 8 the hotbar) and their menu, container 0. */
public class LocalPlayer {

    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(0, items) {};
    public int selected;

    public ItemStack getMainHandItem() { return items.get(selected); }

    public void add(ItemStack stack) {
        int slot = items.indexOf(ItemStack.EMPTY);
        if (slot >= 0) items.set(slot, stack);
    }

    public ItemStack removeItem(int slot, int count) {
        ItemStack removed = items.get(slot).split(count);
        if (items.get(slot).isEmpty()) items.set(slot, ItemStack.EMPTY);
        return removed;
    }

    /**
     * Items leave the selected slot and are printed here, with no packet to a server as the game's
     * player sends.
     */
    public boolean drop(boolean fullStack) {
        ItemStack dropped = removeItem(selected, fullStack ? Integer.MAX_VALUE : 1);
        if (!dropped.isEmpty()) System.out.println("dropped " + dropped);
        return !dropped.isEmpty();
    }
}
