// Stand-in for Minecraft 1.20.1 (stubs/): the sounds the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    /** BUNDLE_INSERT */
    public static final SoundEvent f_184215_ = new SoundEvent("item.bundle.insert");

    private SoundEvents() {}
}
