// Stand-in for Minecraft 1.20.1 (stubs/): the packet buffer, over netty's.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.IntFunction;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf buf = Unpooled.buffer();

    public void writeBoolean(boolean value) {
        buf.writeBoolean(value);
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public void writeDouble(double value) {
        buf.writeDouble(value);
    }

    public double readDouble() {
        return buf.readDouble();
    }

    /** writeVarInt: seven bits a byte, low bits first. */
    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte next;
        // This stub reads continuation bytes with no cap, unlike Minecraft, which throws "VarInt
        // too big" after five bytes.
        do {
            next = buf.readByte();
            value |= (next & 0x7F) << shift;
            shift += 7;
        } while ((next & 0x80) != 0);
        return value;
    }

    /** writeResourceLocation, as a length-prefixed UTF-8 string */
    public void m_130085_(ResourceLocation id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        buf.writeBytes(bytes);
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_() {
        // The string length is taken as is, unlike Minecraft's readUtf, which enforces a maximum
        // length.
        byte[] bytes = new byte[m_130242_()];
        buf.readBytes(bytes);
        // An invalid id gives null in this stub, unlike Minecraft, where reading a malformed
        // resource location throws.
        return ResourceLocation.m_135820_(new String(bytes, StandardCharsets.UTF_8));
    }

    /** writeEnum */
    public void m_130068_(Enum<?> value) {
        m_130130_(value.ordinal());
    }

    /** readEnum */
    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    /** writeCollection */
    public <T> void m_236828_(Collection<T> items, BiConsumer<FriendlyByteBuf, T> writer) {
        m_130130_(items.size());
        for (T item : items) writer.accept(this, item);
    }

    /** readCollection */
    public <T, C extends Collection<T>> C m_236838_(IntFunction<C> factory, Function<FriendlyByteBuf, T> reader) {
        int size = m_130242_();
        C items = factory.apply(size);
        for (int i = 0; i < size; i++) items.add(reader.apply(this));
        return items;
    }

    /** writeMap */
    public <K, V> void m_236831_(Map<K, V> map, BiConsumer<FriendlyByteBuf, K> keyWriter, BiConsumer<FriendlyByteBuf, V> valueWriter) {
        m_130130_(map.size());
        map.forEach((key, value) -> {
            keyWriter.accept(this, key);
            valueWriter.accept(this, value);
        });
    }

    /** readMap */
    public <K, V> Map<K, V> m_236847_(Function<FriendlyByteBuf, K> keyReader, Function<FriendlyByteBuf, V> valueReader) {
        int size = m_130242_();
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < size; i++) map.put(keyReader.apply(this), valueReader.apply(this));
        return map;
    }
}
