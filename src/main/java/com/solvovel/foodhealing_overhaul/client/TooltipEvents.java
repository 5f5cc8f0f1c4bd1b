package com.solvovel.foodhealing_overhaul.client;

import com.solvovel.foodhealing_overhaul.FoodHealingOverhaul;
import com.solvovel.foodhealing_overhaul.config.ClientSettings;
import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.SyncedSettings;
import com.solvovel.foodhealing_overhaul.diet.ClientDiet;
import com.solvovel.foodhealing_overhaul.diet.DietData;
import com.solvovel.foodhealing_overhaul.diet.MaxHealthBonus;
import com.solvovel.foodhealing_overhaul.item.BentoBoxItem;
import com.solvovel.foodhealing_overhaul.logic.FatigueCalculator;
import com.solvovel.foodhealing_overhaul.logic.FoodConsumption;
import com.solvovel.foodhealing_overhaul.logic.HealCalculator;
import com.solvovel.foodhealing_overhaul.logic.Numbers;
import com.mojang.datafixers.util.Either;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-only subscriber; every handler returns early when the synced settings say to hide
 * tooltips.
 */
@Mod.EventBusSubscriber(modid = FoodHealingOverhaul.MOD_ID, value = Dist.CLIENT)
public final class TooltipEvents {
    private static final String LANG = "tooltip." + FoodHealingOverhaul.MOD_ID + '.';

    private TooltipEvents() { }

    /**
     * The synced settings, unless none are synced, tooltips are hidden outright, or they are
     * hidden behind a not-held shift. One gate for every tooltip event.
     */
    private static Optional<SyncedSettings> visibleSettings() {
        Optional<SyncedSettings> synced = ClientSettings.current();
        // Before any settings are synced, no tooltip lines or hearts are added; there is no
        // fallback to defaults, unlike the journal screen.
        if (synced.isEmpty()) return Optional.empty();
        return switch (synced.get().tooltip().visibility()) {
            case ALWAYS -> synced;
            case SHIFT -> Screen.m_96638_() ? synced : Optional.empty();
            case NEVER -> Optional.empty();
        };
    }

    /**
     * What to evaluate. A bento box carries no food of its own, so its tooltip shows the
     * heal of the food it currently has selected, and the fatigue and journal state that
     * go with it. Anything else displays itself.
     */
    private static ItemStack subject(ItemStack hovered, @Nullable Player player) {
        // player may be null here and is passed through as is.
        if (hovered.m_41720_() instanceof BentoBoxItem bento) return bento.selectedFood(hovered, player);
        return hovered;
    }

    /** The fatigue state of the stack's item against the client's diet map. */
    private static FatigueCalculator.State fatigueFor(ItemStack stack, SyncedSettings settings) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // An item without a registry key has no diet entry to count, so it shows no fatigue.
        if (id == null) return FatigueCalculator.NONE;

