// Stand-in for Minecraft 1.20.1 (stubs/): what a food gives.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, boolean alwaysEdible, boolean fast) {
    /** getNutrition */
    public int m_38744_() {
        return nutrition;
    }

    /** canAlwaysEat */
    public boolean m_38747_() {
        return alwaysEdible;
    }
}
