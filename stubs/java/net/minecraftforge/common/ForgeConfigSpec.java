// Stand-in for Forge 1.20.1 (stubs/): a config's values, in sections, read from a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Takes each value from the config; a missing one, or one out of range or of the wrong type, is its default. */
    public void load(UnmodifiableConfig config) {
        // Forge also writes corrected values back to the file; this stub writes nothing.
        for (ConfigValue<?> value : values) value.load(config.get(value.path));
    }

    public static final class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(name, defaultValue, raw -> defaultValue.getClass().isInstance(raw) ? (T) raw : null);
        }

        /** An enum value is written by its name, in any case. */
        public <E extends Enum<E>> ConfigValue<E> defineEnum(String name, E defaultValue) {
            return add(name, defaultValue, raw -> {
                for (E constant : defaultValue.getDeclaringClass().getEnumConstants()) {
                    if (constant.name().equalsIgnoreCase(String.valueOf(raw))) return constant;
                }
                return null;
            });
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            // A list with any bad element falls back whole to the default here, while Forge drops
            // just the bad elements and keeps the rest.
            return add(name, defaultValue,
                    raw -> raw instanceof List<?> list && list.stream().allMatch(elementValidator) ? (List<? extends T>) list : null);
        }

        private <T> ConfigValue<T> add(String name, T defaultValue, Function<Object, T> parse) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            ConfigValue<T> value = new ConfigValue<>(path, defaultValue, parse);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        /** The value a raw config entry stands for, or null when the entry is not valid. */
        private final Function<Object, T> parse;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Function<Object, T> parse) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.parse = parse;
            this.value = defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        void load(Object raw) {
            T parsed = raw == null ? null : parse.apply(raw);
            value = parsed == null ? defaultValue : parsed;
        }
    }
}
