/*
 * Loads the mod through ModLoader without a world and checks what it registers. That covers the
 * server config spec, the four bento boxes and their capacities, and the journal. It also covers
 * the creative tab contents, the three network packets, the subscribers on the mod and Forge
 * buses, and the diet capability.
 */
package com.solvovel.foodhealing_overhaul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvovel.foodhealing_overhaul.client.ClientEvents;
import com.solvovel.foodhealing_overhaul.client.TooltipEvents;
import com.solvovel.foodhealing_overhaul.config.ConfigManager;
import com.solvovel.foodhealing_overhaul.config.FoodHealingConfig;
import com.solvovel.foodhealing_overhaul.diet.DietCapability;
import com.solvovel.foodhealing_overhaul.event.ItemUseEvents;
import com.solvovel.foodhealing_overhaul.event.ServerSyncEvents;
import com.solvovel.foodhealing_overhaul.item.BentoBoxItem;
import com.solvovel.foodhealing_overhaul.item.CreativeTabEvents;
import com.solvovel.foodhealing_overhaul.item.FoodJournalItem;
import com.solvovel.foodhealing_overhaul.item.ModItems;
import com.solvovel.foodhealing_overhaul.network.DietDeltaPacket;
import com.solvovel.foodhealing_overhaul.network.ModNetwork;
import com.solvovel.foodhealing_overhaul.network.SyncDietPacket;
import com.solvovel.foodhealing_overhaul.network.SyncSettingsPacket;

import java.util.Map;
import java.util.Set;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void theModRegistersItsConfigItemsTabPacketsAndSubscribers() {
        // The returned context holds the configs and the mod bus that the mod filled while
        // loading.
        FMLJavaModLoadingContext context = ModLoader.load(FoodHealingOverhaul.class);

        // Only the first config is read; it must be a SERVER config built on SPEC.
        assertEquals(ModConfig.Type.SERVER, context.configs.get(0).getType());
        assertSame(FoodHealingConfig.SPEC, context.configs.get(0).getSpec());
        // Each name maps to the capacity its registered item must report.
        Map.of("leather_bento_box", 3, "copper_bento_box", 5, "golden_bento_box", 7, "diamond_bento_box", 10).forEach(
                (name, capacity) -> assertEquals(capacity, ((BentoBoxItem) ForgeRegistries.ITEMS.getValue(ModWorld.id(name))).capacity()));
        assertInstanceOf(FoodJournalItem.class, ForgeRegistries.ITEMS.getValue(ModWorld.id("food_journal")));
        // The tab at f_256839_ must list every item in ModItems.ALL, in that order and nothing
        // else, while INGREDIENTS gets none.
        assertEquals(ModItems.ALL.stream().map(RegistryObject::get).toList(),
                CreativeModeTabs.f_256839_.displayItems.stream().map(ItemStack::m_41720_).toList());
        assertTrue(CreativeModeTabs.INGREDIENTS.displayItems.isEmpty());
        // Exactly these three packet classes, no more, are registered on the channel.
        assertEquals(Set.of(SyncSettingsPacket.class, SyncDietPacket.class, DietDeltaPacket.class), ModNetwork.CHANNEL.ids.keySet());
        // The mod bus must hold exactly these four. The Forge bus check below uses containsAll, so
        // other subscribers may be there too.
        assertEquals(Set.of(ConfigManager.class, CreativeTabEvents.class, DietCapability.Registration.class, ClientEvents.Registration.class),
                ((EventBus) context.getModEventBus()).registered);
        assertTrue(((EventBus) MinecraftForge.EVENT_BUS).registered.containsAll(Set.of(
                DietCapability.class, ItemUseEvents.class, ServerSyncEvents.class, TooltipEvents.class, ClientEvents.class)));
        assertTrue(DietCapability.DIET.isRegistered());
    }
}
