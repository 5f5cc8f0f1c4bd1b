package com.solvovel.foodhealing_overhaul.item;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.SettingsAccess;
import com.solvovel.foodhealing_overhaul.config.SyncedSettings;
import com.solvovel.foodhealing_overhaul.diet.ClientDiet;
import com.solvovel.foodhealing_overhaul.diet.DietCapability;
import com.solvovel.foodhealing_overhaul.diet.DietData;
import com.solvovel.foodhealing_overhaul.logic.FoodConsumption;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A bento box: holds up to {@code capacity} distinct foods and, when used, eats one item of the
 * food picked by the player's fatigue settings. Right-clicking in an inventory stores or takes out
 * food, and the tooltip lists what the box holds.
 */
public class BentoBoxItem extends Item {
    private static final String LANG = "item.foodhealing_overhaul.bento_box.";
    private static final int BAR_COLOR = 0xB8742A;

    private final int capacity;

    public BentoBoxItem(Properties properties, int capacity) {
        // The box never stacks, since its contents and selected slot live in this stack's own tag.
        super(properties.m_41487_(1));
        this.capacity = capacity;
    }

    public int capacity() {
        return capacity;
    }

    /**
     * Each call builds a fresh view from the stack's tag; changes reach the stack only through the
     * view's writing methods.
     */
    public BentoContents contents(ItemStack stack) {
        return new BentoContents(stack, capacity);
    }

    /** Boxes don't nest; everything else with a food component is storable. */
    public static boolean isStorable(ItemStack stack) {
        return !(stack.m_41720_() instanceof BentoBoxItem) && stack.getFoodProperties(null) != null;
    }

    /**
     * The food the box would eat next for this player, using the synced settings when available and
     * the defaults otherwise.
     */
    public ItemStack selectedFood(ItemStack bento, @Nullable Player player) {
        // An empty box picks slot -1, which get() turns into an empty stack.
        BentoContents contents = contents(bento);
        return contents.get(pickSlot(contents, player));
    }

    /** Fatigue-aware slot pick with the synced settings, or the defaults when none are known. */
    private static int pickSlot(BentoContents contents, @Nullable Player player) {
        // With no player there is no level to read synced settings from, so the defaults apply and
        // the diet is null.
        var synced = player == null
                ? Optional.<SyncedSettings>empty()
                : SettingsAccess.synced(player.m_9236_());
        var fatigue = synced.map(SyncedSettings::fatigue)
                .orElse(ModSettings.DEFAULT.fatigue());
        var bento = synced.map(SyncedSettings::bento)
                .orElse(ModSettings.DEFAULT.bento());
        return contents.pickSlot(dietOf(player), fatigue, bento);
    }

    /** On the client the diet lives in ClientDiet; the capability is filled on the server only. */
    @Nullable
    private static DietData dietOf(@Nullable Player player) {
        return player == null
                ? null
                : player.m_9236_().f_46443_
                ? ClientDiet.current().orElse(null)
                : DietCapability.of(player).resolve().orElse(null);
    }

    // ---- eating ----

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bento = player.m_21120_(hand);
        var contents = contents(bento);
        // The slot is picked once here and stashed. Finishing, the use animation and the use
        // duration all read the stash, so they cannot re-pick a different food partway through
        // eating.
        int slot = pickSlot(contents, player);
        ItemStack pick = contents.get(slot);
        if (pick.m_41619_()) return InteractionResultHolder.m_19100_(bento);

        var food = pick.getFoodProperties(player);
        if (food == null) return InteractionResultHolder.m_19100_(bento);

