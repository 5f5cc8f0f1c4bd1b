// Stand-in for Minecraft 1.20.1 (stubs/): records what is drawn, inside the scissor, for a run to read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {}

    public record Item(ItemStack stack, int x, int y) {}

    public record Blit(ResourceLocation texture, int x, int y, int u, int v) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    public final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource(texts);
    @Nullable
    public ItemStack tooltip;
    private int clipTop = Integer.MIN_VALUE;
    private int clipBottom = Integer.MAX_VALUE;

    private boolean visible(int y) {
        return y >= clipTop && y < clipBottom;
    }

    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        if (visible(y)) texts.add(new Text(text.getString(), x, y, color));
        return x + font.m_92724_(text.m_7532_());
    }

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (visible(y)) items.add(new Item(stack, x, y));
    }

    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        if (visible(y)) blits.add(new Blit(texture, x, y, u, v));
    }

    /** enableScissor: what starts outside the rows y1 to y2 is clipped. */
    public void m_280588_(int x1, int y1, int x2, int y2) {
        // Only the starting row is tested and x is ignored, and a new call replaces the old one.
        // In the game the scissor clips in both axes and nests on a stack.
        clipTop = y1;
        clipBottom = y2;
    }

    /** disableScissor */
    public void m_280618_() {
        clipTop = Integer.MIN_VALUE;
        clipBottom = Integer.MAX_VALUE;
    }

    /** renderTooltip */
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        tooltip = stack;
    }
}
