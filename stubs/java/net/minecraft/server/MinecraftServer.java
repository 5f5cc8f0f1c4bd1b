// Stand-in for Minecraft 1.20.1 (stubs/): the integrated server, and the play on it that runs drive.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel level = new ServerLevel(this);
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    /** Starts a world in {@code gameDir}: loads the data (tags), builds the commands, then loads the SERVER configs. */
    public static MinecraftServer start(Path gameDir) {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.currentServer = server;
        server.reloadData();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands));
        ModLoader.loadServerConfigs(gameDir.resolve("serverconfig"));
        return server;
    }

    /** A data reload, as /reload does. */
    public void reloadData() {
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent(TagsUpdatedEvent.UpdateCause.SERVER_DATA_LOAD));
    }

    /** Every player leaves and the server stops. */
    public void stop() {
        for (ServerPlayer player : List.copyOf(playerList.m_11314_())) leave(player);
        ServerLifecycleHooks.currentServer = null;
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerLevel overworld() {
        return level;
    }

    /**
     * A player joins, from their saved data when there is some. The first to join while no one
     * plays on this machine's client is the client's own player.
     */
    public ServerPlayer join(String name, @Nullable CompoundTag saved) {
        ServerPlayer player = new ServerPlayer(level, name);
        if (saved != null) player.load(saved);
        Minecraft client = Minecraft.m_91087_();
        if (client.serverPlayer == null) {
            client.serverPlayer = player;
            client.f_91074_ = new Player(new ClientLevel(), name);
        }
        playerList.m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The player leaves; returns their saved data. */
    public CompoundTag leave(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        playerList.m_11314_().remove(player);
        CompoundTag saved = player.save();
        player.invalidateCaps();
        Minecraft client = Minecraft.m_91087_();
        if (client.serverPlayer == player) {
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
            client.serverPlayer = null;
            client.f_91074_ = null;
            client.m_91152_(null);
        }
        return saved;
    }

    /**
     * The player dies and respawns as a new player, in the game's order: the old one's removal
     * (its capabilities invalidated, their listeners run), Clone, then PlayerRespawnEvent.
     */
    public ServerPlayer respawn(ServerPlayer dead) {
        dead.m_21153_(0);
        dead.invalidateCaps();
        ServerPlayer player = new ServerPlayer(level, dead.name);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead));
        playerList.m_11314_().set(playerList.m_11314_().indexOf(dead), player);
        if (Minecraft.m_91087_().serverPlayer == dead) Minecraft.m_91087_().serverPlayer = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** Runs a command line for the source; a refused or unknown command answers with a failure. */
    public int runCommand(CommandSourceStack source, String line) {
        try {
            return commands.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }
}
