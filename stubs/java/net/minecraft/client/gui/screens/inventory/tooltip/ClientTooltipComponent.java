// Stand-in for Minecraft 1.20.1 (stubs/): one drawn part of a tooltip.
package net.minecraft.client.gui.screens.inventory.tooltip;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

import org.joml.Matrix4f;

public interface ClientTooltipComponent {
    /** The registered factories, by the tooltip data's class. */
    Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    /** A text line. */
    static ClientTooltipComponent text(FormattedText text) {
        // Only the plain string is kept, so styling such as colour is dropped, unlike the game's
        // text line.
        FormattedCharSequence line = new FormattedCharSequence(text.getString());
        return new ClientTooltipComponent() {
            @Override
            public int m_142103_() {
                return 10;
            }

            @Override
            public int m_142069_(Font font) {
                return font.m_92724_(line);
            }

            @Override
            public void m_142440_(Font font, int x, int y, Matrix4f matrix, MultiBufferSource.BufferSource buffer) {
                font.m_272191_(line, x, y, -1, true, matrix, buffer, Font.DisplayMode.NORMAL, 0, 15728880);
            }
        };
    }

    /** The component the registered factory makes from the data. */
    static ClientTooltipComponent create(TooltipComponent data) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(data.getClass());
        if (factory == null) throw new IllegalArgumentException("Unknown TooltipComponent");
        return factory.apply(data);
    }

    /** getHeight */
    int m_142103_();

    /** getWidth */
    int m_142069_(Font font);

    /** renderImage */
    default void m_183452_(Font font, int x, int y, GuiGraphics graphics) {}

    /** renderText */
    default void m_142440_(Font font, int x, int y, Matrix4f matrix, MultiBufferSource.BufferSource buffer) {}
}
