package com.solvovel.foodhealing_overhaul.config;

import com.solvovel.foodhealing_overhaul.FoodHealingOverhaul;
import com.solvovel.foodhealing_overhaul.logic.ItemCategory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

/**
 * The SERVER config, {@code serverconfig/foodhealing_overhaul-server.toml}: one value for every
 * field of {@link ModSettings}, in a section per group, with {@link ModSettings#DEFAULT} as the
 * defaults. Item lists hold ids ({@code minecraft:apple}); the maps hold {@code id=value} entries
 * ({@code minecraft:apple=3.0}, {@code minecraft:honey_bottle=POTION}).
 */
public final class FoodHealingConfig {
    private static final ModSettings DEFAULTS = ModSettings.DEFAULT;
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder().push("healing");

    private static final ConfigValue<Boolean> HEALING_ENABLED = BUILDER.define("enabled", DEFAULTS.healing().enabled());
    private static final ConfigValue<Double> NUTRITION_MULTIPLIER =
            BUILDER.define("nutritionMultiplier", DEFAULTS.healing().nutritionMultiplier());
    private static final ConfigValue<Double> MAX_HEAL_PER_ITEM = BUILDER.define("maxHealPerItem", DEFAULTS.healing().maxHealPerItem());
    private static final ConfigValue<List<? extends String>> ITEM_OVERRIDES = BUILDER.defineList("itemOverrides", List.of(), String.class::isInstance);
    private static final ConfigValue<List<? extends String>> BLACKLIST = BUILDER.defineList("blacklist", List.of(), String.class::isInstance);

    private static final ConfigValue<Boolean> ALLOW_EAT_WHEN_FULL =
            BUILDER.pop().push("eating").define("allowEatWhenFull", DEFAULTS.eating().allowEatWhenFull());
    private static final ConfigValue<Boolean> REQUIRE_MISSING_HEALTH =
            BUILDER.define("requireMissingHealth", DEFAULTS.eating().requireMissingHealth());
    private static final ConfigValue<List<? extends String>> EXCLUDE_ITEMS = BUILDER.defineList("excludeItems", List.of(), String.class::isInstance);

    private static final ConfigValue<Double> FOOD_SPEED_MULTIPLIER =
            BUILDER.pop().push("speed").define("foodSpeedMultiplier", DEFAULTS.speed().foodSpeedMultiplier());
    private static final ConfigValue<Double> POTION_SPEED_MULTIPLIER =
            BUILDER.define("potionSpeedMultiplier", DEFAULTS.speed().potionSpeedMultiplier());
    private static final ConfigValue<Integer> MIN_DURATION_TICKS = BUILDER.define("minDurationTicks", DEFAULTS.speed().minDurationTicks());
    private static final ConfigValue<List<? extends String>> CATEGORY_OVERRIDES =
            BUILDER.defineList("categoryOverrides", List.of(), String.class::isInstance);

    private static final ConfigValue<Boolean> FATIGUE_ENABLED = BUILDER.pop().push("fatigue").define("enabled", DEFAULTS.fatigue().enabled());
    private static final ConfigValue<Integer> HISTORY_SIZE = BUILDER.define("historySize", DEFAULTS.fatigue().historySize());
    private static final ConfigValue<Integer> FATIGUE_THRESHOLD = BUILDER.define("fatigueThreshold", DEFAULTS.fatigue().fatigueThreshold());
    private static final ConfigValue<Double> REDUCTION_PER_MEAL = BUILDER.define("reductionPerMeal", DEFAULTS.fatigue().reductionPerMeal());
    private static final ConfigValue<Double> MIN_MULTIPLIER = BUILDER.define("minMultiplier", DEFAULTS.fatigue().minMultiplier());

    private static final ConfigValue<Boolean> MAX_HEALTH_ENABLED =
            BUILDER.pop().push("maxHealth").define("enabled", DEFAULTS.maxHealth().enabled());
    private static final ConfigValue<Integer> FOODS_PER_BONUS = BUILDER.define("foodsPerBonus", DEFAULTS.maxHealth().foodsPerBonus());
    private static final ConfigValue<Double> HEALTH_PER_BONUS = BUILDER.define("healthPerBonus", DEFAULTS.maxHealth().healthPerBonus());
    private static final ConfigValue<Double> MAX_BONUS = BUILDER.define("maxBonus", DEFAULTS.maxHealth().maxBonus());

    private static final ConfigValue<Boolean> AVOID_FATIGUE = BUILDER.pop().push("bento").define("avoidFatigue", DEFAULTS.bento().avoidFatigue());

    private static final ConfigValue<ModSettings.Visibility> VISIBILITY =
            BUILDER.pop().push("tooltip").defineEnum("visibility", DEFAULTS.tooltip().visibility());
    private static final ConfigValue<ModSettings.DisplayStyle> DISPLAY_STYLE = BUILDER.defineEnum("displayStyle", DEFAULTS.tooltip().displayStyle());
    private static final ConfigValue<Double> COMPACT_THRESHOLD_HEARTS =
            BUILDER.define("compactThresholdHearts", DEFAULTS.tooltip().compactThresholdHearts());
    private static final ConfigValue<Boolean> SHOW_BLACKLISTED_AS_ZERO =
            BUILDER.define("showBlacklistedAsZero", DEFAULTS.tooltip().showBlacklistedAsZero());
    private static final ConfigValue<Boolean> SHOW_FATIGUE = BUILDER.define("showFatigue", DEFAULTS.tooltip().showFatigue());
    private static final ConfigValue<Boolean> SHOW_MAX_HEALTH_PROGRESS =
            BUILDER.define("showMaxHealthProgress", DEFAULTS.tooltip().showMaxHealthProgress());

