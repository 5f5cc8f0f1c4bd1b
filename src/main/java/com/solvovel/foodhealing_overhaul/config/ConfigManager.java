package com.solvovel.foodhealing_overhaul.config;

import com.solvovel.foodhealing_overhaul.FoodHealingOverhaul;
import com.solvovel.foodhealing_overhaul.diet.MaxHealthBonus;
import com.solvovel.foodhealing_overhaul.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Turns the config into the settings in force and hands them to the players. */
@Mod.EventBusSubscriber(modid = FoodHealingOverhaul.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ConfigManager {
    private ConfigManager() {}

    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent event) {
        refresh("loaded from " + event.getConfig().getFileName());
    }

    /** Sends the current settings to one player. */
    public static void sendTo(ServerPlayer player) {
        ModNetwork.sendTo(player, ServerSettings.current().synced());
    }

    /**
     * Rebuilds the settings from the config values and, while a server runs, sends them to every
     * player and re-applies the max-health bonus.
     */
    public static void refresh(String reason) {
        ServerSettings.replace(FoodHealingConfig.settings());
        FoodHealingOverhaul.LOGGER.info("Settings {}", reason);
        if (ServerLifecycleHooks.getCurrentServer() == null) return;
        ModNetwork.sendToAll(ServerSettings.current().synced());
        MaxHealthBonus.applyToAll();
    }
}
