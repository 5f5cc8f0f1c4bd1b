/*
 * Carries one eaten food and the history size from server to client so the client can add a single
 * meal to its diet instead of receiving the whole list. Encode and decode must keep the same field
 * order.
 */
package com.solvovel.foodhealing_overhaul.network;

import com.solvovel.foodhealing_overhaul.diet.ClientDiet;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/** Yeme olayinin tekil olarak istemciye yeni diyet yiginini bildirir. */
public record DietDeltaPacket(ResourceLocation food, int historySize) {

    public static void encode(DietDeltaPacket packet, FriendlyByteBuf buf) {
        buf.m_130085_(packet.food);
        buf.m_130130_(packet.historySize);
    }

    public static DietDeltaPacket decode(FriendlyByteBuf buf) {
        return new DietDeltaPacket(buf.m_130281_(), buf.m_130242_());
    }

    /**
     * Registered with consumerMainThread in ModNetwork, so this runs on the client main thread and
     * can update ClientDiet directly.
     */
    public static void handle(DietDeltaPacket packet, Supplier<NetworkEvent.Context> context) {
        ClientDiet.recordMeal(packet.food, packet.historySize);
        context.get().setPacketHandled(true);
    }
}
