package com.solvovel.foodhealing_overhaul.logic;

import com.solvovel.foodhealing_overhaul.config.ModSettings;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Diet-fatigue maths: how repetitive eating a food erodes its healing, and how that eases as
 * other foods displace it from the recent-meal buffer.
 */
public final class FatigueCalculator {

    private FatigueCalculator() {}

    /** A snapshot of fatigue for one food. */
    public record State(int occurrencesInHistory, int occurrencesWithThisMeal, float multiplier,
            int mealsUntilFatigue, int mealsUntilRelief) {

        /**
         * Strictly below 1, so a reductionPerMeal of 0 never counts as fatigued, even above the
         * threshold.
         */
        public boolean fatigued() {
            return multiplier < 1f;
        }
    }

    /**
     * Full value with zero counts, used when fatigue is off or there is no diet data.
     */
    public static final State NONE = new State(0, 0, 1f, 0, 0);

    /**
     * Evaluates fatigue for {@code food} given the recent-meal history.
     * <ul>
     *   <li>Up to and including {@code threshold} occurrences of the food (counting this meal):
     *       full value.</li>
     *   <li>Above the threshold: reduced by {@code reductionPerMeal} per extra meal,
     *       floored to {@code minMultiplier}.</li>
     * </ul>
     */
    public static State evaluate(ResourceLocation food, List<ResourceLocation> recentMeals,
            ModSettings.Fatigue settings) {
        if (!settings.enabled()) {
            return NONE;
        }
        // Config values below 1 are raised to 1. A threshold of 0 would otherwise fatigue every
        // meal.
        int historySize = Math.max(1, settings.historySize());
        int threshold = Math.max(1, settings.fatigueThreshold());

        int count = 0;
        for (ResourceLocation meal : recentMeals) {
            if (meal.equals(food)) {
                count++;
            }
        }
        // count covers only the history, so 1 is added for the meal being evaluated. With
        // threshold 3 and two earlier copies, withThisMeal is 3, which still gives full value.
        int withThisMeal = count + 1;
        if (withThisMeal <= threshold) {
            // mealsUntilFatigue is threshold - count. With threshold 3 and no earlier copies it is
            // 3.
            return new State(count, withThisMeal, 1f, threshold - count, 0);
        }

        // Example: threshold 3, withThisMeal 5, reductionPerMeal 0.2 gives 1 - 2 * 0.2 = 0.6, then
        // raised to minMultiplier if lower.
        double reduced = 1.0 - (withThisMeal - threshold) * settings.reductionPerMeal();
        float multiplier = (float) Math.max(settings.minMultiplier(), reduced);
        return new State(count, withThisMeal, multiplier, 0,
                mealsUntilRelief(food, recentMeals, historySize, threshold, count));
    }

    /**
     * How many more meals must be eaten before this food is back at full value.
     *
     * <p>This is the buffer's remaining headroom plus the number of entries, scanned from the
     * end of the list, needed to pass {@code count - threshold + 1} copies of {@code food}.
     */
    private static int mealsUntilRelief(ResourceLocation food, List<ResourceLocation> recentMeals,
            int historySize, int threshold, int count) {
        // We must evict (count - threshold + 1) old copies of this food from the buffer.
        int toEvict = count - threshold + 1;
        int remaining = toEvict;
        int entriesToEvict = 0;
        // Walks back from the last entry until toEvict copies are passed, counting every entry
        // walked, other foods included. For [A, B, A, C] with food A and toEvict 2, entriesToEvict
        // is 4.
        for (int i = recentMeals.size() - 1; i >= 0 && remaining > 0; i--) {
            entriesToEvict++;
            if (recentMeals.get(i).equals(food)) {
                remaining--;
            }
        }
        // Space the list has not yet filled. Meals eaten into that space evict nothing; it is 0
        // once the list reaches historySize.
        int roomLeft = Math.max(0, historySize - recentMeals.size());
        return roomLeft + entriesToEvict;
    }
}
