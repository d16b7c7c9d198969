package com.example.dropconfirm.mixin;

import com.example.dropconfirm.DropConfirmState;
import com.example.dropconfirm.util.RarityChecker;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into {@link LocalPlayer#drop(boolean)} to intercept item drops
 * made via the hotbar keybind ({@code keyDrop}) without a screen open.
 *
 * <p>Behaviour:</p>
 * <ol>
 *   <li>If a drop is already pending → real key press confirms → execute.</li>
 *   <li>If the held item is rare → cancel the drop, start countdown.</li>
 *   <li>Otherwise → let the drop proceed normally.</li>
 * </ol>
 */
@Mixin(LocalPlayer.class)
public class MixinLocalPlayer {

    /**
     * Injected at HEAD, so cancelling here skips all of the vanilla drop logic.
     */
    @Inject(
        method = "drop(Z)Z",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void dropConfirm$drop(
            boolean dropStack,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Ignore calls originating from our own execute() to avoid re-interception
        if (DropConfirmState.isExecuting()) return;

        // At runtime this mixin is merged into LocalPlayer, so casting through Object is valid.
        LocalPlayer self = (LocalPlayer)(Object) this;

        // ── Confirmation pass ────────────────────────────────────────────────
        if (DropConfirmState.isPending()) {
            // Any drop call while a drop is pending confirms the stored drop instead of dropping
            // the item held now.
            DropConfirmState.execute();
            cir.setReturnValue(true);
            return;
        }

        // ── Check whether the held item needs confirmation ───────────────────
        ItemStack heldItem = self.getMainHandItem();
        if (!RarityChecker.isRare(heldItem)) return;   // not rare → normal drop

        // Start countdown, defer the actual drop
        // The deferred drop calls this method again and relies on the isExecuting check above to
        // let it pass through.
        DropConfirmState.setPending(heldItem, () ->
            self.drop(dropStack)
        );

        // Return value is the "drop was initiated"; report false to caller
        cir.setReturnValue(false);
    }
}
