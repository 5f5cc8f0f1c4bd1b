// Stand-in for Minecraft 1.20.1 (stubs/): an NBT value.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    /** A deep copy; the immutable tags are their own copy. */
    default Tag copy() {
        return this;
    }
}
