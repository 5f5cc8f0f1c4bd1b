/*
 * Checks that server config file values change healing and max health. It checks that reload runs
 * only for a source of enough level, and then resends the settings and rebuilds max health. It
 * also checks that bad list entries are dropped one at a time, and that numbers format with a dot
 * in any locale.
 */
package com.solvovel.foodhealing_overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvovel.foodhealing_overhaul.config.ClientSettings;
import com.solvovel.foodhealing_overhaul.config.FoodHealingConfig;
import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.ServerSettings;
import com.solvovel.foodhealing_overhaul.logic.ItemCategory;
import com.solvovel.foodhealing_overhaul.logic.Numbers;
import com.solvovel.foodhealing_overhaul.network.ModNetwork;

import com.electronwill.nightconfig.core.Config;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ConfigTest extends ModWorld {
    @Test
    void fileValuesTakeEffectAndAnOperatorsReloadRebuildsAndResendsThem() throws IOException {
        play("[healing]\nnutritionMultiplier = 1.0\n");
        // With the multiplier at 1.0, bread's 5 nutrition heals the full 5.
        assertEquals(5f, eat(Items.BREAD));
        eat(Items.APPLE);
        eat(Items.CARROT);
        // Bread, apple and carrot are three distinct foods, which earn one bonus of the default
        // 2.0: 20 + 2.
        assertEquals(22f, player.m_21233_());

        // The values change, as an edit of the file changes them, with no load event of their own.
        Config edited = Config.inMemory();
        edited.set("maxHealth.healthPerBonus", 4.0);
        // The in-memory config holds only healthPerBonus, so the nutritionMultiplier the file set
        // falls back to its default.
        FoodHealingConfig.SPEC.load(edited);
        CommandSourceStack visitor = new CommandSourceStack(0);
        // Level 0 fails the command's requirement, so the dispatcher treats reload as unknown and
        // the run returns 0.
        assertEquals(0, server.runCommand(visitor, "foodhealing_overhaul reload"));
        assertTrue(visitor.messages.get(0).getString().startsWith("Unknown or incomplete command"));
        // Nothing is resent without a reload, so the client copy still holds 2.0.
        assertEquals(2.0, ClientSettings.current().orElseThrow().maxHealth().healthPerBonus());

        CommandSourceStack operator = new CommandSourceStack(2);
        ModNetwork.CHANNEL.received.clear();
        assertEquals(1, server.runCommand(operator, "foodhealing_overhaul reload"));
        assertEquals("FoodHealing Overhaul settings reloaded", operator.messages.get(0).getString());
        assertEquals(1, ModNetwork.CHANNEL.received.size());
        assertEquals(4.0, ClientSettings.current().orElseThrow().maxHealth().healthPerBonus());
        // The one bonus already earned is rebuilt at the new 4.0: 20 + 4 = 24.
        assertEquals(24f, player.m_21233_());
        // This is bread's 5 nutrition at the default multiplier of 0.5.
        assertEquals(2.5f, eat(Items.BREAD)); // the rest back to the defaults
    }

    @Test
    void listEntriesThatDoNotParseAreSkipped() throws IOException {
        // Each entry is parsed on its own. The id with a space and capitals, the value that is not
        // a number and the entry with no '=' are dropped, while their neighbours stay.
        play("[healing]\nblacklist = [\"minecraft:bread\", \"Not An Id\"]\n"
                + "itemOverrides = [\"minecraft:apple=lots\", \"minecraft:carrot = 3.0\", \"carrot\"]\n"
                + "[speed]\ncategoryOverrides = [\"minecraft:honey_bottle=DRINK\", \"minecraft:potion=food\"]\n");
        ModSettings settings = ServerSettings.current();
        assertEquals(Set.of(ResourceLocation.withDefaultNamespace("bread")), settings.healing().blacklist());
        assertEquals(Map.of(ResourceLocation.withDefaultNamespace("carrot"), 3.0), settings.healing().itemOverrides());
        // DRINK names no category and is dropped, while lower-case food still gives FOOD.
        assertEquals(Map.of(ResourceLocation.withDefaultNamespace("potion"), ItemCategory.FOOD),
                settings.speed().categoryOverrides());
    }

    @Test
    void numbersShowAtMostTwoDecimalsWithADotInEveryLocale() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // 4.0 loses its zeros. The float 1.8 widens to about 1.79999995 and rounds back to
            // 1.8. A third is cut to 0.33. Germany's decimal comma never shows.
            assertEquals(List.of("4", "3.7", "1.8", "0.33"), Stream.of(4.0, 3.7, (double) 1.8f, 1.0 / 3).map(Numbers::format).toList());
        } finally {
            Locale.setDefault(before);
        }
    }
}
