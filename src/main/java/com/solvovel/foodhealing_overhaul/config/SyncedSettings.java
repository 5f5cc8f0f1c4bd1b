package com.solvovel.foodhealing_overhaul.config;

/** The settings the server sends its players, in the order SyncSettingsPacket writes them. */
public record SyncedSettings(ModSettings.Healing healing, ModSettings.Eating eating, ModSettings.Speed speed,
        ModSettings.Fatigue fatigue, ModSettings.MaxHealth maxHealth, ModSettings.Bento bento,
        ModSettings.Tooltip tooltip) { }
