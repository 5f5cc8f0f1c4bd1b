// Stand-in for Minecraft 1.20.1 (stubs/): a GUI screen.
package net.minecraft.client.gui.screens;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private static boolean shiftDown;

    /** title */
    public final Component f_96539_;
    /** width */
    public int f_96543_;
    /** height */
    public int f_96544_;
    /** font */
    public Font f_96547_;
    @Nullable
    private EditBox focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Sizes the screen and builds its widgets, as Minecraft.setScreen does. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    /** init */
    protected void m_7856_() {}

    /** render; the stand-in draws no widgets. */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    /** renderBackground; the stand-in draws no background. */
    public void m_280273_(GuiGraphics graphics) {}

    /** addRenderableWidget */
    protected <T extends EditBox> T m_142416_(T widget) {
        return widget;
    }

    /** setInitialFocus */
    protected void m_264313_(EditBox widget) {
        focused = widget;
    }

    /** The widget that typing goes to. */
    @Nullable
    public EditBox getFocused() {
        return focused;
    }

    /** mouseScrolled */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    /** isPauseScreen */
    public boolean m_7043_() {
        return true;
    }

    /** hasShiftDown */
    public static boolean m_96638_() {
        return shiftDown;
    }

    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }
}
