package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.ClickType;

/** Stand-in for the client's game mode, over the player's one menu. */
public class MultiPlayerGameMode {

    /** A THROW click, the one kind: one item, or the stack with button 1. */
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, LocalPlayer player) {
        System.out.println("threw " + player.removeItem(slotId, button == 1 ? Integer.MAX_VALUE : 1)
                + " from slot " + slotId + " of container " + containerId);
    }
}
