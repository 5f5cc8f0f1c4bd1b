// Stand-in for Forge 1.20.1 (stubs/): a player's joining, leaving, cloning and respawning.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
    @Nullable
    private final Player player;

    public PlayerEvent(@Nullable Player player) {
        this.player = player;
    }

    @Nullable
    public Player getEntity() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) {
            super(player);
        }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) {
            super(player);
        }
    }

    /**
     * Forge's event also tells whether the End was conquered; this stub doesn't.
     */
    public static class PlayerRespawnEvent extends PlayerEvent {
        public PlayerRespawnEvent(Player player) {
            super(player);
        }
    }

    /** The new player, made when the old one died or left the End. */
    public static class Clone extends PlayerEvent {
        private final Player original;

        /**
         * Forge's Clone also tells whether the old player died; this stub doesn't.
         */
        public Clone(Player player, Player original) {
            super(player);
            this.original = original;
        }

        public Player getOriginal() {
            return original;
        }
    }
}
