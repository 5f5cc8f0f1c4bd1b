package com.solvovel.foodhealing_overhaul.logic;

/**
 * How an item counts for eat/drink speed.
 *
 * <ul>
 *   <li>{@link #FOOD} — edible item or a Bento Box.</li>
 *   <li>{@link #POTION} — potion items and anything with the drink animation.</li>
 *   <li>{@link #IGNORE} — everything else; its use duration is left untouched.</li>
 * </ul>
 */
public enum ItemCategory {
    /**
     * IGNORE always maps to multiplier 1.0, so its use duration stays unchanged.
     */
    FOOD, POTION, IGNORE;
}
