// Stand-in for Minecraft 1.20.1 (stubs/): text with a plain string form.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
