package com.solvovel.foodhealing_overhaul.logic;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.ServerSettings;
import com.solvovel.foodhealing_overhaul.diet.DietCapability;
import com.solvovel.foodhealing_overhaul.diet.DietData;
import com.solvovel.foodhealing_overhaul.diet.MaxHealthBonus;
import com.solvovel.foodhealing_overhaul.event.HeartParticles;
import com.solvovel.foodhealing_overhaul.network.ModNetwork;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The server-side result of eating a food item — everything that happens once the player is
 * actually fed: diet, fatigue-scaled healing and the Max HP bonus.
 */
public final class FoodConsumption {

    private FoodConsumption() {}

    /**
     * Records the meal in the player's diet, applies fatigue-scaled healing, plays the heart
     * burst if anything was healed, re-evaluates the Max HP bonus if a brand-new food was
     * eaten, and sends the diet change to the player. Does nothing on the client.
     */
    public static void onFoodEaten(Player player, ItemStack foodStack) {
        // Per the contract above, no diet, healing or packet work happens when f_46443_ is set.
        if (player.m_9236_().f_46443_) {
            return;
        }
        ModSettings settings = ServerSettings.current();
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(foodStack.m_41720_());

        DietData diet = DietCapability.of(player).resolve().orElse(null);
        float fatigueMultiplier = 1f;
        boolean newKind = false;
        // Without diet data or a registry key, healing is unfatigued and nothing is recorded.
        if (diet != null && id != null) {
            // Fatigue must be read before record(). evaluate already adds 1 for this meal, so
            // recording first would count it twice.
            fatigueMultiplier = fatigueFor(id, diet, settings.fatigue()).multiplier();
            newKind = diet.record(id, settings.fatigue().historySize());
        }

        HealCalculator.Result result = HealCalculator.evaluate(foodStack, player,
                settings.healing(), fatigueMultiplier);
        if (result.heals()) {
            float before = player.m_21223_();
            player.m_5634_(result.amount());
            // The real gain is measured around m_5634_, so it can be below result.amount(). A zero
            // gain spawns no particles.
            float actual = player.m_21223_() - before;
            if (actual > 0) {
                HeartParticles.spawn(player, actual, settings.effects());
            }
        }

        if (newKind) {
            MaxHealthBonus.apply(player);
        }
        if (player instanceof ServerPlayer serverPlayer && id != null) {
            ModNetwork.sendDietDelta(serverPlayer, id, settings.fatigue().historySize());
        }
    }

    /** The fatigue state a given food would have *before* it is eaten. Returns {@link FatigueCalculator#NONE} without diet data or when fatigue is off. */
    public static FatigueCalculator.State fatigueFor(ResourceLocation food, @Nullable DietData diet,
            ModSettings.Fatigue settings) {
        // With no diet data, no fatigue applies.
        if (diet == null) {
            return FatigueCalculator.NONE;
        }
        return FatigueCalculator.evaluate(food, diet.recentMeals(settings.historySize()), settings);
    }
}
