/*
 * Classes a stack as rare for drop confirmation: empty stacks never, enchanted stacks always, and
 * otherwise by the item's registry id against a netherite path test, a fixed id set and the
 * config's extra ids.
 */
package com.example.dropconfirm.util;

import java.util.Set;

import com.example.dropconfirm.DropConfirmConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Built-in rare-item detection plus the config's extra list. */
public final class RarityChecker {

    private static final Set<String> RARE_ITEM_IDS = Set.of(
            "minecraft:elytra",
            "minecraft:totem_of_undying",
            "minecraft:nether_star",
            "minecraft:dragon_egg",
            "minecraft:enchanted_golden_apple",
            "minecraft:beacon",
            "minecraft:trident",
            "minecraft:heart_of_the_sea"
    );

    private RarityChecker() {}

    public static boolean isRare(ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.isEnchanted()) return true;

        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Only the path is tested for netherite, so minecraft:netherite_scrap is rare while
        // minecraft:diamond is rare only if the config lists it.
        return id.getPath().contains("netherite")
                || RARE_ITEM_IDS.contains(id.toString())
                || DropConfirmConfig.getExtraItemIds().contains(id.toString());
    }
}
