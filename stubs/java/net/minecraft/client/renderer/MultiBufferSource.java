// Stand-in for Minecraft 1.20.1 (stubs/): where batched text is drawn.
package net.minecraft.client.renderer;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

public interface MultiBufferSource {
    final class BufferSource implements MultiBufferSource {
        public final List<GuiGraphics.Text> drawn;

        public BufferSource(List<GuiGraphics.Text> drawn) {
            this.drawn = drawn;
        }
    }
}
