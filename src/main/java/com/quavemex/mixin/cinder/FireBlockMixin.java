package com.quavemex.mixin.cinder;

import com.quavemex.world.CinderBurningConversions;
import com.quavemex.world.ModFlammability;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2358;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies mod flammability odds to fire and turns burnt blocks into their
 * Cinder variants instead of fire or air where a conversion exists.
 */
@Mixin(class_2358.class)
public abstract class FireBlockMixin {

    /**
     * A negative value means the block has no mod entry, and the original method runs. Zero is a
     * valid override.
     */
    @Inject(method = "getIgniteOdds", at = @At("HEAD"), cancellable = true)
    private void fabulousFurnished$getIgniteOdds(class_2680 blockState, CallbackInfoReturnable<Integer> cir) {
        int odds = ModFlammability.getIgniteOdds(blockState);
        if (odds >= 0) {
            cir.setReturnValue(odds);
        }
    }

    /**
     * A negative value falls through to the original odds, just as for ignite odds.
     */
    @Inject(method = "getBurnOdds", at = @At("HEAD"), cancellable = true)
    private void fabulousFurnished$getBurnOdds(class_2680 blockState, CallbackInfoReturnable<Integer> cir) {
        int odds = ModFlammability.getBurnOdds(blockState);
        if (odds >= 0) {
            cir.setReturnValue(odds);
        }
    }

    /**
     * When fire would spread onto a burning block, places its Cinder variant
     * instead if one exists; otherwise the fire is placed as usual.
     */
    @Redirect(
            method = "checkBurnOut",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z"))
    private boolean fabulousFurnished$charInsteadOfIgniting(class_1937 level, class_2338 pos, class_2680 fireState, int flags) {
        // The state is read before setBlock replaces it. A null result means the block has no
        // Cinder variant.
        class_2680 charred = CinderBurningConversions.convert(level.method_8320(pos));
        return level.method_8652(pos, charred != null ? charred : fireState, flags);
    }

    /**
     * When a burning block would be removed, leaves its Cinder variant behind
     * if one exists; otherwise the block is removed as usual.
     */
    @Redirect(
            method = "checkBurnOut",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;removeBlock(Lnet/minecraft/core/BlockPos;Z)Z"))
    private boolean fabulousFurnished$charInsteadOfRemoving(class_1937 level, class_2338 pos, boolean moving) {
        // The moving flag only matters when the block is really removed.
        class_2680 charred = CinderBurningConversions.convert(level.method_8320(pos));
        if (charred == null) {
            return level.method_8650(pos, moving);
        }
        // Flag 3 updates neighbours and sends the change to clients. The caller gets setBlock's
        // result in place of removeBlock's.
        return level.method_8652(pos, charred, 3);
    }
}
