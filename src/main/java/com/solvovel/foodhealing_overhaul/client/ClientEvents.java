package com.solvovel.foodhealing_overhaul.client;

import com.solvovel.foodhealing_overhaul.FoodHealingOverhaul;
import com.solvovel.foodhealing_overhaul.config.ClientSettings;
import com.solvovel.foodhealing_overhaul.diet.ClientDiet;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Client-only: what the client keeps of a world is dropped when it leaves. */
@Mod.EventBusSubscriber(modid = FoodHealingOverhaul.MOD_ID, value = Dist.CLIENT)
public final class ClientEvents {
    private ClientEvents() { }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        ClientDiet.clear();
        ClientSettings.clear();
        FoodRegistryIndex.invalidate();
    }

    /** The heart row that HEARTS and BOTH draw; the mod bus posts this event. */
    @Mod.EventBusSubscriber(modid = FoodHealingOverhaul.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        private Registration() { }

        @SubscribeEvent
        public static void onRegisterTooltipFactories(RegisterClientTooltipComponentFactoriesEvent event) {
            event.register(HealTooltipData.class, HealTooltipComponent::new);
        }
    }
}