        DietData diet = ClientDiet.current().orElse(null);
        // diet may be null when none has reached the client yet, and is passed on as null.
        return FoodConsumption.fatigueFor(id, diet, settings.fatigue());
    }

    /** The item's effective heal, the one source of truth both tooltip parts read from. */
    private static HealCalculator.Result evaluate(ItemStack stack, @Nullable LivingEntity entity,
                                                  SyncedSettings settings) {
        // The heal already includes the fatigue multiplier, so the number line and the hearts show
        // the same value.
        return HealCalculator.evaluate(stack, entity, settings.healing(), fatigueFor(stack, settings).multiplier());
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        Optional<SyncedSettings> visible = visibleSettings();
        if (visible.isEmpty()) return;
        SyncedSettings settings = visible.get();

        // event.getEntity() can be null, for example when tooltips are built outside a world.
        ItemStack stack = subject(event.getItemStack(), event.getEntity());
        HealCalculator.Result result = evaluate(stack, event.getEntity(), settings);

        // Only HEAL gets the fatigue and max-health lines; a blacklisted item shows at most the
        // "none" line, and other statuses show nothing.
        switch (result.status()) {
            case BLACKLISTED -> {
                if (settings.tooltip().showBlacklistedAsZero()) {
                    event.getToolTip().add(Component.m_237115_(LANG + "heal.none").m_130940_(ChatFormatting.GRAY));
                }
            }
            case HEAL -> {
                // Other styles draw the heal as hearts through onGatherComponents instead of a
                // text line.
                if (settings.tooltip().displayStyle() == ModSettings.DisplayStyle.NUMBER) {
                    event.getToolTip().add(Component.m_237110_(LANG + "heal", Numbers.format(result.amount()))
                        .m_130940_(ChatFormatting.GRAY));
                }
                appendFatigue(event.getToolTip(), stack, settings);
                appendMaxHealth(event.getToolTip(), stack, settings);
            }
            default -> { }
        }
    }

    /**
     * The countdown is relative to where the diet is right now. Only shown when fatigue is
     * enabled and a diet exists to count against.
     */
    private static void appendFatigue(List<Component> tooltip, ItemStack stack, SyncedSettings settings) {
        if (!settings.tooltip().showFatigue()) return;
        // Without a diet there is nothing to count down from, so no fatigue line is added.
        if (!settings.fatigue().enabled() || ClientDiet.current().isEmpty()) return;

        FatigueCalculator.State state = fatigueFor(stack, settings);
        if (state.fatigued()) {
            // Example: a multiplier of 0.75 shows as 25 percent fatigue.
            int percent = Math.round((1F - state.multiplier()) * 100F);
            tooltip.add(Component.m_237110_(LANG + "fatigue.active", percent, state.mealsUntilRelief())
                .m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237110_(LANG + "fatigue.until", state.mealsUntilFatigue())
                .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }

    /**
     * Shows whether the item is already recorded in the diet, or how many new foods remain
     * until the next max-health step, counted against the recorded distinct foods.
     */
    private static void appendMaxHealth(List<Component> tooltip, ItemStack stack, SyncedSettings settings) {
        if (!settings.tooltip().showMaxHealthProgress()) return;
        if (!settings.maxHealth().enabled()) return;

        DietData diet = ClientDiet.current().orElse(null);
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (diet == null || id == null) return;

        // A food that is already recorded cannot advance max-health progress, so no countdown is
        // shown.
        if (diet.hasEaten(id)) {
            tooltip.add(Component.m_237115_(LANG + "maxhealth.recorded").m_130940_(ChatFormatting.DARK_GREEN));
            return;
        }

        // Counted from the distinct foods recorded so far, which do not yet include this item.
        int remaining = MaxHealthBonus.foodsUntilNextStep(diet.distinctCount(), settings.maxHealth());
        Component line = remaining > 0
            ? Component.m_237110_(LANG + "maxhealth.new",
                remaining, Numbers.format(settings.maxHealth().healthPerBonus()))
            : Component.m_237115_(LANG + "maxhealth.new.capped");
        tooltip.add(line.m_6881_().m_130940_(ChatFormatting.AQUA));
    }

    @SubscribeEvent
    public static void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
        Optional<SyncedSettings> visible = visibleSettings();
        if (visible.isEmpty()) return;
        SyncedSettings settings = visible.get();

        ModSettings.DisplayStyle style = settings.tooltip().displayStyle();
        // NUMBER style uses text lines only, no hearts.
        if (style == ModSettings.DisplayStyle.NUMBER) return;

        // The heal is evaluated against the local player, which may be null.
        Player player = Minecraft.m_91087_().f_91074_;
        HealCalculator.Result result = evaluate(subject(event.getItemStack(), player), player, settings);
        // Only a real heal gets hearts; blacklisted items never do, even when shown as zero in
        // text.
        if (result.status() != HealCalculator.Status.HEAL) return;

        // BOTH draws hearts plus the number; any other non-NUMBER style draws hearts only.
        boolean showNumber = style == ModSettings.DisplayStyle.BOTH;
        event.getTooltipElements().add(Either.right(new HealTooltipData(
            result.amount(), showNumber, settings.tooltip().compactThresholdHearts())));
    }
}
