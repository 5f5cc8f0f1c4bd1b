// Stand-in for Forge 1.20.1 (stubs/): the side the game runs on.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The stand-in is a client with its own integrated server. */
    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() {}
}
