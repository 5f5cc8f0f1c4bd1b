package com.solvovel.foodhealing_overhaul.config;

import com.solvovel.foodhealing_overhaul.logic.ItemCategory;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Every setting of the mod, grouped as the config file's sections. The groups the client needs
 * travel as {@link SyncedSettings}; effects and regeneration stay on the server.
 */
public record ModSettings(Healing healing, Eating eating, Speed speed, Fatigue fatigue, MaxHealth maxHealth,
        Bento bento, Tooltip tooltip, Effects effects, Regeneration regeneration) {

    public record Healing(boolean enabled, double nutritionMultiplier, double maxHealPerItem,
            Map<ResourceLocation, Double> itemOverrides, Set<ResourceLocation> blacklist) { }

    public record Eating(boolean allowEatWhenFull, boolean requireMissingHealth, Set<ResourceLocation> excludeItems) { }

    public record Speed(double foodSpeedMultiplier, double potionSpeedMultiplier, int minDurationTicks,
            Map<ResourceLocation, ItemCategory> categoryOverrides) { }

    public record Fatigue(boolean enabled, int historySize, int fatigueThreshold, double reductionPerMeal,
            double minMultiplier) { }

    public record MaxHealth(boolean enabled, int foodsPerBonus, double healthPerBonus, double maxBonus) { }

    public record Bento(boolean avoidFatigue) { }

    public record Tooltip(Visibility visibility, DisplayStyle displayStyle, double compactThresholdHearts,
            boolean showBlacklistedAsZero, boolean showFatigue, boolean showMaxHealthProgress) { }

    public record Effects(boolean enabled, double particlesPerHealth, int minParticles, int maxParticles,
            double spread, double verticalOffset, boolean showOnNaturalRegen) { }

    public record Regeneration(double saturationRegenSpeedMultiplier, double slowRegenSpeedMultiplier) { }

    public enum Visibility { ALWAYS, SHIFT, NEVER }

    public enum DisplayStyle { NUMBER, HEARTS, BOTH }

    /** The defaults, which are also the config file's. */
    public static final ModSettings DEFAULT = new ModSettings(
            new Healing(true, 0.5, 6.0, Map.of(), Set.of()),
            new Eating(true, true, Set.of()),
            new Speed(1.0, 1.0, 4, Map.of()),
            new Fatigue(true, 10, 3, 0.2, 0.2),
            new MaxHealth(true, 3, 2.0, 20.0),
            new Bento(true),
            new Tooltip(Visibility.ALWAYS, DisplayStyle.NUMBER, 5.0, true, true, true),
            new Effects(true, 2.0, 1, 20, 0.4, 0.3, false),
            new Regeneration(1.0, 1.0));

    /** The part the client receives. */
    public SyncedSettings synced() {
        return new SyncedSettings(healing, eating, speed, fatigue, maxHealth, bento, tooltip);
    }
}
