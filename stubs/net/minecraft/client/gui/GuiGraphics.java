package net.minecraft.client.gui;

import net.minecraft.client.Minecraft.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the game's drawing: prints each draw call. */
public class GuiGraphics {

    /**
     * Each draw call here only prints its arguments and draws nothing, unlike the game's
     * GuiGraphics.
     */
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        System.out.printf("fill %d,%d to %d,%d #%08X%n", minX, minY, maxX, maxY, color);
    }

    public void renderOutline(int x, int y, int width, int height, int color) {
        System.out.printf("outline %d,%d %dx%d #%08X%n", x, y, width, height, color);
    }

    public void renderItem(ItemStack stack, int x, int y) { System.out.printf("item %s at %d,%d%n", stack, x, y); }

    /** The count is printed with the item. */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {}

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        System.out.printf("text \"%s\" at %d,%d #%08X%n", text, x, y, color);
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x - font.width(text.getString()) / 2, y, color, true);
    }
}
