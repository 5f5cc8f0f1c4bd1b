// Stand-in for Forge 1.20.1 (stubs/): the running server.
package net.minecraftforge.server;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleHooks {
    /** Set while a server runs. */
    @Nullable
    public static MinecraftServer currentServer;

    private ServerLifecycleHooks() {}

    @Nullable
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
