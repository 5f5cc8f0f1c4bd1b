package com.solvovel.foodhealing_overhaul.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-side cache of every registered item that reports food properties.
 *
 * <p>Built on first use and kept until {@link #invalidate()} is called. It backs the food journal,
 * which needs to list "uneaten" foods — foods that exist but have no entry in the diet map.
 */
public final class FoodRegistryIndex {
    /** A registered food: its id and a ready-to-render stack. */
    public record Entry(ResourceLocation id, ItemStack stack) { }

    /**
     * Null means not built yet. The list is filled lazily and replaced as a whole, never changed
     * in place.
     */
    private static List<Entry> cache;

    private FoodRegistryIndex() { }

    /** All food items, sorted by display name. Immutable and shared. */
    public static List<Entry> all() {
        // Read once into a local so that a call to invalidate() between the check and the return
        // cannot make this return null.
        List<Entry> current = cache;
        if (current == null) {
            current = build();
            cache = current;
        }
        return current;
    }

    /** Drop the cache; the next call rebuilds it. */
    public static void invalidate() {
        cache = null;
    }

    private static List<Entry> build() {
        List<Entry> entries = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS) {
            ItemStack stack = new ItemStack(item);
            // An item counts as food iff it reports food properties.
            if (stack.getFoodProperties(null) == null) continue;
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            // Items without a registry key are left out, because the journal matches foods by id.
            if (id == null) continue;
            entries.add(new Entry(id, stack));
        }
        // Plain String order, so case-sensitive, with capitals before lowercase.
        entries.sort(Comparator.comparing(entry -> entry.stack().m_41786_().getString()));
        return List.copyOf(entries);
    }
}
