package com.solvovel.foodhealing_overhaul.client;

import net.minecraft.world.inventory.tooltip.TooltipComponent;

/**
 * Marker payload: the event resolves the amount and relays it here so the
 * component stays a pure renderer.
 *
 * @param healAmount           already-resolved final heal, post fatigue multiplier, in HP
 * @param showNumber           whether the numeric value should be drawn next to the hearts
 * @param compactThresholdHearts once the result exceeds this many hearts, the icons are
 *                             replaced with a single heart and the number. A config value.
 */
public record HealTooltipData(float healAmount, boolean showNumber, double compactThresholdHearts)
    implements TooltipComponent { }