    private static final ConfigValue<Boolean> EFFECTS_ENABLED = BUILDER.pop().push("effects").define("enabled", DEFAULTS.effects().enabled());
    private static final ConfigValue<Double> PARTICLES_PER_HEALTH = BUILDER.define("particlesPerHealth", DEFAULTS.effects().particlesPerHealth());
    private static final ConfigValue<Integer> MIN_PARTICLES = BUILDER.define("minParticles", DEFAULTS.effects().minParticles());
    private static final ConfigValue<Integer> MAX_PARTICLES = BUILDER.define("maxParticles", DEFAULTS.effects().maxParticles());
    private static final ConfigValue<Double> SPREAD = BUILDER.define("spread", DEFAULTS.effects().spread());
    private static final ConfigValue<Double> VERTICAL_OFFSET = BUILDER.define("verticalOffset", DEFAULTS.effects().verticalOffset());
    private static final ConfigValue<Boolean> SHOW_ON_NATURAL_REGEN = BUILDER.define("showOnNaturalRegen", DEFAULTS.effects().showOnNaturalRegen());

    private static final ConfigValue<Double> SATURATION_REGEN_SPEED_MULTIPLIER = BUILDER.pop().push("regeneration")
            .define("saturationRegenSpeedMultiplier", DEFAULTS.regeneration().saturationRegenSpeedMultiplier());
    private static final ConfigValue<Double> SLOW_REGEN_SPEED_MULTIPLIER =
            BUILDER.define("slowRegenSpeedMultiplier", DEFAULTS.regeneration().slowRegenSpeedMultiplier());

    public static final ForgeConfigSpec SPEC = BUILDER.pop().build();

    private FoodHealingConfig() {}

    /** The settings the config's current values make. */
    static ModSettings settings() {
        return new ModSettings(
                new ModSettings.Healing(HEALING_ENABLED.get(), NUTRITION_MULTIPLIER.get(), MAX_HEAL_PER_ITEM.get(),
                        entries("healing.itemOverrides", ITEM_OVERRIDES.get(), Double::valueOf),
                        ids("healing.blacklist", BLACKLIST.get())),
                new ModSettings.Eating(ALLOW_EAT_WHEN_FULL.get(), REQUIRE_MISSING_HEALTH.get(),
                        ids("eating.excludeItems", EXCLUDE_ITEMS.get())),
                new ModSettings.Speed(FOOD_SPEED_MULTIPLIER.get(), POTION_SPEED_MULTIPLIER.get(), MIN_DURATION_TICKS.get(),
                        entries("speed.categoryOverrides", CATEGORY_OVERRIDES.get(),
                                value -> ItemCategory.valueOf(value.toUpperCase(Locale.ROOT)))),
                new ModSettings.Fatigue(FATIGUE_ENABLED.get(), HISTORY_SIZE.get(), FATIGUE_THRESHOLD.get(),
                        REDUCTION_PER_MEAL.get(), MIN_MULTIPLIER.get()),
                new ModSettings.MaxHealth(MAX_HEALTH_ENABLED.get(), FOODS_PER_BONUS.get(), HEALTH_PER_BONUS.get(), MAX_BONUS.get()),
                new ModSettings.Bento(AVOID_FATIGUE.get()),
                new ModSettings.Tooltip(VISIBILITY.get(), DISPLAY_STYLE.get(), COMPACT_THRESHOLD_HEARTS.get(),
                        SHOW_BLACKLISTED_AS_ZERO.get(), SHOW_FATIGUE.get(), SHOW_MAX_HEALTH_PROGRESS.get()),
                new ModSettings.Effects(EFFECTS_ENABLED.get(), PARTICLES_PER_HEALTH.get(), MIN_PARTICLES.get(),
                        MAX_PARTICLES.get(), SPREAD.get(), VERTICAL_OFFSET.get(), SHOW_ON_NATURAL_REGEN.get()),
                new ModSettings.Regeneration(SATURATION_REGEN_SPEED_MULTIPLIER.get(), SLOW_REGEN_SPEED_MULTIPLIER.get()));
    }

    /** The entries that are item ids; any other is logged and skipped. */
    private static Set<ResourceLocation> ids(String name, List<? extends String> entries) {
        Set<ResourceLocation> ids = new HashSet<>();
        for (String entry : entries) {
            ResourceLocation id = ResourceLocation.m_135820_(entry.trim());
            if (id != null) {
                ids.add(id);
            } else {
                FoodHealingOverhaul.LOGGER.warn("Skipping {} entry '{}': not an item id", name, entry);
            }
        }
        return Set.copyOf(ids);
    }

    /** The {@code id=value} entries; one that does not parse is logged and skipped. */
    private static <V> Map<ResourceLocation, V> entries(String name, List<? extends String> entries, Function<String, V> value) {
        Map<ResourceLocation, V> map = new HashMap<>();
        for (String entry : entries) {
            int split = entry.indexOf('=');
            ResourceLocation id = split < 0 ? null : ResourceLocation.m_135820_(entry.substring(0, split).trim());
            try {
                if (id != null) {
                    map.put(id, value.apply(entry.substring(split + 1).trim()));
                    continue;
                }
            } catch (IllegalArgumentException e) {
                // not a value of this map: skipped below
            }
            FoodHealingOverhaul.LOGGER.warn("Skipping {} entry '{}': not an item id=value", name, entry);
        }
        return Map.copyOf(map);
    }
}
