package com.solvovel.foodhealing_overhaul.logic;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.item.BentoBoxItem;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Classifies items and scales the effective use (eat/drink) duration.
 */
public final class UseDuration {

    private UseDuration() {}

    /**
     * How the given stack counts: an explicit config override first, then edible/Bento → FOOD,
     * then potion items / drink animation → POTION, else IGNORE.
     */
    public static ItemCategory categorize(ItemStack stack, @Nullable LivingEntity entity,
            Map<ResourceLocation, ItemCategory> overrides) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Overrides win over every rule below, so they can reclassify even food. Items with no
        // registry key skip them.
        ItemCategory override = id == null ? null : overrides.get(id);
        if (override != null) {
            return override;
        }

        if (stack.getFoodProperties(entity) != null) {
            return ItemCategory.FOOD;
        }
        // A Bento Box counts as FOOD even without food properties of its own.
        if (stack.m_41720_() instanceof BentoBoxItem) {
            return ItemCategory.FOOD;
        }
        // Any item whose m_41780_ is DRINK counts as POTION, not only PotionItem.
        if (stack.m_41720_() instanceof PotionItem || stack.m_41780_() == UseAnim.DRINK) {
            return ItemCategory.POTION;
        }
        return ItemCategory.IGNORE;
    }

    /** The category's speed multiplier; IGNORE always uses 1.0 (vanilla). */
    public static double multiplier(ItemCategory category, ModSettings.Speed speed) {
        return switch (category) {
            case FOOD -> speed.foodSpeedMultiplier();
            case POTION -> speed.potionSpeedMultiplier();
            case IGNORE -> 1.0;
        };
    }

    /** {@code max(minTicks, round(original / multiplier))}: a higher multiplier finishes the use sooner; 1.0 or a non-positive multiplier returns {@code original} untouched. */
    public static int scale(int original, double multiplier, int minTicks) {
        // A non-positive multiplier leaves the vanilla duration. RegenTiming instead treats it as
        // off.
        if (multiplier <= 0.0 || multiplier == 1.0) {
            return original;
        }
        // Example: 32 ticks at multiplier 2 gives 16. At multiplier 100, round(0.32) = 0, which is
        // raised to minTicks.
        return Math.max(minTicks, (int) Math.round(original / multiplier));
    }
}
