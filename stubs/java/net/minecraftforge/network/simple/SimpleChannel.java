// Stand-in for Forge 1.20.1 (stubs/): a packet channel, looped back to the one local client.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    private final boolean connected;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    /** The registered message types, for a run to read. */
    public final Map<Class<?>, Integer> ids = new HashMap<>();
    /** Every message the local client has handled, in order, for a run to read. */
    public final List<Object> received = new ArrayList<>();

    public SimpleChannel(boolean connected) {
        this.connected = connected;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, id);
    }

    /**
     * Encodes the message, decodes it on the client's side and runs its handler there, when the
     * target takes in the player that the local client plays as.
     */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        var local = Minecraft.m_91087_().serverPlayer;
        if (!connected || local == null || !target.aimsAt().test(local)) return;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        int id = ids.get(message.getClass());
        buf.m_130130_(id);
        ((Message<M>) byId.get(id)).encoder().accept(message, buf);
        Message<Object> read = (Message<Object>) byId.get(buf.m_130242_());
        Object decoded = read.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        read.consumer().accept(decoded, () -> context);
        received.add(decoded);
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, int id) {
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The stand-in has one thread, so the handler runs as the packet arrives. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            ids.put(type, id);
            byId.put(id, new Message<>(encoder, decoder, consumer));
        }
    }
}
