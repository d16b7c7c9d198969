package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Stand-in for the game's registries: items are made when their id is first asked for. */
public final class BuiltInRegistries {

    public static final ItemRegistry ITEM = new ItemRegistry();

    public static final class ItemRegistry {

        private final Map<ResourceLocation, Item> items = new HashMap<>();

        public Item get(ResourceLocation id) { return items.computeIfAbsent(id, Item::new); }

        public ResourceLocation getKey(Item item) { return item.id(); }
    }
}
