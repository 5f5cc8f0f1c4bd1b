/*
 * Creates the mod's single packet channel and wraps the three server-to-client sends. register
 * must run before any send so that each packet class has its id and codec. The send helpers choose
 * the target, either one player or everyone, and build the packet.
 */
package com.solvovel.foodhealing_overhaul.network;

import com.solvovel.foodhealing_overhaul.config.SyncedSettings;
import com.solvovel.foodhealing_overhaul.diet.DietData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** Sunucu-istemci paket kanali. */
public final class ModNetwork {

    /**
     * Both predicates accept only this exact string, so a peer reporting any other version is
     * treated as incompatible. Change it whenever a packet layout changes.
     */
    private static final String PROTOCOL_VERSION = "2";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("foodhealing_overhaul", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private ModNetwork() {
    }

    /**
     * The ids 0, 1 and 2 identify each packet on the wire. Both sides must agree on them, so
     * reordering or reusing an id breaks decoding. consumerMainThread makes every handler run on
     * the game's main thread.
     */
    public static void register() {
        CHANNEL.messageBuilder(SyncSettingsPacket.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncSettingsPacket::encode)
                .decoder(SyncSettingsPacket::decode)
                .consumerMainThread(SyncSettingsPacket::handle)
                .add();
        CHANNEL.messageBuilder(SyncDietPacket.class, 1, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncDietPacket::encode)
                .decoder(SyncDietPacket::decode)
                .consumerMainThread(SyncDietPacket::handle)
                .add();
        CHANNEL.messageBuilder(DietDeltaPacket.class, 2, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(DietDeltaPacket::encode)
                .decoder(DietDeltaPacket::decode)
                .consumerMainThread(DietDeltaPacket::handle)
                .add();
    }

    public static void sendTo(ServerPlayer player, SyncedSettings settings) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncSettingsPacket(settings));
    }

    public static void sendToAll(SyncedSettings settings) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), new SyncSettingsPacket(settings));
    }

    /**
     * historySize limits how many recent meals the full snapshot includes, through
     * SyncDietPacket.of.
     */
    public static void sendDiet(ServerPlayer player, DietData data, int historySize) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), SyncDietPacket.of(data, historySize));
    }

    public static void sendDietDelta(ServerPlayer player, ResourceLocation food, int historySize) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new DietDeltaPacket(food, historySize));
    }
}
