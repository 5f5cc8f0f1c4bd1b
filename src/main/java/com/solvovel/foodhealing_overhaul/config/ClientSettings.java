package com.solvovel.foodhealing_overhaul.config;

import java.util.Optional;

/** The client's copy of the server's settings: empty until they arrive, and again after leaving. */
public final class ClientSettings {
    private static volatile Optional<SyncedSettings> current = Optional.empty();

    private ClientSettings() {}

    public static Optional<SyncedSettings> current() {
        return current;
    }

    public static void replace(SyncedSettings settings) {
        current = Optional.of(settings);
    }

    public static void clear() {
        current = Optional.empty();
    }
}
