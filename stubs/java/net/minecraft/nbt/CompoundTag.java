// Stand-in for Minecraft 1.20.1 (stubs/): an NBT compound; a missing or mistyped entry reads as empty.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Tag> implements Tag {
    @Override
    public byte getId() {
        return 10;
    }

    public Tag m_128365_(String key, Tag value) {
        return put(key, value);
    }

    public void m_128405_(String key, int value) {
        put(key, new IntTag(value));
    }

    public void putByte(String key, byte value) {
        put(key, new ByteTag(value));
    }

    public void putString(String key, String value) {
        put(key, new StringTag(value));
    }

    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    /**
     * Only an IntTag reads back here, so a number stored as a ByteTag gives 0 in this stub, unlike
     * Minecraft, which reads any numeric tag as an int.
     */
    public int m_128451_(String key) {
        return get(key) instanceof IntTag tag ? tag.value() : 0;
    }

    public byte getByte(String key) {
        return get(key) instanceof ByteTag tag ? tag.value() : 0;
    }

    public String getString(String key) {
        return get(key) instanceof StringTag tag ? tag.value() : "";
    }

    public CompoundTag getCompound(String key) {
        return get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** The list under {@code key} when its elements have tag type {@code type}. */
    public ListTag m_128437_(String key, int type) {
        return get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
    }

    public void m_128473_(String key) {
        remove(key);
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, value.copy()));
        return copy;
    }
}