        // remember which real slot is eating, for finishUsingItem
        BentoContents.setSelected(bento, slot);
        // A refused eat undoes the stash below, so it never leaves a slot behind.
        if (player.m_36391_(food.m_38747_())) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(bento);
        }
        BentoContents.clearSelected(bento);
        return InteractionResultHolder.m_19100_(bento);
    }

    /** Eats one item from the remembered slot; the box itself stays. */
    @Override
    public ItemStack m_5922_(ItemStack bento, Level level, LivingEntity entity) {
        // Without a stash this is -1, giving an empty pick: nothing is eaten and the box comes
        // back unchanged.
        int slot = BentoContents.selected(bento);
        var contents = contents(bento);
        ItemStack selected = contents.get(slot);
        // Cleared before any early return, so a stale slot never carries into the next use.
        BentoContents.clearSelected(bento);
        if (selected.m_41619_() || !(entity instanceof Player player)) return bento;

        ItemStack eaten = selected.m_255036_(1);
        // A separate one-item stack goes to the fatigue record, kept apart from the one handed to
        // eating.
        ItemStack record = selected.m_255036_(1);
        player.m_5584_(level, eaten);
        // take the eaten item out of the box and persist it
        contents.shrink(slot, 1);
        FoodConsumption.onFoodEaten(player, record);
        return bento;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeCharged) {
        // Stopping early eats nothing. Dropping the stash makes the next use pick again.
        BentoContents.clearSelected(stack);
    }

    @Override
    public UseAnim m_6164_(ItemStack bento) {
        // With nothing stashed there is no animation, and the duration below is 0.
        ItemStack pick = contents(bento).get(BentoContents.selected(bento));
        return pick.m_41619_() ? UseAnim.NONE : pick.m_41780_();
    }

    @Override
    public int m_8105_(ItemStack bento) {
        ItemStack pick = contents(bento).get(BentoContents.selected(bento));
        return pick.m_41619_() ? 0 : pick.m_41779_();
    }

    // ---- right-click storage, like a bundle ----

    @Override
    public boolean m_142207_(ItemStack bento, Slot slot, ClickAction action, Player player) {
        // Only secondary clicks act here; returning false leaves the click to normal handling.
        if (action != ClickAction.SECONDARY || !slot.m_150651_(player)) return false;
        ItemStack carried = slot.m_7993_();
        if (carried.m_41619_()) {
            // take out: the last stored stack goes into the empty slot
            ItemStack taken = contents(bento).removeLast();
            if (taken.m_41619_()) return false;
            // Whatever the slot refuses goes to the player's inventory, so no food is lost.
            ItemStack rejected = slot.m_150659_(taken);
            if (!rejected.m_41619_()) player.m_150109_().m_150079_(rejected);
            playInsertSound(player);
            return true;
        }
        if (!isStorable(carried)) return false;
        BentoContents contents = contents(bento);
        // the food goes in whole (up to its stack size), minus what didn't fit
        ItemStack taken = slot.m_150647_(carried.m_41613_(), carried.m_41613_(), player);
        if (!contents.insert(taken)) {
            slot.m_150659_(taken); // nothing fit (box full of other kinds) — put it back
            return false;
        }
        // The part that stayed out of the box goes back into the slot.
        if (!taken.m_41619_()) slot.m_150659_(taken);
        playInsertSound(player);
        return true;
    }

    @Override
    public boolean m_142305_(ItemStack bento, ItemStack carried, Slot slot, ClickAction action,
            Player player, SlotAccess access) {
        if (action != ClickAction.SECONDARY || !slot.m_150651_(player)) return false;
        var contents = contents(bento);
        if (carried.m_41619_()) {
            // The whole last case moves onto the cursor.
            ItemStack taken = contents.removeLast();
            if (taken.m_41619_()) return false;
            access.m_142104_(taken);
            playInsertSound(player);
            return true;
        }
        // insert shrinks the cursor stack itself; whatever did not fit stays on the cursor.
        if (!isStorable(carried) || !contents.insert(carried)) return false;
        playInsertSound(player);
        return true;
    }

    private static void playInsertSound(Player player) {
        // Pitch varies randomly between 0.8 and 1.2.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_184215_, SoundSource.PLAYERS, 0.8F,
                0.8F + player.m_9236_().m_213780_().m_188501_() * 0.4F);
    }

    // ---- bar shows kinds used, tooltip lists the contents ----

    @Override
    public boolean m_142522_(ItemStack bento) {
        // The bar shows only while the box holds something.
        return !contents(bento).isEmpty();
    }

    @Override
    public int m_142158_(ItemStack bento) {
        var contents = contents(bento);
        // The bar is 0–13 wide; 2 kinds in a 5-kind box gives 13*2/5 = 5. max(1, …) guards a
        // capacity of 0.
        return Math.min(13, 13 * contents.usedKinds() / Math.max(1, contents.capacity()));
    }

    @Override
    public int m_142159_(ItemStack bento) {
        return BAR_COLOR;
    }

    @Override
    public void m_7373_(ItemStack bento, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        var contents = contents(bento);
        tooltip.add(Component.m_237110_(LANG + "contents", contents.usedKinds(), contents.capacity())
                .m_130940_(ChatFormatting.GRAY));
        // one line per stored stack, with its name and count
        for (ItemStack stack : contents.stacks()) {
            // Empty cases get no line.
            if (stack.m_41619_()) continue;
            tooltip.add(Component.m_237110_(LANG + "entry", stack.m_41786_(), stack.m_41613_())
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
