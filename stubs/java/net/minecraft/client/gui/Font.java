// Stand-in for Minecraft 1.20.1 (stubs/): the font; every character is 6 pixels wide here.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class Font {
    public enum DisplayMode { NORMAL }

    /** width */
    public int m_92724_(FormattedCharSequence text) {
        return text.text().length() * 6;
    }

    /** drawInBatch: the text goes into the buffer; returns the x where it ends. */
    public int m_272191_(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            MultiBufferSource.BufferSource buffer, DisplayMode mode, int background, int light) {
        buffer.drawn.add(new GuiGraphics.Text(text.text(), (int) x, (int) y, color));
        return (int) x + m_92724_(text);
    }
}
