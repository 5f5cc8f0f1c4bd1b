package com.solvovel.foodhealing_overhaul.config;

/** The settings in force on the server: the defaults until the config has loaded. */
public final class ServerSettings {
    private static volatile ModSettings current = ModSettings.DEFAULT;

    private ServerSettings() {}

    public static ModSettings current() {
        return current;
    }

    static void replace(ModSettings settings) {
        current = settings;
    }
}
