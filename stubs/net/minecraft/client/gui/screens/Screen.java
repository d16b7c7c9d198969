package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Minecraft.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's screen. */
public abstract class Screen {

    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public static boolean hasControlDown() { return Minecraft.getInstance().isControlDown(); }

    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() {}

    protected void addRenderableWidget(Button button) { buttons.add(button); }

    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) { buttons.forEach(b -> b.render(gfx)); }

    public void renderBackground(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        gfx.fill(0, 0, width, height, 0x80000000);
    }

    /**
     * Every key returns false here; the game's Screen closes itself on Escape.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return buttons.stream().anyMatch(b -> b.mouseClicked(mouseX, mouseY));
    }

    public boolean isPauseScreen() { return true; }
}
