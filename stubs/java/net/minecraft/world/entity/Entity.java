// Stand-in for Minecraft 1.20.1 (stubs/): an entity, with Forge's capabilities.
package net.minecraft.world.entity;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private final Level level;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private final List<Runnable> invalidationListeners;
    private boolean capabilitiesValid = true;

    /** Posts AttachCapabilitiesEvent as the entity is made, as Forge does. */
    protected Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
        this.invalidationListeners = event.getListeners();
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** getX; the stand-in's entities stand at the world's origin, on the ground. */
    public double m_20185_() {
        return 0;
    }

    /** getY */
    public double m_20186_() {
        return 64;
    }

    /** getEyeY */
    public double m_20188_() {
        return m_20186_() + 1.62;
    }

    /** getZ */
    public double m_20189_() {
        return 0;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        if (!capabilitiesValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(capability, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        capabilitiesValid = false;
        invalidationListeners.forEach(Runnable::run);
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    /** The entity's saved data: its serializable capabilities under ForgeCaps. */
    public CompoundTag save() {
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) caps.m_128365_(key.toString(), serializable.serializeNBT());
        });
        // The saved compound holds only ForgeCaps in this stub, unlike Minecraft, which also
        // writes the entity's position, motion, UUID and other fields.
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("ForgeCaps", caps);
        return saved;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag saved) {
        CompoundTag caps = saved.getCompound("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable && caps.m_128441_(key.toString())) {
                ((INBTSerializable<Tag>) serializable).deserializeNBT(caps.get(key.toString()));
            }
        });
    }
}
