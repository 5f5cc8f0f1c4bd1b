package com.solvovel.foodhealing_overhaul;

import com.solvovel.foodhealing_overhaul.network.ModNetwork;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/** The mod loaded on the stand-in host, with a world to play in. */
abstract class ModWorld {
    @TempDir
    Path gameDir;
    final Minecraft client = Minecraft.m_91087_();
    MinecraftServer server;
    ServerPlayer player;

    /** Starts a world whose server config file holds {@code toml}, and a hurt player joins it. */
    void play(String toml) throws IOException {
        if (server != null) server.stop();
        ModLoader.load(FoodHealingOverhaul.class);
        Path config = gameDir.resolve("serverconfig/foodhealing_overhaul-server.toml");
        Files.createDirectories(config.getParent());
        Files.writeString(config, toml);
        ModNetwork.CHANNEL.received.clear();
        server = MinecraftServer.start(gameDir);
        player = server.join("Steve", null);
        player.m_21153_(4f);
    }

    @AfterEach
    void stop() {
        if (server != null) server.stop();
        client.height = 240;
    }

    /** The hungry player uses one of the item to its end; returns the ticks it took. */
    int use(Item item) {
        player.getFoodData().setFoodLevel(0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        return player.useItem(InteractionHand.MAIN_HAND);
    }

    /** The player, at 4 health, eats one of the food; returns the health gained, to two decimals. */
    float eat(Item food) {
        player.m_21153_(4f);
        use(food);
        return Math.round((player.m_21223_() - 4f) * 100) / 100f;
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(FoodHealingOverhaul.MOD_ID, path);
    }

    static List<String> strings(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }
}
