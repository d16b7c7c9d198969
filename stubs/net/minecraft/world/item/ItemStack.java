package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for the game's item stack. */
public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("air")), 0, false);

    private final Item item;
    private final boolean enchanted;
    private int count;

    public ItemStack(Item item, int count, boolean enchanted) {
        this.item = item;
        this.count = count;
        this.enchanted = enchanted;
    }

    /**
     * Only the count is checked here; the game's ItemStack also counts a stack of air as empty.
     */
    public boolean isEmpty() { return count <= 0; }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public boolean isEnchanted() { return enchanted; }

    public ItemStack copy() { return new ItemStack(item, count, enchanted); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(item, taken, enchanted);
    }

    /** The stand-in has no item names. */
    public Component getDisplayName() { return Component.literal("[" + item.id() + "]"); }

    @Override
    public String toString() { return count + " " + item.id() + (enchanted ? " (enchanted)" : ""); }
}
