package com.solvovel.foodhealing_overhaul.logic;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.SettingsAccess;
import com.solvovel.foodhealing_overhaul.config.SyncedSettings;
import com.solvovel.foodhealing_overhaul.item.BentoBoxItem;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Decides whether the player may start eating while their hunger bar is full — the "eat when
 * full" feature.
 */
public final class EatingRules {

    private EatingRules() {}

    /**
     * Whether the player may eat right now even though their food bar is full. Returns
     * {@code false} when no synced settings are available, when the feature is off, when health
     * is required to be missing but the player is at full health, or when the held item is
     * excluded (or isn't food at all).
     */
    public static boolean canEatWhenFull(Player player) {
        // When no synced settings are available, eating while full is refused.
        Optional<SyncedSettings> synced = SettingsAccess.synced(player.m_9236_());
        if (synced.isEmpty()) {
            return false;
        }
        ModSettings.Eating eating = synced.get().eating();
        if (!eating.allowEatWhenFull()) {
            return false;
        }
        // Optionally only allow eating when actually missing health.
        if (eating.requireMissingHealth() && player.m_21223_() >= player.m_21233_()) {
            return false;
        }

        // For a Bento Box this is the selected food, so that food's id is checked against
        // excludeItems, not the box's own id.
        ItemStack stack = foodInHand(player);
        if (stack.m_41619_()) {
            return false;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // An item with no registry key can't be on the exclude list, so it is allowed.
        return id == null || !eating.excludeItems().contains(id);
    }

    /**
     * The edible item the player holds in either hand: a food item itself, or the currently
     * selected food of a held Bento Box. Main hand first, then off hand.
     */
    private static ItemStack foodInHand(Player player) {
        ItemStack main = resolveFood(player, player.m_21205_());
        // The off hand is checked only when the main hand yields nothing edible. An excluded
        // main-hand food therefore blocks eating even if the off hand holds an allowed one.
        return main.m_41619_() ? resolveFood(player, player.m_21206_()) : main;
    }

    /** Returns the edible stack behind {@code held} (itself, or the selected Bento food), or empty. */
    private static ItemStack resolveFood(Player player, ItemStack held) {
        if (held.getFoodProperties(player) != null) {
            return held;
        }
        // A Bento Box that has food properties itself was already returned above.
        if (held.m_41720_() instanceof BentoBoxItem bento) {
            ItemStack selected = bento.selectedFood(held, player);
            // The selected food must have food properties of its own, otherwise the result is
            // empty.
            if (selected.getFoodProperties(player) != null) {
                return selected;
            }
        }
        return ItemStack.f_41583_;
    }
}
