// Stand-in for Minecraft 1.20.1 (stubs/): a few vanilla items, registered under minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item APPLE = register("apple", food(4, false));
    public static final Item BREAD = register("bread", food(5, false));
    public static final Item COOKED_BEEF = register("cooked_beef", food(8, false));
    public static final Item CARROT = register("carrot", food(3, false));
    public static final Item GOLDEN_APPLE = register("golden_apple", food(4, true));
    /**
     * Minecraft's honey bottle takes 40 ticks to drink and leaves a glass bottle; this one takes
     * the non-fast food time of 32 and gives no bottle.
     */
    public static final Item HONEY_BOTTLE = register("honey_bottle",
            new Item(new Item.Properties().m_41487_(16).food(new FoodProperties(6, false, false))) {
                @Override
                public UseAnim m_6164_(ItemStack stack) {
                    return UseAnim.DRINK;
                }
            });
    public static final Item POTION = register("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));

    private Items() {}

    /** Registers the vanilla items, once. */
    public static void bootstrap() {}

    private static Item food(int nutrition, boolean alwaysEdible) {
        return new Item(new Item.Properties().food(new FoodProperties(nutrition, alwaysEdible, false)));
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
