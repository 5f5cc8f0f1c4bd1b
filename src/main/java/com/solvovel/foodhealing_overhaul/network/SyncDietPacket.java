/*
 * Carries a full snapshot of a player's diet, meaning the recent meals limited to historySize and
 * the kinds eaten, which the client hands to ClientDiet.replace. Each list is written as a counted
 * sequence of ids and read back in the same order.
 */
package com.solvovel.foodhealing_overhaul.network;

import com.solvovel.foodhealing_overhaul.diet.ClientDiet;
import com.solvovel.foodhealing_overhaul.diet.DietData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/** Sunucunun oyuncunun guncel yiyecek gecmisi ve cesitliligini istemciye bildirdigi paket. */
public record SyncDietPacket(List<ResourceLocation> recentMeals, List<ResourceLocation> eatenKinds) {

    public static SyncDietPacket of(DietData data, int historySize) {
        // eatenKinds is copied into a new ArrayList so the record holds a List whatever collection
        // DietData returns.
        return new SyncDietPacket(data.recentMeals(historySize), new ArrayList<>(data.eatenKinds()));
    }

    public static void encode(SyncDietPacket packet, FriendlyByteBuf buf) {
        buf.m_236828_(packet.recentMeals, (out, location) -> out.m_130085_(location));
        buf.m_236828_(packet.eatenKinds, (out, location) -> out.m_130085_(location));
    }

    public static SyncDietPacket decode(FriendlyByteBuf buf) {
        // Read order must match encode, recent meals first and then eaten kinds. Swapping the two
        // reads would silently swap the lists.
        List<ResourceLocation> recent = buf.m_236838_(ArrayList::new, in -> in.m_130281_());
        List<ResourceLocation> eaten = buf.m_236838_(ArrayList::new, in -> in.m_130281_());
        return new SyncDietPacket(recent, eaten);
    }

    public static void handle(SyncDietPacket packet, Supplier<NetworkEvent.Context> context) {
        ClientDiet.replace(packet.recentMeals, packet.eatenKinds);
        context.get().setPacketHandled(true);
    }
}
