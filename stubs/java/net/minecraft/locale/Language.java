// Stand-in for Minecraft 1.20.1 (stubs/): the en_us strings of the game and its mods.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;

public final class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    static {
        load("minecraft");
    }

    private Language() {}

    /** Adds every assets/{namespace}/lang/en_us.json on the class path. */
    public static synchronized void load(String namespace) {
        try {
            Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(entry -> STRINGS.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The key's string with its %s filled in; an unknown key, or one whose arguments don't fit, shows as itself. */
    public static synchronized String format(String key, Object... args) {
        Object[] texts = Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : String.valueOf(arg)).toArray();
        try {
            return String.format(Locale.ROOT, STRINGS.getOrDefault(key, key), texts);
        } catch (IllegalFormatException e) {
            return key;
        }
    }
}
