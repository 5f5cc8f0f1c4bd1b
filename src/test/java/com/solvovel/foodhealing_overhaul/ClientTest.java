package com.solvovel.foodhealing_overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvovel.foodhealing_overhaul.config.ClientSettings;
import com.solvovel.foodhealing_overhaul.config.ServerSettings;
import com.solvovel.foodhealing_overhaul.diet.ClientDiet;
import com.solvovel.foodhealing_overhaul.item.BentoBoxItem;
import com.solvovel.foodhealing_overhaul.item.ModItems;
import com.solvovel.foodhealing_overhaul.network.DietDeltaPacket;
import com.solvovel.foodhealing_overhaul.network.ModNetwork;
import com.solvovel.foodhealing_overhaul.network.SyncDietPacket;
import com.solvovel.foodhealing_overhaul.network.SyncSettingsPacket;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ClientTest extends ModWorld {
    private static List<String> texts(GuiGraphics graphics) {
        return graphics.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    private List<String> tooltip(Item item) {
        return texts(client.renderTooltip(new ItemStack(item)));
    }

    private List<Integer> hearts(Item item) {
        return client.renderTooltip(new ItemStack(item)).blits.stream().map(GuiGraphics.Blit::u).toList();
    }

    private static List<String> drawn(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        return texts(graphics);
    }

    @Test
    void theJournalListsEatenFoodsFirstFiltersBySearchAndScrollsByRows() throws IOException {
        play("");
        client.height = 120; // room for three rows
        eat(Items.BREAD);
        eat(Items.APPLE);
        client.f_91074_.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FOOD_JOURNAL.get()));
        client.f_91074_.useItem(InteractionHand.MAIN_HAND);
        Screen journal = client.screen;

        String header = "2 of 6 foods eaten  +0 max health, 1 more foods to the next step";
        assertEquals(List.of("Food Journal", header, "Eaten (2)", "Apple", "Bread"), drawn(journal));
        journal.m_6050_(0, 0, -1);
        assertEquals(List.of("Food Journal", header, "Apple", "Bread", "Not yet eaten (4)"), drawn(journal));
        journal.getFocused().setValue("apple");
        assertEquals(List.of("Food Journal", header, "Eaten (1)", "Apple", "Not yet eaten (1)"), drawn(journal));
    }

    @Test
    void foodTooltipsShowTheHealFatigueAndMaxHealthLinesAndABoxShowsItsSelectedFood() throws IOException {
        play("");
        eat(Items.BREAD);
        eat(Items.BREAD);
        eat(Items.BREAD);
        assertEquals(List.of("Bread", "Heals 2 health", "Diet fatigue: -20%, gone after 8 more meals", "Already in your diet"),
                tooltip(Items.BREAD));
        ItemStack box = new ItemStack(ModItems.LEATHER_BENTO_BOX.get());
        ((BentoBoxItem) box.m_41720_()).contents(box).insert(new ItemStack(Items.BREAD));
        ((BentoBoxItem) box.m_41720_()).contents(box).insert(new ItemStack(Items.APPLE));
        assertEquals(List.of("Leather Bento Box", "Holds 2 of 3 kinds", "Bread x1", "Apple x1", "Heals 2 health",
                "Full value for 3 more meals", "New food: 2 more for +2 max health"), texts(client.renderTooltip(box)));

        play("[healing]\nblacklist = [\"minecraft:bread\"]\n");
        assertEquals(List.of("Bread", "Heals nothing"), tooltip(Items.BREAD));
    }

    @Test
    void heartsNumbersAndVisibilityFollowTheSyncedTooltipSettings() throws IOException {
        play("[tooltip]\ndisplayStyle = \"HEARTS\"\nshowFatigue = false\nshowMaxHealthProgress = false\n");
        assertEquals(List.of("Bread"), tooltip(Items.BREAD));
        assertEquals(List.of(16, 52, 16, 61), hearts(Items.BREAD)); // 2.5 health: a heart and a half

        play("[tooltip]\ndisplayStyle = \"BOTH\"\ncompactThresholdHearts = 1.0\nshowFatigue = false\nshowMaxHealthProgress = false\n");
        assertEquals(List.of("Apple", "2"), tooltip(Items.APPLE));
        assertEquals(List.of(16, 52), hearts(Items.APPLE));
        assertEquals(List.of("Bread", "x1.25"), tooltip(Items.BREAD)); // past the threshold: one heart
        assertEquals(List.of(16, 52), hearts(Items.BREAD));

        play("[tooltip]\nvisibility = \"NEVER\"\n");
        assertEquals(List.of("Bread"), tooltip(Items.BREAD));
        play("[tooltip]\nvisibility = \"SHIFT\"\nshowFatigue = false\nshowMaxHealthProgress = false\n");
        assertEquals(List.of("Bread"), tooltip(Items.BREAD));
        Screen.setShiftDown(true);
        try {
            assertEquals(List.of("Bread", "Heals 2.5 health"), tooltip(Items.BREAD));
        } finally {
            Screen.setShiftDown(false);
        }
    }

    @Test
    void theClientGetsSettingsAndDietOnLoginADeltaPerMealSettingsOnRefreshAndForgetsThemOnLeaving() throws IOException {
        play("");
        eat(Items.BREAD);
        CompoundTag saved = server.leave(player);
        List<Object> received = ModNetwork.CHANNEL.received;
        received.clear();
        player = server.join("Steve", saved);
        assertEquals(List.of(SyncSettingsPacket.class, SyncDietPacket.class), received.stream().map(Object::getClass).toList());
        assertEquals(ServerSettings.current().synced(), ClientSettings.current().orElseThrow());
        assertTrue(ClientDiet.current().orElseThrow().hasEaten(ResourceLocation.withDefaultNamespace("bread")));

        eat(Items.APPLE);
        assertEquals(3, received.size());
        assertEquals(new DietDeltaPacket(ResourceLocation.withDefaultNamespace("apple"), 10), received.get(2));
        assertEquals(2, ClientDiet.current().orElseThrow().distinctCount());
        server.reloadData();
        assertEquals(SyncSettingsPacket.class, received.get(3).getClass());

        server.leave(player);
        assertTrue(ClientDiet.current().isEmpty());
        assertTrue(ClientSettings.current().isEmpty());
    }
}
