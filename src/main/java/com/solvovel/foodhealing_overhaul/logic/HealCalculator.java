package com.solvovel.foodhealing_overhaul.logic;

import com.solvovel.foodhealing_overhaul.config.ModSettings;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The core of the mod's healing rule: how much a food item heals when eaten.
 */
public final class HealCalculator {

    private HealCalculator() {}

    /** Why a particular stack did, or did not, heal the player. */
    public enum Status {
        /** The stack isn't a food item. */
        NOT_FOOD,
        /** The healing {@code enabled} switch is off. */
        DISABLED,
        /** The item is blacklisted and gives no heal-on-eat. */
        BLACKLISTED,
        /** A heal amount has been computed. */
        HEAL
    }

    public record Result(Status status, float baseAmount, float amount, float fatigueMultiplier) {

        /**
         * These shared results carry a multiplier of 1, so fatigued() is false for every
         * non-healing result.
         */
        private static final Result NOT_FOOD = new Result(Status.NOT_FOOD, 0f, 0f, 1f);
        private static final Result DISABLED = new Result(Status.DISABLED, 0f, 0f, 1f);
        private static final Result BLACKLISTED = new Result(Status.BLACKLISTED, 0f, 0f, 1f);

        public boolean heals() {
            // A HEAL result with amount 0 does not count as healing. This covers an override of 0
            // or a fatigue multiplier of 0.
            return status == Status.HEAL && amount > 0f;
        }

        public boolean fatigued() {
            return fatigueMultiplier < 1f;
        }
    }

    /** Evaluates an unfatigued heal for {@code stack}. */
    public static Result evaluate(ItemStack stack, @Nullable LivingEntity entity, ModSettings.Healing settings) {
        // A multiplier of 1 leaves the base amount unchanged.
        return evaluate(stack, entity, settings, 1f);
    }

    /**
     * Evaluates the heal for {@code stack} eaten by {@code entity}, with {@code fatigueMultiplier}
     * applied on top of the base amount. Priority: global switch → blacklist → per-item override →
     * proportional formula (nutrition × multiplier, capped at the per-item maximum) → fatigue scaling.
     */
    public static Result evaluate(ItemStack stack, @Nullable LivingEntity entity, ModSettings.Healing settings,
            float fatigueMultiplier) {
        FoodProperties food = stack.getFoodProperties(entity);
        // The food check comes first, so a non-food stack reports NOT_FOOD even when healing is
        // disabled.
        if (food == null) {
            return Result.NOT_FOOD;
        }
        if (!settings.enabled()) {
            return Result.DISABLED;
        }

        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id != null && settings.blacklist().contains(id)) {
            return Result.BLACKLISTED;
        }

        // An override replaces the formula entirely and is not capped by maxHealPerItem. Items
        // with no registry key always use the formula.
        Double override = id == null ? null : settings.itemOverrides().get(id);
        double base = override != null
                ? override
                : Math.min(food.m_38744_() * settings.nutritionMultiplier(), settings.maxHealPerItem());

        // Fatigue scales after the override or cap. baseAmount keeps the unfatigued value, e.g.
        // base 3 at 0.6 gives amount 1.8.
        return new Result(Status.HEAL, (float) base, (float) (base * fatigueMultiplier), fatigueMultiplier);
    }
}
