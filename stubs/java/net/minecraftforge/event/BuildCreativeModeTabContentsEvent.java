// Stand-in for Forge 1.20.1 (stubs/): posted on the mod bus as each creative tab is built.
package net.minecraftforge.event;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final CreativeModeTab tab;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) {
        this.tab = tab;
    }

    public CreativeModeTab getTabKey() {
        return tab;
    }

    public void accept(Supplier<? extends Item> item) {
        tab.displayItems.add(new ItemStack(item.get()));
    }
}
