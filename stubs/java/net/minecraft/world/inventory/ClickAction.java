// Stand-in for Minecraft 1.20.1 (stubs/): a left or right click in an inventory.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY, SECONDARY
}
