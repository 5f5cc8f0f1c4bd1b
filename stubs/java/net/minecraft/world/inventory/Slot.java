// Stand-in for Minecraft 1.20.1 (stubs/): one slot of a player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Inventory container;
    private final int index;

    public Slot(Inventory container, int index) {
        this.container = container;
        this.index = index;
    }

    /** getItem */
    public ItemStack m_7993_() {
        return container.items.get(index);
    }

    /** allowModification: an inventory slot can be taken from and put into. */
    public boolean m_150651_(Player player) {
        return true;
    }

    /** safeInsert: puts as much of the stack as fits here and returns the rest. */
    public ItemStack m_150659_(ItemStack stack) {
        ItemStack here = m_7993_();
        if (here.m_41619_()) {
            container.items.set(index, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        } else if (ItemStack.m_150942_(here, stack)) {
            int moved = Math.min(here.m_41741_() - here.m_41613_(), stack.m_41613_());
            here.m_41769_(moved);
            stack.m_41774_(moved);
        }
        return stack;
    }

    /** safeTake: takes up to min(count, decrement) items out. */
    public ItemStack m_150647_(int count, int decrement, Player player) {
        ItemStack taken = m_7993_().m_41620_(Math.min(count, decrement));
        if (m_7993_().m_41619_()) container.items.set(index, ItemStack.f_41583_);
        return taken;
    }
}
