package com.solvovel.foodhealing_overhaul.event;

import com.solvovel.foodhealing_overhaul.command.ConfigCommand;
import com.solvovel.foodhealing_overhaul.config.ConfigManager;
import com.solvovel.foodhealing_overhaul.config.ServerSettings;
import com.solvovel.foodhealing_overhaul.diet.DietCapability;
import com.solvovel.foodhealing_overhaul.diet.MaxHealthBonus;
import com.solvovel.foodhealing_overhaul.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Connects the settings to the world: sending them and the diet to joining players, applying the
 * max-health bonus on joining and respawning, refreshing them when tags reload, and registering the
 * config command.
 */
@Mod.EventBusSubscriber(modid = "foodhealing_overhaul")
public final class ServerSyncEvents {
    private ServerSyncEvents() {}

    /**
     * Pushes the server's settings and the player's diet to a player the moment they join.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Settings are sent only when the joining entity is a ServerPlayer.
        if (event.getEntity() instanceof ServerPlayer player) {
            ConfigManager.sendTo(player);
            DietCapability.of(player).ifPresent(diet ->
                    ModNetwork.sendDiet(player, diet, ServerSettings.current().fatigue().historySize()));
            MaxHealthBonus.apply(player);
        }
    }

    /** A respawned player is a new entity without the bonus modifier. */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        MaxHealthBonus.apply(event.getEntity());
    }

    /**
     * Refreshes settings after tags change.
     *
     * <p>Only {@link TagsUpdatedEvent.UpdateCause#SERVER_DATA_LOAD} is handled; tag updates received
     * by a client are ignored.
     */
    @SubscribeEvent
    public static void onTagsUpdated(TagsUpdatedEvent event) {
        if (event.getUpdateCause() == TagsUpdatedEvent.UpdateCause.SERVER_DATA_LOAD) {
            // Only a server data load triggers a refresh. Tag updates a client receives change
            // nothing here.
            ConfigManager.refresh("refreshed after tag reload");
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // This event can fire again whenever the command dispatcher is rebuilt, so registration
        // must not assume it runs only once.
        ConfigCommand.register(event.getDispatcher());
    }
}
