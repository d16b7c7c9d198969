/*
 * Drives the loaded mod through Main.run commands and compares the printed lines, covering held
 * and plain drops, inventory throws, expiry, the HUD, config reloads, the dialog and
 * DropConfirmState.execute.
 */
package com.example.dropconfirm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DropConfirmTest {

    /**
     * ModLoader.load does nothing after its first call; resetting player and screen gives each
     * test an empty inventory and no open screen.
     */
    @BeforeEach
    void loadModForNewPlayer() throws Exception {
        ModLoader.load();
        Minecraft.getInstance().player = new LocalPlayer();
        Minecraft.getInstance().screen = null;
    }

    /**
     * System.out is swapped for a buffer only while the commands run, and restored in finally, so
     * the lines returned are this call's output alone.
     */
    private static List<String> play(String... commands) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            for (String command : commands) Main.run(command);
        } finally {
            System.setOut(stdout);
        }
        return out.toString().lines().toList();
    }

    @Test
    void hotbarDrop() throws Exception {
        // The enchanted stick in slot 0 needs two presses, the dirt in slot 1 drops on one, and
        // empty slot 2 drops nothing.
        play("give minecraft:stick 3 enchanted", "give minecraft:dirt 5");
        assertEquals(List.of("nothing dropped", "dropped 1 minecraft:stick (enchanted)", "drop key taken",
                "holding 5 minecraft:dirt", "dropped 1 minecraft:dirt", "drop key taken", "holding 0 minecraft:air",
                "nothing dropped"), play("q", "q", "select 1", "q", "select 2", "q"));
    }

    @Test
    void inventoryDrop() throws Exception {
        // The ctrl+q on netherite scrap is held, so the next q throws all 4 from slot 0 though
        // slot 1 is hovered; the stone then throws at once.
        play("give minecraft:netherite_scrap 4", "give minecraft:stone 3", "inventory", "hover 0", "ctrl+q", "hover 1");
        assertEquals(List.of("threw 4 minecraft:netherite_scrap from slot 0 of container 0", "drop key taken",
                "threw 1 minecraft:stone from slot 1 of container 0", "drop key taken"), play("q", "q"));
    }

    @Test
    void expiry() throws Exception {
        // 3.1 s outlasts the 3 s timeout, so the earlier press no longer counts and two more are
        // needed.
        play("give minecraft:beacon", "q");
        assertEquals(List.of("waited 3.1 s", "nothing dropped", "dropped 1 minecraft:beacon", "drop key taken"),
                play("wait 3.1", "render", "q", "q"));
    }

    @Test
    void hud() throws Exception {
        String frame = String.join("\n", play("give minecraft:elytra", "q", "render", "q"));
        assertTrue(frame.matches("(?s).*\"\\[minecraft:elytra]\".*\"Press the drop key again to drop\".*\"[23]\\.\\ds\".*"), frame);
    }

    @Test
    void clientConfig() throws Exception {
        // Entries are trimmed and lower-cased; diamond_sword, with no namespace, is left out.
        // Deleting the file in finally keeps later tests free of extra ids.
        Path file = Files.createDirectories(Path.of("config")).resolve("dropconfirm-client.toml");
        try {
            Files.writeString(file, "protection.extraProtectedItems = [\" Minecraft:Diamond \", \"diamond_sword\"]");
            play("give minecraft:diamond 3", "reload");
            assertEquals(Set.of("minecraft:diamond"), DropConfirmConfig.getExtraItemIds());
            assertEquals(List.of("nothing dropped", "dropped 1 minecraft:diamond", "drop key taken"), play("q", "q"));
            Files.writeString(file, "protection.extraProtectedItems = []");
            assertEquals(List.of("config reloaded", "dropped 1 minecraft:diamond", "drop key taken"), play("reload", "q"));
        } finally {
            Files.delete(file);
        }
    }

    @Test
    void confirmDropScreen() throws Exception {
        // The click at 120,145 runs the confirm action and returns to the inventory; the one at
        // 230,145 returns without running it.
        play("inventory");
        assertEquals(List.of("screen open: Drop this item?", "drop confirmed", "screen open: Inventory", "clicked",
                "screen open: Drop this item?", "screen open: Inventory", "clicked"),
                play("dialog", "click 120 145", "dialog", "click 230 145"));
    }

    @Test
    void executeClearsFirstAndMarksOnlyTheRunningDrop() {
        // The drop runs with nothing pending and executing set; a second execute runs nothing, and
        // a throwing drop still resets executing.
        List<Boolean> seen = new ArrayList<>();
        DropConfirmState.setPending(ItemStack.EMPTY,
                () -> seen.addAll(List.of(DropConfirmState.isPending(), DropConfirmState.isExecuting())));
        DropConfirmState.execute();
        DropConfirmState.execute();
        assertEquals(List.of(false, true), seen);
        DropConfirmState.setPending(ItemStack.EMPTY, () -> {
            throw new IllegalStateException();
        });
        assertThrows(IllegalStateException.class, DropConfirmState::execute);
        assertFalse(DropConfirmState.isExecuting() || DropConfirmState.isPending());
    }
}
