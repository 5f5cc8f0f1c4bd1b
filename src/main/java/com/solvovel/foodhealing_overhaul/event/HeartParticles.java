package com.solvovel.foodhealing_overhaul.event;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.ServerSettings;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

/**
 * Heart particles that appear around a player in proportion to the health they just recovered.
 *
 * <p>The particles are emitted from the server level, so every nearby client draws its own copy.
 */
public final class HeartParticles {
    private HeartParticles() {}

    /**
     * Spawns heart particles for a healing that has already been applied.
     *
     * <p>The count scales with the health restored, clamped by the settings so a huge heal does not
     * become a particle storm.
     *
     * @param player the player who was healed
     * @param healed the health actually recovered
     * @param effects the resolved VFX tuning
     */
    public static void spawn(Player player, float healed, ModSettings.Effects effects) {
        // A heal of zero or less, such as at full health, spawns nothing.
        if (!effects.enabled() || healed <= 0.0f) {
            return;
        }
        // Only a ServerLevel is used to send particles; any other level spawns nothing.
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        // The rounded count is bounded by minParticles and maxParticles. Example: 3.0 health at
        // 2.0 per health gives 6 before bounding.
        int count = Mth.m_14045_(
                (int) Math.round(healed * effects.particlesPerHealth()),
                effects.minParticles(),
                effects.maxParticles());
        // A minParticles of 0 can still yield zero, in which case nothing is sent.
        if (count <= 0) {
            return;
        }

        double spread = effects.spread();
        level.m_8767_(
                ParticleTypes.f_123750_,
                player.m_20185_(),
                player.m_20188_() + effects.verticalOffset(),
                player.m_20189_(),
                count,
                spread, spread * 0.5, spread, // vertical spread is half the horizontal spread
                0.0);
    }

    /**
     * Called after a player recovers health over time; spawns particles only when the settings
     * enable them for natural regeneration.
     */
    public static void onNaturalRegen(Player player, float healed) {
        ModSettings.Effects effects = ServerSettings.current().effects();
        // Natural regeneration is opt-in on top of effects.enabled. Both must be true.
        if (effects.showOnNaturalRegen()) {
            spawn(player, healed, effects);
        }
    }
}
