package com.solvovel.foodhealing_overhaul.mixin;

import com.solvovel.foodhealing_overhaul.logic.EatingRules;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets {@link EatingRules#canEatWhenFull} allow eating where {@code Player.canEat} refuses a full player. */
@Mixin(Player.class)
public abstract class PlayerMixin {

    @Inject(method = "canEat", at = @At("RETURN"), cancellable = true)
    private void foodhealing_overhaul$eatWhenFull(boolean canAlwaysEat, CallbackInfoReturnable<Boolean> cir) {
        if (!cir.getReturnValueZ() && EatingRules.canEatWhenFull((Player) (Object) this)) {
            cir.setReturnValue(true);
        }
    }
}
