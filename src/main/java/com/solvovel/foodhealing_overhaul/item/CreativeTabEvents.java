/*
 * Forge calls this static handler on the mod event bus once for each creative tab it builds. The
 * handler skips every tab except the one whose key matches, then adds each entry of ModItems.ALL
 * in list order.
 */
package com.solvovel.foodhealing_overhaul.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the mod's items to a vanilla creative tab.
 */
@Mod.EventBusSubscriber(modid = "foodhealing_overhaul", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class CreativeTabEvents {
    private CreativeTabEvents() {}

    @SubscribeEvent
    public static void onBuildContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() != CreativeModeTabs.f_256839_) return;
        for (var item : ModItems.ALL) event.accept(item);
    }
}
