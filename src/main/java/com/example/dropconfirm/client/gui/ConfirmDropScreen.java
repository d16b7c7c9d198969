package com.example.dropconfirm.client.gui;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Modal confirmation dialogue for dropping a rare item.
 *
 * <p>Shows the item being dropped along with two options:</p>
 * <ul>
 *   <li><b>Confirm</b> – proceeds with the drop</li>
 *   <li><b>Cancel</b>  – returns to the previous screen</li>
 * </ul>
 */
public class ConfirmDropScreen extends Screen {

    /**
     * init and render both centre the panel with the same formula, so these sizes drive both the
     * button positions and the panel.
     */
    private static final int BG_WIDTH  = 220;
    private static final int BG_HEIGHT = 100;

    @Nullable
    private final Screen previousScreen;
    private final ItemStack itemStack;
    private final Runnable onConfirm;

    /**
     * Creates a new confirmation screen.
     *
     * @param previousScreen the screen to return to on cancel/completion
     * @param itemStack      the item that will be dropped
     * @param onConfirm      callback executed when the player confirms the drop
     */
    public ConfirmDropScreen(
            @Nullable Screen previousScreen,
            ItemStack itemStack,
            Runnable onConfirm
    ) {
        super(Component.translatable("screen.dropconfirm.title"));
        this.previousScreen = previousScreen;
        this.itemStack      = itemStack;
        this.onConfirm      = onConfirm;
    }

    @Override
    protected void init() {
        int bx = (this.width  - BG_WIDTH)  / 2;
        int by = (this.height - BG_HEIGHT) / 2;

        int btnW = 95;
        int btnH = 20;
        // The buttons sit 30 px above the panel bottom, which leaves 10 px below the 20 px-high
        // buttons.
        int btnY = by + BG_HEIGHT - 30;

        // Drop Anyway
        this.addRenderableWidget(
                Button.builder(
                    Component.translatable("button.dropconfirm.confirm"),
                    btn -> {
                        // The drop callback runs before the screen switches back; if
                        // previousScreen is null, setScreen closes the GUI.
                        this.onConfirm.run();
                        // Confirming also returns to the previous screen, the same as Cancel does.
                        this.minecraft.setScreen(this.previousScreen);
                    }
                )
                .bounds(bx + 10, btnY, btnW, btnH)
                .build()
        );

        // Cancel
        this.addRenderableWidget(
            Button.builder(
                    Component.translatable("button.dropconfirm.cancel"),
                    btn -> this.minecraft.setScreen(this.previousScreen)
            )
            .bounds(bx + BG_WIDTH - btnW - 10, btnY, btnW, btnH)
            .build()
        );
    }

    @Override
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // The background and panel are drawn first, and super.render comes last so the buttons
        // appear on top.
        this.renderBackground(gfx, mouseX, mouseY, partialTick);

        int bx = (this.width  - BG_WIDTH)  / 2;
        int by = (this.height - BG_HEIGHT) / 2;

        // Background panel
        gfx.fill(bx, by, bx + BG_WIDTH, by + BG_HEIGHT, 0xC0101010);
        gfx.renderOutline(bx, by, BG_WIDTH, BG_HEIGHT, 0xFF888888);

        // Title (red to signal danger)
        gfx.drawCenteredString(this.font, this.title, this.width / 2, by + 6, 0xFF5555);

        // Item icon centred below title
        int iconX = this.width / 2 - 8;
        // The icon is 16 px, so width / 2 - 8 centres it under the title.
        int iconY = by + 18;
        gfx.renderItem(this.itemStack, iconX, iconY);
        gfx.renderItemDecorations(this.font, this.itemStack, iconX, iconY);

        // Item name below icon
        gfx.drawCenteredString(this.font, this.itemStack.getDisplayName(),
                this.width / 2, by + 38, 0xFFFFFF);

        // Warning text
        gfx.drawCenteredString(this.font,
                Component.translatable("screen.dropconfirm.warning"),
                this.width / 2, by + 50, 0xAAAAAA);

        super.render(gfx, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running in single-player while the dialogue is open.
        return false;
    }
}
