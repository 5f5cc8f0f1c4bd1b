// Stand-in for Minecraft 1.20.1 (stubs/): a place a stack can be put, such as the cursor.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface SlotAccess {
    /** set */
    boolean m_142104_(ItemStack stack);
}
