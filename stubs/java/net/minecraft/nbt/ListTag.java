// Stand-in for Minecraft 1.20.1 (stubs/): an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    /** The string at {@code index}, or "" when that element is not a string. */
    public String m_128778_(int index) {
        return get(index) instanceof StringTag string ? string.value() : "";
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag element : this) copy.add(element.copy());
        return copy;
    }
}
