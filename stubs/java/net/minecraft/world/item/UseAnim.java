// Stand-in for Minecraft 1.20.1 (stubs/): an item's use animation.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, EAT, DRINK
}
