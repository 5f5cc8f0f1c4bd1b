// Stand-in for Minecraft 1.20.1 (stubs/): text colours.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN, DARK_GRAY, GRAY, AQUA, RED
}
