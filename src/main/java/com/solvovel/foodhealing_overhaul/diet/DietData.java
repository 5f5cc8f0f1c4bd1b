package com.solvovel.foodhealing_overhaul.diet;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;

/**
 * The per-player record of foods eaten.
 *
 * <p>It keeps two independent pieces of state:
 *
 * <ul>
 *   <li>a bounded, most-recent-first <b>history</b> of item ids;
 *   <li>the full <b>set of item ids</b> ever eaten, used for the max-health reward.
 * </ul>
 *
 * <p>Only the history is bounded; the set of eaten foods keeps every entry.
 */
public final class DietData {
    private static final String TAG_RECENT = "Recent";
    private static final String TAG_EATEN = "Eaten";

    /** Most-recent-first. May contain duplicates and exceed the window size in between trims. */
    private final Deque<ResourceLocation> recentMeals = new ArrayDeque<>();

    /** Everything ever eaten, by registration id. */
    private final Set<ResourceLocation> eatenKinds = new HashSet<>();

    /**
     * Records a freshly eaten food.
     *
     * @param food        the item's registry id
     * @param historySize how many recent meals to retain
     * @return {@code true} if this is the first time this kind of food has ever been eaten
     */
    public boolean record(ResourceLocation food, int historySize) {
        // The newest meal goes to the front, so trimming from the back drops the oldest.
        recentMeals.addFirst(food);
        trim(historySize);
        // Set.add returns false for a repeat, which is what makes the return value mean "first
        // time ever".
        return eatenKinds.add(food);
    }

    /** The recent-meal history, most recent first. Trimmed to {@code historySize} as a side effect. */
    public List<ResourceLocation> recentMeals(int historySize) {
        trim(historySize);
        // A copy, so callers cannot change the history and later meals do not show up in the
        // returned list.
        return List.copyOf(recentMeals);
    }

    /** An unmodifiable view of every food ever eaten. */
    public Set<ResourceLocation> eatenKinds() {
        return Collections.unmodifiableSet(eatenKinds);
    }

    public boolean hasEaten(ResourceLocation food) {
        return eatenKinds.contains(food);
    }

    /** How many distinct foods this player has eaten. Feeds the max-health reward. */
    public int distinctCount() {
        return eatenKinds.size();
    }

    // ------------------------------------------------------------------ sync

    /** Replaces the whole record. */
    public void replaceWith(List<ResourceLocation> recent, Collection<ResourceLocation> eaten) {
        // No trim here. The window is applied lazily on the next record or recentMeals call.
        recentMeals.clear();
        recentMeals.addAll(recent);
        eatenKinds.clear();
        eatenKinds.addAll(eaten);
    }

    /** Copies another diet's contents into this one. */
    public void copyFrom(DietData other) {
        // The history is copied before the call. Like replaceWith, it applies no window, so the
        // result may be longer than historySize until the next trim.
        replaceWith(List.copyOf(other.recentMeals), other.eatenKinds);
    }

    private void trim(int historySize) {
        // At least one meal is always kept. A historySize of 0 or below behaves like 1.
        int limit = Math.max(1, historySize);
        while (recentMeals.size() > limit) {
            recentMeals.removeLast();
        }
    }

    // ------------------------------------------------------------------ NBT

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_(TAG_RECENT, toListTag(recentMeals));
        // HashSet order is unspecified, so the saved Eaten order can differ between saves. On load
        // only membership matters.
        tag.m_128365_(TAG_EATEN, toListTag(eatenKinds));
        return tag;
    }

    public void load(CompoundTag tag) {
        // 8 is the NBT string tag type
        recentMeals.clear();
        recentMeals.addAll(fromListTag(tag.m_128437_(TAG_RECENT, 8)));
        eatenKinds.clear();
        eatenKinds.addAll(fromListTag(tag.m_128437_(TAG_EATEN, 8)));
    }

    private static ListTag toListTag(Collection<ResourceLocation> ids) {
        ListTag list = new ListTag();
        for (ResourceLocation id : ids) {
            // Ids are stored in their string form, which fromListTag parses back.
            list.add(StringTag.m_129297_(id.toString()));
        }
        return list;
    }

    private static List<ResourceLocation> fromListTag(ListTag list) {
        List<ResourceLocation> ids = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            // Invalid ids are skipped rather than failing the load.
            ResourceLocation id = ResourceLocation.m_135820_(list.m_128778_(i));
            if (id != null) {
                ids.add(id);
            }
        }
        return ids;
    }
}
