package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game client, with an 854x480 window at GUI scale 2. */
public class Minecraft {

    public static final int KEY_Q = 81;
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window(854, 480, 2);
    public LocalPlayer player = new LocalPlayer();
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Screen screen;
    private boolean controlDown;

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }

    public boolean isControlDown() { return controlDown; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        // Printing the screen change to standard output is done only here; the game's setScreen
        // prints nothing.
        System.out.println(screen == null ? "screen closed" : "screen open: " + screen.getTitle().getString());
    }

    /** A key goes to the open screen; with none, the drop key drops from the hand (the stack with Ctrl). */
    public boolean keyPress(int key, boolean control) {
        controlDown = control;
        try {
            if (screen != null) return screen.keyPressed(key, 0, control ? 2 : 0);
            return options.keyDrop.matches(key, 0) && player.drop(control);
        } finally {
            controlDown = false;
        }
    }

    public record Window(int width, int height, int guiScale) {
        public int getGuiScaledWidth() { return width / guiScale; }
        public int getGuiScaledHeight() { return height / guiScale; }
    }

    public static class Options {
        public final KeyMapping keyDrop = new KeyMapping(KEY_Q);
    }

    public record KeyMapping(int key) {
        public boolean matches(int keyCode, int scanCode) { return keyCode == key; }
    }

    /** Text is 6 pixels a character wide. */
    public static class Font {
        /**
         * Every character counts 6 pixels here, unlike the game's font, which uses each glyph's
         * own width.
         */
        public int width(String text) { return text.length() * 6; }
    }
}
