package com.example.dropconfirm.mixin;

import com.example.dropconfirm.DropConfirmState;
import com.example.dropconfirm.util.RarityChecker;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into {@link AbstractContainerScreen} to intercept keyboard events
 * while a container GUI is open (inventory, chest, hopper, etc.).
 *
 * <p>Inventory drops go through {@link net.minecraft.client.multiplayer.MultiPlayerGameMode}
 * rather than {@code LocalPlayer#drop}, so this mixin handles them separately:
 * <ol>
 *   <li>If a drop is pending → real key press → execute it.</li>
 *   <li>If the hovered slot contains a rare item → intercept and start confirmation.</li>
 * </ol>
 */
@Mixin(AbstractContainerScreen.class)
public abstract class MixinAbstractContainerScreen extends Screen {

    /** The slot currently under the cursor. */
    @Shadow(remap = false)
    @Nullable
    protected Slot hoveredSlot;

    /**
     * Required by the Java compiler because {@link Screen} has no no-argument
     * constructor; it is never called.
     */
    protected MixinAbstractContainerScreen(Component title) {
        super(title);
    }

    /** Declare the shadowed getMenu() so we can call it like a real method. */
    @Shadow(remap = false)
    public abstract AbstractContainerMenu getMenu();

    @Inject(
        method = "keyPressed",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void dropConfirm$keyPressed(
            int keyCode, int scanCode, int modifiers,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // With no client or player there is nothing to intercept, so the vanilla key handling runs
        // unchanged.
        if (this.minecraft == null || this.minecraft.player == null) return;

        // Only care about the drop key
        if (!this.minecraft.options.keyDrop.matches(keyCode, scanCode)) return;

        // Case 1 – pending confirmation, execute now
        if (DropConfirmState.isPending()) {
            // A second drop-key press confirms the stored drop, whatever slot is hovered now; the
            // key is consumed so vanilla does not also drop.
            DropConfirmState.execute();
            cir.setReturnValue(true);
            return;
        }

        // Case 2 – hovering over a rare item → intercept
        if (this.hoveredSlot == null || !this.hoveredSlot.hasItem()) return;

        ItemStack stack = this.hoveredSlot.getItem();
        // Items that are not rare fall through to the normal vanilla drop.
        if (!RarityChecker.isRare(stack)) return;

        // Capture variables while they are "final" (lambda requirement)
        final int slotIndex           = this.hoveredSlot.index;
        final boolean dropAllInStack  = Screen.hasControlDown();   // Ctrl+Q = drop whole stack
        // The container id is captured at key press, so the deferred click targets the menu that
        // was open at that moment.
        final int containerId         = this.getMenu().containerId;

        DropConfirmState.setPending(stack, () -> {
            if (this.minecraft.player != null && this.minecraft.gameMode != null) {
                // Replays the drop as a THROW click on the captured slot, with button 1 throwing
                // the whole stack.
                this.minecraft.gameMode.handleInventoryMouseClick(
                    containerId,
                    slotIndex,
                    dropAllInStack ? 1 : 0,   // button: 0 = single item, 1 = whole stack
                    ClickType.THROW,
                    this.minecraft.player
                );
            }
        });

        // Consumes the key so the vanilla drop does not happen until the player confirms.
        cir.setReturnValue(true);
    }
}
