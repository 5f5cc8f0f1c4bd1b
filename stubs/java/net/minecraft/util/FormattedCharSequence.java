// Stand-in for Minecraft 1.20.1 (stubs/): text laid out for drawing.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
