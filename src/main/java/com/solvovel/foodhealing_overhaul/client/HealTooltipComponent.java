/*
 * Renders a food's heal amount in a tooltip as heart icons with optional text, built from a
 * HealTooltipData. The constructor fixes the half-heart count, whether the single-heart compact
 * form is used, and the label text. Icon count and width are derived from these. Both drawing
 * methods use iconsWidth, so the text starts right after the hearts.
 */
package com.solvovel.foodhealing_overhaul.client;

import com.solvovel.foodhealing_overhaul.FoodHealingOverhaul;
import com.solvovel.foodhealing_overhaul.logic.Numbers;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

/**
 * Draws a row of heart icons in place of the "Heal: X" line. Uses the vanilla
 * icons.png layout directly:
 *
 * <pre>
 *   full heart   u=52  v=0  (9x9)
 *   half heart   u=61  v=0  (9x9)
 *   container    u=16  v=0  (9x9)  - drawn first, the heart overlays it
 * </pre>
 *
 * Hearts are spaced 8px apart, so the 9px sprite overlaps its neighbor by a pixel.
 */
public final class HealTooltipComponent implements ClientTooltipComponent {
    private static final ResourceLocation ICONS = ResourceLocation.withDefaultNamespace("textures/gui/icons.png");

    private static final int ICON_SIZE = 9;
    private static final int ICON_STEP = 8;
    private static final int LINE_HEIGHT = 10;
    private static final int TEXT_GAP = 2;
    private static final int TEXT_COLOR = 0xAAAAAA;

    private static final int CONTAINER_U = 16;
    private static final int FULL_U = 52;
    private static final int HALF_U = 61;
    private static final int HEART_V = 0;

    /**
     * The heal in HP rounded to the nearest whole number, each HP being half a heart; for example,
     * 5.4 HP gives 5.
     */
    private final int halfHearts;
    private final boolean compact;
    @Nullable
    private final FormattedCharSequence text;

    public HealTooltipComponent(HealTooltipData data) {
        // Amounts that round to zero half hearts, or exceed the threshold, use the compact form.
        double hearts = data.healAmount() / 2.0;
        this.halfHearts = Math.round(data.healAmount());
        // For example, 0.4 HP rounds to 0 and goes compact, and 12 HP is 6 hearts, which goes
        // compact when the threshold is 5.
        this.compact = halfHearts == 0 || hearts > data.compactThresholdHearts();

        // The compact label shows hearts; for example, 12 HP shows 6. Otherwise the HP value is
        // shown only when showNumber is set, and no text is drawn at all.
        Component label = compact
            ? Component.m_237110_("tooltip." + FoodHealingOverhaul.MOD_ID + ".compact", Numbers.format(hearts))
            : data.showNumber()
            ? Component.m_237110_("tooltip." + FoodHealingOverhaul.MOD_ID + ".both", Numbers.format(data.healAmount()))
            : null;
        this.text = label == null ? null : label.m_7532_();
    }

    private int iconCount() {
        // Compact form always uses one icon. Otherwise the count rounds up so an odd half is
        // shown; for example, 5 half hearts give 3 icons.
        return compact ? 1 : (halfHearts + 1) / 2;
    }

    private int iconsWidth() {
        int icons = iconCount();
        if (icons == 0) return 0;
        // Neighboring icons overlap; for example, 3 icons take 9 + 8 * 2 = 25 px.
        return ICON_SIZE + ICON_STEP * (icons - 1);
    }

    @Override
    public int m_142103_() {
        return LINE_HEIGHT;
    }

    @Override
    public int m_142069_(Font font) {
        int width = iconsWidth();
        // Text adds a 2 px gap plus its own width after the icons.
        if (text != null) width += TEXT_GAP + font.m_92724_(text);
        return width;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics graphics) {
        // The compact form draws one full heart whatever the amount; the number is in the text.
        if (compact) {
            drawHeart(graphics, x, y, FULL_U);
            return;
        }

        int icons = iconCount();
        for (int i = 0; i < icons; i++) {
            // For example, with 5 half hearts: i=0 leaves 5 and draws full, i=1 leaves 3 and draws
            // full, i=2 leaves 1 and draws half.
            int halvesLeft = halfHearts - i * 2;
            int fillU = halvesLeft >= 2 ? FULL_U : HALF_U;
            drawHeart(graphics, x + ICON_STEP * i, y, fillU);
        }
    }

    private static void drawHeart(GuiGraphics graphics, int x, int y, int fillU) {
        // The container is drawn first at the same spot so the fill sprite lands on top of it.
        graphics.m_280218_(ICONS, x, y, CONTAINER_U, HEART_V, ICON_SIZE, ICON_SIZE);
        graphics.m_280218_(ICONS, x, y, fillU, HEART_V, ICON_SIZE, ICON_SIZE);
    }

    @Override
    public void m_142440_(Font font, int x, int y, Matrix4f matrix, MultiBufferSource.BufferSource buffer) {
        if (text == null) return;
        // The text starts right after the icons plus the gap, drawn 1 px lower and with a shadow.
        int textX = x + iconsWidth() + TEXT_GAP;
        font.m_272191_(text, textX, y + 1, TEXT_COLOR, true, matrix, buffer,
            Font.DisplayMode.NORMAL, 0, 15728880);
    }
}
