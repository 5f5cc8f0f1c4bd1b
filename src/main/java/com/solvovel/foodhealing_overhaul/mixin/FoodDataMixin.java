package com.solvovel.foodhealing_overhaul.mixin;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.ServerSettings;
import com.solvovel.foodhealing_overhaul.event.HeartParticles;
import com.solvovel.foodhealing_overhaul.logic.RegenTiming;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the {@code [regeneration] saturationRegenSpeedMultiplier} and
 * {@code [regeneration] slowRegenSpeedMultiplier} to {@code FoodData.tick} — the hunger-driven
 * health regeneration — and reports each regeneration heal to {@link HeartParticles}.
 */
@Mixin(FoodData.class)
public abstract class FoodDataMixin {

    /** Health read just before each regeneration heal, so the actual gain can be reported after it. */
    @Unique
    private float foodhealing_overhaul$healthBeforeRegen;

    /**
     * Settings are fetched on every call, not cached in the mixin.
     */
    private static ModSettings.Regeneration foodhealing_overhaul$regen() {
        return ServerSettings.current().regeneration();
    }

    /**
     * The food-level threshold of the fast (saturation) branch. With a non-positive saturation
     * multiplier it becomes {@link Integer#MAX_VALUE}, so the fast branch never runs.
     */
    @ModifyConstant(method = "tick", constant = @Constant(intValue = 20))
    private int foodhealing_overhaul$fastRegenFoodThreshold(int original) {
        // With no ordinal, every int constant 20 in tick is replaced, not only the food-level
        // threshold.
        return foodhealing_overhaul$regen().saturationRegenSpeedMultiplier() <= 0.0 ? Integer.MAX_VALUE : original;
    }

    /** The fast (saturation) branch's tick interval, scaled by the saturation multiplier. */
    @ModifyConstant(method = "tick", constant = @Constant(intValue = 10))
    private int foodhealing_overhaul$fastRegenInterval(int original) {
        // With no ordinal, every int constant 10 in tick goes through RegenTiming.interval.
        return RegenTiming.interval(original, foodhealing_overhaul$regen().saturationRegenSpeedMultiplier());
    }

    /** The slow branch's tick interval (first {@code 80} constant), scaled by the slow multiplier. */
    @ModifyConstant(method = "tick", constant = @Constant(intValue = 80, ordinal = 0))
    private int foodhealing_overhaul$slowRegenInterval(int original) {
        // Ordinal 0 limits this to the first 80 in tick; any later 80 constants stay vanilla.
        return RegenTiming.interval(original,
                foodhealing_overhaul$regen().slowRegenSpeedMultiplier());
    }

    /** Remembers the health just before the regeneration heal lands. */
    @Inject(method = "tick", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/player/Player;heal(F)V"))
    private void foodhealing_overhaul$beforeRegenHeal(Player player, CallbackInfo ci) {
        // Kept in a field because the before and after injections are separate calls. The value is
        // per FoodData instance.
        foodhealing_overhaul$healthBeforeRegen = player.m_21223_();
    }

    /** Reports the natural-regeneration heal to {@link HeartParticles} with the gain actually applied (0 when already full). */
    @Inject(method = "tick", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/player/Player;heal(F)V", shift = At.Shift.AFTER))
    private void foodhealing_overhaul$afterRegenHeal(Player player, CallbackInfo ci) {
        // Relies on the before-heal injection having stored the health for this same heal call.
        HeartParticles.onNaturalRegen(player, player.m_21223_() - foodhealing_overhaul$healthBeforeRegen);
    }

}
