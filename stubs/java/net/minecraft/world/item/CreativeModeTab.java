// Stand-in for Minecraft 1.20.1 (stubs/): a creative inventory tab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public final class CreativeModeTab {
    /** Filled as the tabs are built. */
    public final List<ItemStack> displayItems = new ArrayList<>();
}
