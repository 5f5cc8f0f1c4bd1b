// Stand-in for Minecraft 1.20.1 (stubs/): an NBT byte.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    @Override
    public byte getId() {
        return 1;
    }
}
