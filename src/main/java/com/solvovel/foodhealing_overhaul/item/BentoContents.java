package com.solvovel.foodhealing_overhaul.item;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.diet.DietData;
import com.solvovel.foodhealing_overhaul.logic.FoodConsumption;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The bento inventory, persisted as a standard container list in the bento's {@code Items} tag —
 * one stack per distinct food type.
 */
public final class BentoContents {
    private static final String TAG_SELECTED = "Selected";

    private final ItemStack bento;
    private final int capacity;
    private final NonNullList<ItemStack> slots;

    /**
     * The list length is fixed to capacity. Tag entries whose slot index falls outside
     * 0..capacity-1 are not loaded.
     */
    public BentoContents(ItemStack bento, int capacity) {
        this.bento = bento;
        this.capacity = capacity;
        this.slots = NonNullList.m_122780_(capacity, ItemStack.f_41583_);
        var tag = bento.m_41783_();
        if (tag != null) ContainerHelper.m_18980_(tag, slots);
    }

    public int capacity() {
        return capacity;
    }

    /** An unmodifiable copy of the slot list. */
    public List<ItemStack> stacks() {
        return List.copyOf(slots);
    }

    public int usedKinds() {
        int used = 0;
        for (ItemStack stack : slots) if (!stack.m_41619_()) used++;
        return used;
    }

    public boolean isEmpty() {
        return usedKinds() == 0;
    }

    /** Stacks {@code carried} into same-kind cases first, then opens a new case if one is free. */
    public boolean insert(ItemStack carried) {
        // Empty stacks, boxes and non-food are refused, and carried is left untouched.
        if (carried.m_41619_() || !BentoBoxItem.isStorable(carried)) return false;
        boolean changed = false;
        // Only the first case of the same kind is tried. The loop stops there even when that case
        // has no room, so each kind keeps a single case.
        for (int i = 0; i < slots.size() && !carried.m_41619_(); i++) {
            ItemStack target = slots.get(i);
            if (target.m_41619_() || !ItemStack.m_150942_(target, carried)) continue;
            // Cases hold at most 64. For example, 60 of 64 leaves room 4: 10 carried moves 4 and
            // leaves 6.
            int room = Math.min(target.m_41741_(), 64) - target.m_41613_();
            int moved = Math.min(room, carried.m_41613_());
            if (moved > 0) {
                target.m_41769_(moved);
                carried.m_41774_(moved);
                changed = true;
            }
            break;
        }
        // A new case opens only when no case of this kind exists. Leftovers from a full same-kind
        // case stay in carried.
        if (!carried.m_41619_() && !contains(carried)) {
            for (int i = 0; i < slots.size(); i++) {
                if (slots.get(i).m_41619_()) {
                    // This takes at most min(max stack, 64) out of carried; the rest stays with
                    // the caller.
                    slots.set(i, carried.m_41620_(Math.min(carried.m_41613_(), Math.min(carried.m_41741_(), 64))));
                    changed = true;
                    break;
                }
            }
        }
        // Writes only when something moved. A false return means carried is unchanged.
        if (changed) save();
        return changed;
    }

    private boolean contains(ItemStack stack) {
        for (ItemStack slot : slots) {
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) return true;
        }
        return false;
    }

    /** Pops the last occupied case wholesale. */
    public ItemStack removeLast() {
        for (int i = slots.size() - 1; i >= 0; i--) {
            if (slots.get(i).m_41619_()) continue;
            ItemStack taken = slots.set(i, ItemStack.f_41583_);
            save();
            return taken;
        }
        return ItemStack.f_41583_;
    }

    /**
     * The slot the bento would eat from: the first occupied slot when fatigue avoidance is off,
     * otherwise the slot with the highest fatigue multiplier, taking the first one that is not
     * reduced at all. Returns -1 when the box is empty.
     */
    public int pickSlot(@Nullable DietData diet,
            ModSettings.Fatigue fatigue,
            ModSettings.Bento bento) {
        int best = -1;
        // Starting below any possible multiplier means the first occupied slot always becomes the
        // first candidate.
        float bestMultiplier = -1f;
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i);
            if (stack.m_41619_()) continue;
            if (!bento.avoidFatigue()) return i;
            var id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            // An item with no registry id counts as unreduced.
            float multiplier = id == null ? 1f
                    : FoodConsumption.fatigueFor(id, diet, fatigue)
                            .multiplier();
            // The strict comparison keeps the earlier slot on ties.
            if (multiplier > bestMultiplier) {
                bestMultiplier = multiplier;
                best = i;
                if (multiplier >= 1f) break; // a full bar beats anything later — stop looking
            }
        }
        return best;
    }

    public ItemStack get(int slot) {
        return slot >= 0 && slot < slots.size() ? slots.get(slot) : ItemStack.f_41583_;
    }

    /** Eats from the case at {@code slot}; empties it for real when the last item goes. */
    public void shrink(int slot, int amount) {
        ItemStack stack = get(slot);
        if (stack.m_41619_()) return;
        stack.m_41774_(amount);
        // An emptied case is replaced with the empty stack, so counts and lookups treat it as
        // free.
        if (stack.m_41619_()) slots.set(slot, ItemStack.f_41583_);
        save();
    }

    private void save() {
        var tag = bento.m_41784_();
        ContainerHelper.m_18976_(tag, slots, true); // writes Items even when every slot is empty
        // An empty box keeps no Items list at all.
        if (isEmpty()) tag.m_128473_("Items");
    }

    /** Which slot the eat-use picked, stashed so finishUsingItem eats the same one. */
    public static int selected(ItemStack bento) {
        var tag = bento.m_41783_();
        // -1 when nothing is stashed; get() maps that to an empty stack.
        return tag != null && tag.m_128441_(TAG_SELECTED) ? tag.m_128451_(TAG_SELECTED) : -1;
    }

    public static void setSelected(ItemStack bento, int slot) {
        bento.m_41784_().m_128405_(TAG_SELECTED, slot);
    }

    public static void clearSelected(ItemStack bento) {
        var tag = bento.m_41783_();
        if (tag != null) tag.m_128473_(TAG_SELECTED);
    }
}
