package uorb.togglefix.client.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.client.ToggleKeyMapping;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ToggleKeyMapping.class)
public abstract class StickyKeyBindingMixin {
    @Shadow
    private boolean releasedByScreenWhenDown;
    @Shadow
    private boolean shouldRestore;
    @Shadow
    private BooleanSupplier needsToggle;

    // Restore the toggle state only if a screen released the key while it was toggled down,
    // then clear that flag so the restore happens once.
    @Inject(method = "shouldRestoreStateOnScreenClosed", at = @At("HEAD"), cancellable = true)
    private void fixMouseToggleRestore(CallbackInfoReturnable<Boolean> cir) {
        // All three conditions must hold; needsToggle is evaluated fresh on each call.
        boolean restore = this.shouldRestore && this.needsToggle.getAsBoolean() && this.releasedByScreenWhenDown;
        // Cleared even when returning false, so a stale flag cannot trigger a later restore.
        releasedByScreenWhenDown = false;
        // Setting a return value cancels, skipping the original method body.
        cir.setReturnValue(restore);
    }
}
