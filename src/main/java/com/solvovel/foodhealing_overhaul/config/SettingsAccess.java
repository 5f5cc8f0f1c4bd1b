package com.solvovel.foodhealing_overhaul.config;

import java.util.Optional;

import net.minecraft.world.level.Level;

/** The settings that both sides share, read from the side the level is on. */
public final class SettingsAccess {
    private SettingsAccess() {}

    /** On a client level the synced copy, if it has arrived; on a server level the server's own. */
    public static Optional<SyncedSettings> synced(Level level) {
        return level.f_46443_ ? ClientSettings.current() : Optional.of(ServerSettings.current().synced());
    }
}
