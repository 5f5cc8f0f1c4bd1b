// Stand-in for Minecraft 1.20.1 (stubs/): a player's 36 inventory slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);

    /**
     * placeItemBackInInventory: into each slot in turn as far as it fits. The game drops what finds
     * no room at the player's feet; the stand-in has no world, so that part stays in the stack.
     */
    public void m_150079_(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) new Slot(this, i).m_150659_(stack);
    }
}
