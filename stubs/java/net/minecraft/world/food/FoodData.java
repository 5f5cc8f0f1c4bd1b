// Stand-in for Minecraft 1.20.1 (stubs/): a player's hunger.
package net.minecraft.world.food;

import net.minecraft.world.entity.player.Player;

public class FoodData {
    private int foodLevel = 20;

    public void eat(FoodProperties food) {
        foodLevel = Math.min(20, foodLevel + food.m_38744_());
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** tick: FoodDataMixin's target. The stand-in runs no game ticks, so regeneration isn't modelled. */
    public void m_38710_(Player player) {}
}
