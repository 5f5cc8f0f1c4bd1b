package com.solvovel.foodhealing_overhaul.diet;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * The client's local copy of the diet.
 *
 * <p>Empty until a full diet has been received, and emptied again by {@link #clear()}.
 */
public final class ClientDiet {
    /**
     * Volatile so a replace or clear on one thread is seen by readers on another. Only the
     * reference is swapped; the DietData inside is still mutated by recordMeal.
     */
    private static volatile Optional<DietData> current = Optional.empty();

    private ClientDiet() {}

    /** The current local diet, if one has been received. */
    public static Optional<DietData> current() {
        return current;
    }

    /** Replaces the local diet outright. */
    public static void replace(List<ResourceLocation> recent, List<ResourceLocation> eaten) {
        // The new DietData is filled before it is published, so a reader never sees a
        // half-replaced diet.
        DietData data = new DietData();
        data.replaceWith(recent, eaten);
        current = Optional.of(data);
    }

    /** Records one meal, if a local diet exists. */
    public static void recordMeal(ResourceLocation food, int historySize) {
        // A meal that arrives before the first full diet is dropped, not queued.
        current.ifPresent(data -> data.record(food, historySize));
    }

    /** Forgets the local diet. */
    public static void clear() {
        current = Optional.empty();
    }
}
