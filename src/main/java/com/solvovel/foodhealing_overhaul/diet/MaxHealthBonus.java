package com.solvovel.foodhealing_overhaul.diet;

import com.solvovel.foodhealing_overhaul.config.ModSettings;
import com.solvovel.foodhealing_overhaul.config.ServerSettings;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Grants extra maximum health for variety, via an attribute modifier on the player.
 *
 * <p>The modifier is applied with a fixed UUID under {@link AttributeModifier.Operation#ADDITION}, so
 * re-applying it is idempotent: {@link #apply(Player)} removes any existing copy first.
 *
 * <p>On the <b>client</b> this is a no-op; the attribute is driven by the server.
 */
public final class MaxHealthBonus {
    /**
     * Fixed identifier, so the same modifier is recognised across sessions and can be replaced rather
     * than stacked.
     */
    private static final UUID MODIFIER_ID = UUID.fromString("5f1b2d1a-2e62-4f1f-9d6c-0f6a2b7c4e81");
    private static final String MODIFIER_NAME = "FoodHealing Overhaul diet bonus";

    private MaxHealthBonus() {}

    /**
     * The extra health earned by eating this many distinct foods.
     *
     * @param distinctCount how many distinct foods have been eaten
     * @param settings      the active settings
     * @return the bonus in raw health points (1.0 == half a heart)
     */
    public static double bonusFor(int distinctCount, ModSettings.MaxHealth settings) {
        if (!settings.enabled()) {
            return 0.0;
        }
        // Integer division counts only whole steps. Math.max stops a zero or negative
        // foodsPerBonus from dividing by zero. Example: 7 foods at 3 per bonus gives 2 steps; with
        // healthPerBonus 2.0 that is 4.0, two hearts.
        int steps = distinctCount / Math.max(1, settings.foodsPerBonus());
        double raw = steps * settings.healthPerBonus();
        // The cap applies after multiplying, so a partial last step is cut off.
        return Math.min(settings.maxBonus(), raw);
    }

    /**
     * How many more distinct foods until the next increment.
     *
     * @return the foods remaining, or {@code 0} when the feature is disabled or already capped
     */
    public static int foodsUntilNextStep(int distinctCount, ModSettings.MaxHealth settings) {
        // Checks the capped bonus, so once maxBonus is reached no further step is reported.
        if (!settings.enabled() || bonusFor(distinctCount, settings) >= settings.maxBonus()) {
            return 0;
        }
        int perStep = Math.max(1, settings.foodsPerBonus());
        // Example: 7 foods, 3 per step, gives 3 - 1 = 2. At an exact multiple such as 6 it returns
        // a full 3, never 0.
        return perStep - (distinctCount % perStep);
    }

    /**
     * Recomputes and applies the modifier from the player's current distinct-food count.
     *
     * <p>Server-only.
     */
    public static void apply(Player player) {
        if (player.m_9236_().f_46443_) {
            return;
        }
        AttributeInstance attribute = player.m_21051_(Attributes.f_22276_);
        if (attribute == null) {
            return;
        }

        // A missing capability counts as zero foods, which removes any existing modifier.
        int distinct = DietCapability.of(player).map(DietData::distinctCount).orElse(0);
        double bonus = bonusFor(distinct, ServerSettings.current().maxHealth());

        // Re-evaluate only when the value changes, so steady-state calls do not
        // churn the attribute's internal state.
        AttributeModifier existing = attribute.m_22111_(MODIFIER_ID);
        if (existing != null) {
            // An unchanged bonus returns early, which also skips the health clamp below.
            if (existing.m_22218_() == bonus) {
                return;
            }
            // Removed before re-adding, since a second modifier with the same UUID is not
            // accepted.
            attribute.m_22120_(MODIFIER_ID);
        }
        // A zero bonus leaves no modifier at all rather than one worth zero.
        if (bonus > 0.0) {
            attribute.m_22125_(new AttributeModifier(MODIFIER_ID, MODIFIER_NAME, bonus,
                    AttributeModifier.Operation.ADDITION));
        }
        // Clamp current health to the new maximum.
        if (player.m_21223_() > player.m_21233_()) {
            player.m_21153_(player.m_21233_());
        }
    }

    /** Reapplies the bonus to every player on the server. */
    public static void applyToAll() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // With no running server there are no players to update.
        if (server == null) {
            return;
        }
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            apply(player);
        }
    }
}
