package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's button, its own builder. */
public record Button(Component message, OnPress onPress, int x, int y, int width, int height) {

    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress, 0, 0, 0, 0); }

    public Button bounds(int x, int y, int width, int height) { return new Button(message, onPress, x, y, width, height); }

    public Button build() { return this; }

    /**
     * Any point in the bounds presses here, with no active, visible or mouse-button check as in
     * the game.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        boolean over = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (over) onPress.onPress(this);
        return over;
    }

    public void render(GuiGraphics gfx) {
        gfx.renderOutline(x, y, width, height, 0xFFFFFFFF);
        gfx.drawCenteredString(Minecraft.getInstance().font, message, x + width / 2, y + 6, 0xFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
