package com.example.dropconfirm.client;

import com.example.dropconfirm.DropConfirmMod;
import com.example.dropconfirm.DropConfirmState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * HUD renderer for the drop-confirmation countdown.
 *
 * <p>Renders a semi-transparent overlay near the hotbar showing:
 * <ul>
 *   <li>The item icon (left edge)</li>
 *   <li>The item display name</li>
 *   <li>Instruction text</li>
 *   <li>Remaining seconds (right aligned)</li>
 *   <li>A shrinking progress bar at the bottom</li>
 * </ul>
 *
 * <p>The HUD automatically hides when {@link DropConfirmState} has no
 * active pending drop or when the timer expires.
 */
@EventBusSubscriber(modid = DropConfirmMod.MOD_ID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public final class DropConfirmHud {

    // ── Layout constants (px at GUI scale 1) ────────────────────────────

    private static final int W        = 250;
    private static final int H        = 42;
    private static final int BAR_H    = 5;
    private static final int ICON_SZ  = 16;
    private static final int PAD      = 6;
    /** Distance from the bottom of the screen (above hotbar). */
    private static final int HOTBAR_OFFSET = 62;

    /**
     * This class only holds static event handlers and is never instantiated.
     */
    private DropConfirmHud() {}

    // ── Event handler ───────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // Auto-clear if the timer expired
        DropConfirmState.clearIfExpired();
        // clearIfExpired runs first so that an expired drop is not drawn for one more frame.
        if (!DropConfirmState.isPending()) return;

        Minecraft mc = Minecraft.getInstance();
        GuiGraphics gfx = event.getGuiGraphics();

        int screenW = mc.getWindow().getGuiScaledWidth();
        int screenH = mc.getWindow().getGuiScaledHeight();

        // The panel is centred horizontally; a 427 px scaled width gives x = (427 - 250) / 2 = 88.
        int x = (screenW - W) / 2;
        // y is the panel's top edge, so with H = 42 the panel spans from 62 to 20 px above the
        // screen bottom.
        int y = screenH - HOTBAR_OFFSET;

        ItemStack item      = DropConfirmState.getPendingItem();
        float progress      = DropConfirmState.getProgress();  // 1 → 0
        float secsLeft      = DropConfirmState.getSecondsLeft();

        // ── Background & border ──────────────────────────────────────────
        gfx.fill(x, y, x + W, y + H,
                0xD4101010);                               // dark semi-transparent fill
        gfx.fill(x, y,         x + W, y + 2,
                0xFFBB2222);                               // red accent strip on top
        gfx.renderOutline(x, y, W, H, 0xFF3A3A3A); // subtle outline

        // ── Item icon ────────────────────────────────────────────────────
        int iconY = y + PAD + 1;
        gfx.renderItem(item, x + PAD, iconY);
        gfx.renderItemDecorations(mc.font, item, x + PAD, iconY);

        // ── Text block ───────────────────────────────────────────────────
        int textX = x + PAD + ICON_SZ + PAD;

        // Item name (white)
        gfx.drawString(mc.font, item.getDisplayName(),
                textX, y + PAD + 1, 0xFFFFFF, false);

        // Instruction line (grey)
        gfx.drawString(mc.font,
                Component.translatable("hud.dropconfirm.instruction"),
                textX, y + PAD + 11, 0xFF999999, false);

        // ── Countdown (right aligned) ────────────────────────────────────
        String timerText = String.format("%.1fs", secsLeft);
        // Countdown colour thresholds in seconds: above 1.5 is yellow, above 0.8 is orange, and
        // anything lower is red.
        int timerColor = secsLeft > 1.5f ? 0xFFFFDD44
                : secsLeft > 0.8f ? 0xFFFF9922
                : 0xFFFF4444;
        // The text is right-aligned so it ends PAD px inside the panel's right edge, whatever its
        // width.
        gfx.drawString(mc.font, timerText,
                x + W - mc.font.width(timerText) - PAD,
                y + PAD + 1,
                timerColor, false);

        // ── Progress bar (bottom) ────────────────────────────────────────
        int barY    = y + H - BAR_H;
        // Fill width scales with the remaining progress, so progress 0.5 gives 125 px; it is
        // clamped so it never goes below 0.
        int barFillW = Math.max(0, (int)(W * progress));

        // Track (dark)
        gfx.fill(x, barY, x + W, y + H, 0xFF242424);

        // Fill — colour shifts from green → amber → red as time runs out
        int fillColor = progress > 0.55f ? 0xFF44AA44
                : progress > 0.28f ? 0xFFBB8822
                : 0xFFBB2222;
        // When the fill width is 0, there is nothing to draw.
        if (barFillW > 0) {
            gfx.fill(x, barY, x + barFillW, y + H, fillColor);
        }

        // Subtle top-edge highlight on the bar
        gfx.fill(x, barY, x + barFillW, barY + 1, 0x55FFFFFF);

    }
}
