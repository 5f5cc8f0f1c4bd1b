// Stand-in for Minecraft 1.20.1 (stubs/): the vanilla creative tabs (a tab stands as its own key here).
package net.minecraft.world.item;

import java.util.List;

public final class CreativeModeTabs {
    /** FOOD_AND_DRINKS */
    public static final CreativeModeTab f_256839_ = new CreativeModeTab();
    public static final CreativeModeTab INGREDIENTS = new CreativeModeTab();
    public static final List<CreativeModeTab> TABS = List.of(f_256839_, INGREDIENTS);

    private CreativeModeTabs() {}
}
