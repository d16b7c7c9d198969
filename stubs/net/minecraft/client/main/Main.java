package net.minecraft.client.main;

import java.util.*;

import com.example.dropconfirm.client.gui.ConfirmDropScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in client program: loads the mods, then does the game's part of each command on standard input. */
public final class Main {

    private static final String USAGE = "usage: give <item id> [count] [enchanted] | select <slot> | q | ctrl+q | inventory"
            + " | hover <slot> | render | click <x> <y> | esc | wait <seconds> | reload | dialog";

    public static void main(String[] args) throws Exception {
        ModLoader.load();
        System.out.println(USAGE);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                run(in.nextLine());
            } catch (RuntimeException e) {
                System.out.println(e + "\n" + USAGE);
            }
        }
    }

    /**
     * The game's Main has no run method and starts the client from its launch arguments; here each
     * call acts on one text command.
     */
    public static void run(String command) throws InterruptedException {
        Minecraft mc = Minecraft.getInstance();
        String[] words = command.trim().split("\\s+");
        switch (words[0]) {
            case "give" -> {
                // Any id works, as the registry here makes an item for any id, unlike the game's,
                // which gives air for unknown ones.
                ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(words[1])),
                        words.length > 2 ? Integer.parseInt(words[2]) : 1, words.length > 3 && words[3].equals("enchanted"));
                mc.player.add(stack);
                System.out.println("gave " + stack);
            }
            case "select" -> {
                mc.player.selected = Objects.checkIndex(Integer.parseInt(words[1]), 9);
                System.out.println("holding " + mc.player.getMainHandItem());
            }
            case "q", "ctrl+q" -> System.out.println(
                    mc.keyPress(Minecraft.KEY_Q, words[0].equals("ctrl+q")) ? "drop key taken" : "nothing dropped");
            case "inventory" -> mc.setScreen(new AbstractContainerScreen<>(mc.player.inventoryMenu, Component.literal("Inventory")) {});
            case "hover" -> System.out.println(
                    "hovering " + ((AbstractContainerScreen<?>) mc.screen).hoverSlot(Integer.parseInt(words[1])).getItem());
            case "render" -> {
                GuiGraphics gfx = new GuiGraphics();
                NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(gfx));
                if (mc.screen != null) mc.screen.render(gfx, 0, 0, 0);
            }
            case "click" -> System.out.println(mc.screen.mouseClicked(
                    Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0) ? "clicked" : "clicked nothing");
            case "esc" -> mc.setScreen(null);
            case "wait" -> {
                Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
                System.out.println("waited " + words[1] + " s");
            }
            case "reload" -> {
                ModLoader.loadConfigs(true);
                System.out.println("config reloaded");
            }
            case "dialog" -> mc.setScreen(new ConfirmDropScreen(
                    mc.screen, mc.player.getMainHandItem(), () -> System.out.println("drop confirmed")));
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }
}
