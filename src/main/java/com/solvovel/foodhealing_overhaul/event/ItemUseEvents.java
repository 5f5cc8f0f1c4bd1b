package com.solvovel.foodhealing_overhaul.event;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.SettingsAccess;
import com.solvovel.foodhealing_overhaul.config.SyncedSettings;
import com.solvovel.foodhealing_overhaul.item.BentoBoxItem;
import com.solvovel.foodhealing_overhaul.logic.FoodConsumption;
import com.solvovel.foodhealing_overhaul.logic.ItemCategory;
import com.solvovel.foodhealing_overhaul.logic.UseDuration;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Applies the eating-speed multiplier by scaling each categorised item's use duration.
 *
 * <p>Every setting here is read from {@link SettingsAccess#synced}, not from the server's own file.
 */
@Mod.EventBusSubscriber(modid = "foodhealing_overhaul")
public final class ItemUseEvents {
    private ItemUseEvents() {}

    /**
     * Runs at {@link EventPriority#LOW} so it sees the duration after other mods have had their say.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onUseStart(LivingEntityUseItemEvent.Start event) {
        // Non-player entities keep their duration unchanged.
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        Optional<SyncedSettings> synced = SettingsAccess.synced(player.m_9236_());
        // Without synced settings for this level, the duration is left exactly as it arrived.
        if (synced.isEmpty()) {
            return;
        }

        // The category overrides come from the synced settings, so both sides categorise an item
        // from the same values.
        ModSettings.Speed speed = synced.get().speed();
        ItemCategory category = UseDuration.categorize(event.getItem(), player, speed.categoryOverrides());

        // Leave ignored items exactly as vanilla has them.
        if (category == ItemCategory.IGNORE) {
            return;
        }

        // Because this runs at LOW priority, the starting duration already includes earlier
        // listeners' changes. minDurationTicks is passed to UseDuration.scale along with the
        // multiplier.
        event.setDuration(UseDuration.scale(
                event.getDuration(),
                UseDuration.multiplier(category, speed),
                speed.minDurationTicks()));
    }

    /**
     * Bookkeeping for the diet gameplay, once eating actually completes on the server.
     *
     * <p>Bento boxes are excluded here, so the box itself does not count as a food eaten.
     */
    @SubscribeEvent
    public static void onUseFinish(LivingEntityUseItemEvent.Finish event) {
        // Per the method doc, bookkeeping runs only on the server, so each finished meal is
        // recorded once.
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().f_46443_) {
            return;
        }
        if (event.getItem().m_41720_() instanceof BentoBoxItem) {
            return;
        }
        FoodConsumption.onFoodEaten(player, event.getItem());
    }
}
