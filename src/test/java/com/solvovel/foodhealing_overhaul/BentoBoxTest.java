package com.solvovel.foodhealing_overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.diet.DietCapability;
import com.solvovel.foodhealing_overhaul.diet.DietData;
import com.solvovel.foodhealing_overhaul.item.BentoBoxItem;
import com.solvovel.foodhealing_overhaul.item.ModItems;

import java.io.IOException;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class BentoBoxTest extends ModWorld {
    @Test
    void aBoxStoresFoodByKindGivesTheLastCaseBackAndEatsTheLeastFatiguedFood() throws IOException {
        play("");
        List<ItemStack> slots = player.m_150109_().items;
        slots.set(0, new ItemStack(Items.BREAD, 63));
        slots.set(1, new ItemStack(Items.APPLE, 3));
        slots.set(2, new ItemStack(Items.CARROT, 2));
        slots.set(3, new ItemStack(Items.COOKED_BEEF));
        slots.set(4, new ItemStack(Items.BREAD, 3));
        player.carried = new ItemStack(ModItems.LEATHER_BENTO_BOX.get());
        for (int slot : new int[] { 0, 4, 1, 2 }) assertTrue(player.clickSlot(slot, ClickAction.SECONDARY));
        assertFalse(player.clickSlot(3, ClickAction.SECONDARY)); // a fourth kind finds no case
        assertEquals(List.of(2, 1), List.of(slots.get(4).m_41613_(), slots.get(3).m_41613_())); // one case a kind, of 64
        ItemStack box = player.carried;
        assertEquals(List.of("Leather Bento Box", "Holds 3 of 3 kinds", "Bread x64", "Apple x3", "Carrot x2"),
                strings(box.getTooltipLines(null, TooltipFlag.NORMAL)).subList(0, 5));
        assertTrue(box.m_41720_().m_142522_(box));
        assertEquals(13, box.m_41720_().m_142158_(box));

        assertTrue(player.clickSlot(5, ClickAction.SECONDARY));
        assertEquals(2, slots.get(5).m_41613_());

        eat(Items.BREAD);
        eat(Items.BREAD);
        eat(Items.BREAD);
        player.carried = ItemStack.f_41583_;
        player.setItemInHand(InteractionHand.MAIN_HAND, box);
        player.m_21153_(4f);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(6f, player.m_21223_()); // an apple, since the next bread would be fatigued
        assertEquals(List.of("Holds 2 of 3 kinds", "Bread x64", "Apple x2"),
                strings(box.getTooltipLines(null, TooltipFlag.NORMAL)).subList(1, 4));
        DietData diet = DietCapability.of(player).resolve().orElseThrow();
        assertTrue(diet.hasEaten(ResourceLocation.withDefaultNamespace("apple")));
        assertEquals(0, ((BentoBoxItem) box.m_41720_()).contents(box)
                .pickSlot(diet, ModSettings.DEFAULT.fatigue(), new ModSettings.Bento(false)));
    }

    @Test
    void aBoxInASlotTakesTheCursorsFoodAndHandsItBack() throws IOException {
        play("");
        player.m_150109_().items.set(0, new ItemStack(ModItems.COPPER_BENTO_BOX.get()));
        player.carried = new ItemStack(Items.STICK);
        assertFalse(player.clickSlot(0, ClickAction.SECONDARY));
        player.carried = new ItemStack(Items.CARROT, 2);
        assertTrue(player.clickSlot(0, ClickAction.SECONDARY));
        assertTrue(player.carried.m_41619_());
        assertFalse(player.clickSlot(0, ClickAction.PRIMARY));
        assertTrue(player.clickSlot(0, ClickAction.SECONDARY));
        assertEquals(2, player.carried.m_41613_());
    }
}
