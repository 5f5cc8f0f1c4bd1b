/*
 * Declares the mod's items in a deferred register, so each item is built only when Forge's item
 * registry event fires. register must hook ITEMS onto the mod event bus before that event, or none
 * of the RegistryObjects resolve. ALL then hands the same objects to CreativeTabEvents.
 */
package com.solvovel.foodhealing_overhaul.item;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    /**
     * Each supplier below runs at registration time, so each BentoBoxItem gets its fixed capacity
     * only then.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "foodhealing_overhaul");

    // Bento box capacities in distinct food kinds: leather 3 / copper 5 / gold 7 / diamond 10.
    public static final RegistryObject<Item> LEATHER_BENTO_BOX = ITEMS.register("leather_bento_box",
            () -> new BentoBoxItem(new Item.Properties(), 3));
    public static final RegistryObject<Item> COPPER_BENTO_BOX = ITEMS.register("copper_bento_box",
            () -> new BentoBoxItem(new Item.Properties(), 5));
    public static final RegistryObject<Item> GOLDEN_BENTO_BOX = ITEMS.register("golden_bento_box",
            () -> new BentoBoxItem(new Item.Properties(), 7));
    public static final RegistryObject<Item> DIAMOND_BENTO_BOX = ITEMS.register("diamond_bento_box",
            () -> new BentoBoxItem(new Item.Properties(), 10));

    public static final RegistryObject<Item> FOOD_JOURNAL = ITEMS.register("food_journal",
            () -> new FoodJournalItem(new Item.Properties()));

    /**
     * Only items listed here reach the creative tab, so a new RegistryObject must be added both to
     * ITEMS and to this list.
     */
    public static final List<RegistryObject<Item>> ALL = List.of(
            LEATHER_BENTO_BOX, COPPER_BENTO_BOX, GOLDEN_BENTO_BOX, DIAMOND_BENTO_BOX, FOOD_JOURNAL);

    private ModItems() {}

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
