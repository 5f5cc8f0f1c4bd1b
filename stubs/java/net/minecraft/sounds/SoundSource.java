// Stand-in for Minecraft 1.20.1 (stubs/): a sound's volume channel.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
