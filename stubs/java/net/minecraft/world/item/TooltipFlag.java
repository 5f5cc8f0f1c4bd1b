// Stand-in for Minecraft 1.20.1 (stubs/): tooltip detail.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
