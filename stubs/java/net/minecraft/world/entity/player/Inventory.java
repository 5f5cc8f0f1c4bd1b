// Stand-in for Minecraft 1.20.1 (stubs/): a player's 36 inventory slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);

    /** placeItemBackInInventory: onto stacks of its kind or into empty slots; what finds no room is dropped. */
    public void m_150079_(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slot = items.get(i);
            if (slot.m_41619_()) {
                items.set(i, stack.m_41620_(stack.m_41613_()));
            } else if (ItemStack.m_150942_(slot, stack)) {
                int moved = Math.min(slot.m_41741_() - slot.m_41613_(), stack.m_41613_());
                slot.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
    }
}
