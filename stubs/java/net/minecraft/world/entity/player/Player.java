// Stand-in for Minecraft 1.20.1 (stubs/): a player, and what a player does in play.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final String name;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    /** The stack on the cursor while the inventory is open. */
    public ItemStack carried = ItemStack.f_41583_;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    /** canEat */
    public boolean m_36391_(boolean canAlwaysEat) {
        return canAlwaysEat || foodData.getFoodLevel() < 20;
    }

    /** eat: fills the food bar, then the stack loses the item. */
    @Override
    public ItemStack m_5584_(Level level, ItemStack food) {
        FoodProperties properties = food.getFoodProperties(this);
        if (properties != null) foodData.eat(properties);
        return super.m_5584_(level, food);
    }

    /** Uses the stack in a hand as the game does, to the use's end; returns the ticks it took (0 when none started). */
    public int useItem(InteractionHand hand) {
        setItemInHand(hand, m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand).object());
        return completeUsingItem();
    }

    /**
     * Clicks an inventory slot with the cursor stack: the cursor item's overrideStackedOnOther, then
     * the slot item's overrideOtherStackedOnMe. True when one of them took the click; the stand-in
     * has no plain click handling beyond that.
     */
    public boolean clickSlot(int index, ClickAction action) {
        Slot slot = new Slot(inventory, index);
        ItemStack here = slot.m_7993_();
        return carried.m_41720_().m_142207_(carried, slot, action, this)
                || here.m_41720_().m_142305_(here, carried, slot, action, this, stack -> {
                    carried = stack;
                    return true;
                });
    }
}
