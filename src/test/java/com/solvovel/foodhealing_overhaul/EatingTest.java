/*
 * Plays the eating rules through end to end. Each test writes a server config with play, then eats
 * or uses items through ModWorld's helpers. It checks health gained, hearts sent, max health
 * bonuses, eating when full, use durations and regeneration intervals. Diet data is checked across
 * leaving, rejoining and respawning.
 */
package com.solvovel.foodhealing_overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvovel.foodhealing_overhaul.config.ClientSettings;
import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.ServerSettings;
import com.solvovel.foodhealing_overhaul.event.HeartParticles;
import com.solvovel.foodhealing_overhaul.item.BentoBoxItem;
import com.solvovel.foodhealing_overhaul.item.ModItems;
import com.solvovel.foodhealing_overhaul.logic.EatingRules;
import com.solvovel.foodhealing_overhaul.logic.ItemCategory;
import com.solvovel.foodhealing_overhaul.logic.RegenTiming;
import com.solvovel.foodhealing_overhaul.logic.UseDuration;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class EatingTest extends ModWorld {
    @Test
    void eatingHealsNutritionTimesTheMultiplierCappedOrOverriddenWithHeartsInProportion() throws IOException {
        play("[healing]\nnutritionMultiplier = 1.0\nitemOverrides = [\"minecraft:apple=7.0\"]\n");

        // Cooked beef's 8 nutrition heals only 6, so a cap applies, while the apple's override of
        // 7 is used as it stands.
        assertEquals(List.of(5f, 6f, 7f), List.of(eat(Items.BREAD), eat(Items.COOKED_BEEF), eat(Items.APPLE)));
        // Two particles are sent per point healed: 5, 6 and 7 give 10, 12 and 14.
        assertEquals(List.of(10, 12, 14), server.overworld().sentParticles.stream().map(ServerLevel.Particles::count).toList());
    }

    @Test
    void aBlacklistedOrDisabledFoodHealsNothing() throws IOException {
        play("[healing]\nblacklist = [\"minecraft:bread\"]\n");
        // The apple's 4 nutrition at the default 0.5 heals 2, and the blacklisted bread heals 0.
        assertEquals(List.of(0f, 2f), List.of(eat(Items.BREAD), eat(Items.APPLE)));

        play("[healing]\nenabled = false\n");
        assertEquals(0f, eat(Items.APPLE));
        assertTrue(server.overworld().sentParticles.isEmpty());
    }

    @Test
    void theSameFoodHealsLessPastTheThresholdRecoversAndTheDietSurvivesSaveLoadAndDeath() throws IOException {
        play("[fatigue]\nhistorySize = 4\nminMultiplier = 0.7\n");
        // Only the fourth bread is cut: it heals 2, a multiplier of 0.8 on bread's 2.5.
        assertEquals(List.of(2.5f, 2.5f, 2.5f, 2f), List.of(eat(Items.BREAD), eat(Items.BREAD), eat(Items.BREAD), eat(Items.BREAD)));

        // What leave returns is handed to join, so the diet must come back from saved data.
        player = server.join("Steve", server.leave(player));
        assertEquals(1.75f, eat(Items.BREAD)); // 1 - 2 x 0.2, floored at 0.7

        player = server.respawn(player);
        // Respawning keeps the history, so bread is still held at the 0.7 floor.
        assertEquals(1.75f, eat(Items.BREAD));
        // Apple, carrot and apple leave bread, apple, carrot, apple in the four-meal window.
        eat(Items.APPLE);
        eat(Items.CARROT);
        eat(Items.APPLE);
        assertEquals(2.5f, eat(Items.BREAD)); // one bread left in the last four meals
    }

    @Test
    void everyThreeDistinctFoodsAddMaxHealthUpToTheCapAcrossRespawnAndLogin() throws IOException {
        play("[maxHealth]\nmaxBonus = 3.0\n");
        eat(Items.APPLE);
        eat(Items.BREAD);
        eat(Items.APPLE);
        // Apple, bread and apple are only two distinct foods, so no bonus yet.
        assertEquals(20f, player.m_21233_());
        eat(Items.CARROT);
        // The carrot makes three distinct foods, worth one bonus of 2.
        assertEquals(22f, player.m_21233_());
        eat(Items.COOKED_BEEF);
        eat(Items.GOLDEN_APPLE);
        eat(Items.HONEY_BOTTLE);
        // Six distinct foods would earn 4, but maxBonus 3.0 holds the total to 23.
        assertEquals(23f, player.m_21233_());

        player = server.respawn(player);
        assertEquals(23f, player.m_21233_());
        player = server.join("Steve", server.leave(player));
        assertEquals(23f, player.m_21233_());
    }

    @Test
    void aFullPlayerMayEatAnAllowedFoodWhenHurtAndWithSyncedSettings() throws IOException {
        play("[eating]\nexcludeItems = [\"minecraft:carrot\"]\n");
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        // play left the player at 4 health, so a food not on excludeItems is allowed.
        assertTrue(EatingRules.canEatWhenFull(player));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.CARROT));
        assertFalse(EatingRules.canEatWhenFull(player));
        ItemStack box = new ItemStack(ModItems.LEATHER_BENTO_BOX.get());
        ((BentoBoxItem) box.m_41720_()).contents(box).insert(new ItemStack(Items.BREAD));
        player.setItemInHand(InteractionHand.MAIN_HAND, box);
        // A bento box counts by what it holds, here bread.
        assertTrue(EatingRules.canEatWhenFull(player));
        player.m_21153_(20f);
        // At 20 health the player is no longer hurt, so the answer turns false.
        assertFalse(EatingRules.canEatWhenFull(player));

        Player local = client.f_91074_;
        local.m_21153_(4f);
        local.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        // The client's own player is judged with the settings synced to the client, and it is
        // refused once they are cleared.
        assertTrue(EatingRules.canEatWhenFull(local));
        ClientSettings.clear();
        assertFalse(EatingRules.canEatWhenFull(local));
    }

    @Test
    void useDurationsAreDividedByTheirMultipliersButNotBelowTheMinimum() throws IOException {
        play("[speed]\nfoodSpeedMultiplier = 4.0\npotionSpeedMultiplier = 2.0\nminDurationTicks = 10\n"
                + "categoryOverrides = [\"minecraft:honey_bottle=POTION\"]\n");

        // Bread's 32 ticks / 4 = 8 is raised to the minimum of 10, and the potion's 32 / 2 = 16.
        // The honey bottle, overridden to POTION, also comes out at 16.
        assertEquals(List.of(10, 16, 16), List.of(use(Items.BREAD), use(Items.POTION), use(Items.HONEY_BOTTLE)));
        // A stick falls in no category and gives IGNORE.
        assertEquals(ItemCategory.IGNORE, UseDuration.categorize(new ItemStack(Items.STICK), player, Map.of()));
    }

    @Test
    void regenerationIntervalsScaleAndNaturalRegenerationShowsHeartsOnlyWhenAsked() throws IOException {
        play("");
        HeartParticles.onNaturalRegen(player, 2f);
        assertTrue(server.overworld().sentParticles.isEmpty());

        play("[regeneration]\nsaturationRegenSpeedMultiplier = 2.0\nslowRegenSpeedMultiplier = 0.0\n"
                + "[effects]\nshowOnNaturalRegen = true\n");
        ModSettings.Regeneration regeneration = ServerSettings.current().regeneration();
        // An interval of 10 divided by the multiplier 2 gives 5.
        assertEquals(5, RegenTiming.interval(10, regeneration.saturationRegenSpeedMultiplier()));
        // A multiplier of 0 gives Integer.MAX_VALUE in place of a division by zero.
        assertEquals(Integer.MAX_VALUE, RegenTiming.interval(80, regeneration.slowRegenSpeedMultiplier()));
        HeartParticles.onNaturalRegen(player, 2f);
        // Regenerating 2 health gives 4 hearts, the same two per point as eating.
        assertEquals(4, server.overworld().sentParticles.get(0).count());
    }
}
