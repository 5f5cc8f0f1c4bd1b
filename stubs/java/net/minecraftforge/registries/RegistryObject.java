// Stand-in for Forge 1.20.1 (stubs/): a registry entry, present once registered.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    T value;

    RegistryObject() {}

    @Override
    public T get() {
        return Objects.requireNonNull(value, "Registry Object not present");
    }
}
