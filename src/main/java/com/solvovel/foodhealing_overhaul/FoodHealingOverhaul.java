/*
 * Entry point of the mod, built by the mod loader with its loading context. The constructor
 * registers the server-side config spec, hands the mod event bus to ModItems so item registration
 * can hook into it, and then calls ModNetwork.register, in that order. MOD_ID and LOGGER are
 * shared constants for the rest of the mod.
 */
package com.solvovel.foodhealing_overhaul;

import com.solvovel.foodhealing_overhaul.config.FoodHealingConfig;
import com.solvovel.foodhealing_overhaul.item.ModItems;
import com.solvovel.foodhealing_overhaul.network.ModNetwork;
import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(FoodHealingOverhaul.MOD_ID)
public final class FoodHealingOverhaul {
    public static final String MOD_ID = "foodhealing_overhaul";
    public static final Logger LOGGER = LogUtils.getLogger();

    public FoodHealingOverhaul(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.SERVER, FoodHealingConfig.SPEC);
        ModItems.register(context.getModEventBus());
        ModNetwork.register();
    }
}
