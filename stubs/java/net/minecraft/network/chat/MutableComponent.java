// Stand-in for Minecraft 1.20.1 (stubs/): a translatable or literal text with appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    @Nullable
    private final String key;
    @Nullable
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(@Nullable String key, @Nullable String text, Object... args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** withStyle; the stand-in draws no colours. */
    public MutableComponent m_130940_(ChatFormatting format) {
        // The format is discarded and no style is kept, unlike the game, where withStyle adds that
        // formatting to the component's style.
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(key, text, args);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(key == null ? text : Language.format(key, args));
        for (Component sibling : siblings) string.append(sibling.getString());
        return string.toString();
    }
}
