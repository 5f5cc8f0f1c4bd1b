// Stand-in for Forge 1.20.1 (stubs/): makes packet channels.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private NetworkRegistry() {}

    /** Both ends run this same mod here, so the channel connects when each accepts the version. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        return new SimpleChannel(clientAcceptedVersions.test(version.get()) && serverAcceptedVersions.test(version.get()));
    }
}
