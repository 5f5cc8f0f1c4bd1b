// Stand-in for Minecraft 1.20.1 (stubs/): chat and display text.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, null);
    }

    /** translatable, with arguments */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, null, args);
    }

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(null, text);
    }

    /** copy */
    MutableComponent m_6881_();

    /** getVisualOrderText */
    default FormattedCharSequence m_7532_() {
        return new FormattedCharSequence(getString());
    }
}
