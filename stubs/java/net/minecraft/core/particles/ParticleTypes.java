// Stand-in for Minecraft 1.20.1 (stubs/): the particle types the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** HEART */
    public static final ParticleOptions f_123750_ = new ParticleOptions("heart");

    private ParticleTypes() {}
}
