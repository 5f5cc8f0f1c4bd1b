// Stand-in for Minecraft 1.20.1 (stubs/): a text field.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private String value = "";
    @Nullable
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {}

    /** setResponder: told each new value. */
    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    /** setHint; the stand-in draws no widgets. */
    public void m_257771_(Component hint) {}

    /** Types a new value, as the player would. */
    public void setValue(String value) {
        this.value = value;
        if (responder != null) responder.accept(value);
    }
}
