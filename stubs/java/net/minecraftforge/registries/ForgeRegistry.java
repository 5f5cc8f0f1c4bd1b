// Stand-in for Forge 1.20.1 (stubs/): a registry mapping ids to values both ways.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements Iterable<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public void register(ResourceLocation id, V value) {
        values.put(id, value);
        keys.put(value, id);
    }

    @Nullable
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Nullable
    public V getValue(ResourceLocation id) {
        // An unknown id gives null even for items; Forge's item registry answers air, its default.
        return values.get(id);
    }

    @Override
    public Iterator<V> iterator() {
        return values.values().iterator();
    }
}
