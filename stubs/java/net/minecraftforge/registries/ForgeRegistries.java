// Stand-in for Forge 1.20.1 (stubs/): the game's registries.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

    static {
        Items.bootstrap(); // the vanilla items come first, as in the game
    }

    private ForgeRegistries() {}
}
