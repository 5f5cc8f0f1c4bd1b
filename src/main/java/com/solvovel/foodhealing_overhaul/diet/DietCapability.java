package com.solvovel.foodhealing_overhaul.diet;

import com.solvovel.foodhealing_overhaul.FoodHealingOverhaul;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Access point and NBT plumbing for the {@link DietData} capability.
 *
 * <p>Each {@link Provider} owns a single {@code DietData} whose lazy holder hands out the same
 * instance every time, so all reads and writes agree. Every player gets one, and a respawned
 * player's copies the old player's diet.
 */
@Mod.EventBusSubscriber(modid = FoodHealingOverhaul.MOD_ID)
public final class DietCapability {
    /** The registered capability. */
    public static final Capability<DietData> DIET = CapabilityManager.get(new CapabilityToken<>() {});

    private static final ResourceLocation KEY = ResourceLocation.fromNamespaceAndPath(FoodHealingOverhaul.MOD_ID, "diet");

    private DietCapability() {}

    /** The player's diet capability, if one has been attached. */
    public static LazyOptional<DietData> of(Player player) {
        return player.getCapability(DIET);
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof Player)) return;
        event.addCapability(KEY, new Provider());
    }

    /** The new player takes the old one's diet; the old one's capabilities are revived for the copy. */
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        original.reviveCaps();
        of(event.getEntity()).ifPresent(diet -> of(original).ifPresent(diet::copyFrom));
        original.invalidateCaps();
    }

    /** Registers the capability; the mod bus posts this event. */
    @Mod.EventBusSubscriber(modid = FoodHealingOverhaul.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        private Registration() {}

        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
            event.register(DietData.class);
        }
    }

    /** Holds a single {@link DietData} and persists it as NBT. */
    public static final class Provider implements ICapabilitySerializable<CompoundTag> {
        private final DietData data = new DietData();
        /**
         * The supplier always returns the same field, so capability users and the NBT methods
         * share one instance.
         */
        private final LazyOptional<DietData> holder = LazyOptional.of(() -> data);

        @Override
        @Nonnull
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction side) {
            // Hands out the holder only for DIET. Any other capability gets an empty optional, and
            // the side argument is ignored.
            return DIET.orEmpty(capability, holder);
        }

        @Override
        public CompoundTag serializeNBT() {
            return data.save();
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            // Loads into the existing instance instead of replacing it, so the holder keeps
            // pointing at the data being read and written.
            data.load(tag);
        }

        /** Releases the lazy holder. */
        public void invalidate() {
            // After this the holder reports nothing, so DietCapability.of(player) through this
            // provider comes back empty and callers must handle that.
            holder.invalidate();
        }
    }
}
