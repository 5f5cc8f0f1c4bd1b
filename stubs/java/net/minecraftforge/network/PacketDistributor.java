// Stand-in for Forge 1.20.1 (stubs/): whom a packet goes to.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public record PacketTarget(Predicate<ServerPlayer> aimsAt) {}

    public PacketTarget with(Supplier<T> target) {
        // Reads the supplier at once, whereas Forge reads it only when the packet is sent.
        T player = target.get();
        return new PacketTarget(candidate -> candidate == player);
    }

    public PacketTarget noArg() {
        return new PacketTarget(candidate -> true);
    }
}
