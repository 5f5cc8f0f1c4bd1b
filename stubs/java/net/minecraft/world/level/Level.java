// Stand-in for Minecraft 1.20.1 (stubs/): a level, on the server or the client.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
    /** isClientSide */
    public final boolean f_46443_;
    private final RandomSource random = new RandomSource();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** getRandom */
    public RandomSource m_213780_() {
        return random;
    }

    /** playSound; the stand-in has no sound. */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {}
}
