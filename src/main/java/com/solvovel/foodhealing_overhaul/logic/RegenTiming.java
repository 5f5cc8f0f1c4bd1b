package com.solvovel.foodhealing_overhaul.logic;

/**
 * Maps a vanilla hunger-regeneration interval through a speed multiplier: {@code 1.0} = vanilla,
 * larger = faster, non-positive = off. Used by the {@code FoodData} mixin for the saturation
 * branch's 10-tick interval and the 80-tick slow branch.
 */
public final class RegenTiming {

    private RegenTiming() {}

    /**
     * @param vanillaInterval the unmodified regen interval in ticks
     * @param multiplier      regeneration speed
     * @return the modified interval: non-positive → {@link Integer#MAX_VALUE} (effectively never),
     *     {@code 1.0} → {@code vanillaInterval}, otherwise {@code round(vanillaInterval / multiplier)},
     *     at least {@code 1}
     */
    public static int interval(int vanillaInterval, double multiplier) {
        if (multiplier <= 0.0) {
            return Integer.MAX_VALUE; // 0 (or misconfigured negative) → never regenerate
        }
        // Exact 1.0 skips the rounding path and returns the interval as is.
        if (multiplier == 1.0) {
            return vanillaInterval; // untouched vanilla behaviour
        }
        // Example: 80 at multiplier 2 gives 40, and 10 at multiplier 4 gives round(2.5) = 3. The
        // floor of 1 keeps a huge multiplier from producing 0.
        return Math.max(1, (int) Math.round(vanillaInterval / multiplier));
    }
}
