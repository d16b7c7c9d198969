package com.example.dropconfirm;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

/** The one drop that waits for confirmation and its countdown; used on the client thread only. */
public final class DropConfirmState {

    /** The HUD's colour steps (1.5 s and 0.8 s, 0.55 and 0.28 of the bar) are cut for 3 s. */
    private static final float TIMEOUT_SECONDS = 3.0f;

    private static ItemStack pendingItem = ItemStack.EMPTY;
    @Nullable
    private static Runnable pendingDrop;
    private static long startNanos;
    private static boolean executing;

    private DropConfirmState() {}

    /** Replaces any drop that waited. */
    public static void setPending(ItemStack item, Runnable drop) {
        pendingItem = item.copy();
        pendingDrop = drop;
        startNanos = System.nanoTime();
    }

    public static boolean isPending() {
        return pendingDrop != null && getSecondsLeft() > 0;
    }

    /** True while execute() runs the drop, so that the replayed drop passes. */
    public static boolean isExecuting() {
        return executing;
    }

    /** The state is cleared before the drop runs. */
    public static void execute() {
        Runnable drop = pendingDrop;
        clear();
        if (drop == null) return;
        executing = true;
        try {
            drop.run();
        } finally {
            executing = false;
        }
    }

    public static void clearIfExpired() {
        if (pendingDrop != null && !isPending()) clear();
    }

    public static ItemStack getPendingItem() {
        return pendingItem;
    }

    /** The share of the time left, 1 to 0. */
    public static float getProgress() {
        return getSecondsLeft() / TIMEOUT_SECONDS;
    }

    public static float getSecondsLeft() {
        return Math.max(0f, TIMEOUT_SECONDS - (System.nanoTime() - startNanos) / 1e9f);
    }

    private static void clear() {
        pendingDrop = null;
        pendingItem = ItemStack.EMPTY;
    }
}
