/*
 * Serializes the synced settings as seven groups (healing, eating, speed, fatigue, max health,
 * bento, tooltip) and rebuilds them on the client, where handle passes the result to
 * ClientSettings. The buffer carries no field tags, so decode must read each value with exactly
 * the type and in exactly the position that encode wrote it. Adding, removing or reordering a
 * field on one side only misaligns every value after it.
 */
package com.solvovel.foodhealing_overhaul.network;

import com.solvovel.foodhealing_overhaul.config.ClientSettings;
import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.SyncedSettings;
import com.solvovel.foodhealing_overhaul.logic.ItemCategory;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sunucunun tam ayar kumesini istemciye gonderdigi paket. Alanlar gruplar
 * halinde sirayla yazilir ve ayni sirayla okunur.
 */
public record SyncSettingsPacket(SyncedSettings settings) {

    public static void encode(SyncSettingsPacket packet, FriendlyByteBuf buf) {
        ModSettings.Healing h = packet.settings.healing();
        buf.writeBoolean(h.enabled());
        buf.writeDouble(h.nutritionMultiplier());
        buf.writeDouble(h.maxHealPerItem());
        // Per-item heal overrides go out as a counted map from id to double, and the blacklist
        // follows as a counted collection of ids.
        buf.m_236831_(h.itemOverrides(), (out, location) -> out.m_130085_(location), (out, value) -> out.writeDouble(value));
        buf.m_236828_(h.blacklist(), (out, location) -> out.m_130085_(location));

        ModSettings.Eating e = packet.settings.eating();
        buf.writeBoolean(e.allowEatWhenFull());
        buf.writeBoolean(e.requireMissingHealth());
        buf.m_236828_(e.excludeItems(), (out, location) -> out.m_130085_(location));

        ModSettings.Speed s = packet.settings.speed();
        buf.writeDouble(s.foodSpeedMultiplier());
        buf.writeDouble(s.potionSpeedMultiplier());
        buf.m_130130_(s.minDurationTicks());
        // Category overrides pair each id with an ItemCategory. Decode reads the value back by
        // passing ItemCategory.class, so both sides need the same enum.
        buf.m_236831_(s.categoryOverrides(), (out, location) -> out.m_130085_(location), (out, value) -> out.m_130068_(value));

        ModSettings.Fatigue f = packet.settings.fatigue();
        buf.writeBoolean(f.enabled());
        buf.m_130130_(f.historySize());
        buf.m_130130_(f.fatigueThreshold());
        buf.writeDouble(f.reductionPerMeal());
        buf.writeDouble(f.minMultiplier());

        ModSettings.MaxHealth m = packet.settings.maxHealth();
        buf.writeBoolean(m.enabled());
        buf.m_130130_(m.foodsPerBonus());
        buf.writeDouble(m.healthPerBonus());
        buf.writeDouble(m.maxBonus());

        // Bento has a single flag, so it is written directly without a local.
        buf.writeBoolean(packet.settings.bento().avoidFatigue());

        ModSettings.Tooltip t = packet.settings.tooltip();
        // Visibility and display style are enums, read back in decode by passing their classes at
        // the matching positions.
        buf.m_130068_(t.visibility());
        buf.m_130068_(t.displayStyle());
        buf.writeDouble(t.compactThresholdHearts());
        buf.writeBoolean(t.showBlacklistedAsZero());
        buf.writeBoolean(t.showFatigue());
        buf.writeBoolean(t.showMaxHealthProgress());
    }

    public static SyncSettingsPacket decode(FriendlyByteBuf buf) {
        boolean healingEnabled = buf.readBoolean();
        double nutritionMultiplier = buf.readDouble();
        double maxHealPerItem = buf.readDouble();
        // The maps and sets here are built fresh from the buffer. The blacklist and excludeItems
        // land in HashSets, so the order in which encode wrote them is not kept.
        Map<ResourceLocation, Double> overrides = buf.m_236847_(in -> in.m_130281_(), in -> in.readDouble());
        Set<ResourceLocation> blacklist = buf.m_236838_(HashSet::new, in -> in.m_130281_());
        ModSettings.Healing healing = new ModSettings.Healing(healingEnabled, nutritionMultiplier, maxHealPerItem, overrides, blacklist);

        boolean allowEatWhenFull = buf.readBoolean();
        boolean requireMissingHealth = buf.readBoolean();
        Set<ResourceLocation> excludeItems = buf.m_236838_(HashSet::new, in -> in.m_130281_());
        ModSettings.Eating eating = new ModSettings.Eating(allowEatWhenFull, requireMissingHealth, excludeItems);

        double foodSpeed = buf.readDouble();
        double potionSpeed = buf.readDouble();
        int minDuration = buf.m_130242_();
        Map<ResourceLocation, ItemCategory> categories = buf.m_236847_(in -> in.m_130281_(), in -> in.m_130066_(ItemCategory.class));
        ModSettings.Speed speed = new ModSettings.Speed(foodSpeed, potionSpeed, minDuration, categories);

        // Java evaluates constructor arguments left to right, so these inline reads consume
        // enabled, historySize, fatigueThreshold, reductionPerMeal and minMultiplier in encode's
        // order. The positions must match exactly, because two adjacent ints or doubles would be
        // swapped with no error.
        ModSettings.Fatigue fatigue = new ModSettings.Fatigue(buf.readBoolean(), buf.m_130242_(), buf.m_130242_(), buf.readDouble(), buf.readDouble());

        // The same left-to-right reading applies here: enabled, foodsPerBonus, healthPerBonus,
        // maxBonus.
        ModSettings.MaxHealth maxHealth = new ModSettings.MaxHealth(buf.readBoolean(), buf.m_130242_(), buf.readDouble(), buf.readDouble());

        ModSettings.Bento bento = new ModSettings.Bento(buf.readBoolean());

        ModSettings.Visibility visibility = buf.m_130066_(ModSettings.Visibility.class);
        ModSettings.DisplayStyle style = buf.m_130066_(ModSettings.DisplayStyle.class);
        double compactThreshold = buf.readDouble();
        boolean showBlacklistedAsZero = buf.readBoolean();
        boolean showFatigue = buf.readBoolean();
        boolean showMaxHealthProgress = buf.readBoolean();
        ModSettings.Tooltip tooltip = new ModSettings.Tooltip(visibility, style, compactThreshold, showBlacklistedAsZero, showFatigue, showMaxHealthProgress);

        return new SyncSettingsPacket(new SyncedSettings(healing, eating, speed, fatigue, maxHealth, bento, tooltip));
    }

    /**
     * Runs on the client main thread and passes the rebuilt settings to ClientSettings.replace.
     */
    public static void handle(SyncSettingsPacket packet, Supplier<NetworkEvent.Context> context) {
        ClientSettings.replace(packet.settings);
        context.get().setPacketHandled(true);
    }
}
