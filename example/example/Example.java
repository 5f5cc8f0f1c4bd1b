package example;

import com.solvovel.foodhealing_overhaul.FoodHealingOverhaul;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;

/**
 * Runs the mod on the stand-in host (stubs/): a hurt, hungry player joins, eats bread and then an
 * apple twice, and after each meal the player's health and the food's tooltip are printed.
 */
public final class Example {
    private Example() {}

    public static void main(String[] args) throws Exception {
        ModLoader.load(FoodHealingOverhaul.class);
        MinecraftServer server = MinecraftServer.start(Files.createTempDirectory("world"));
        ServerPlayer player = server.join("Steve", null);
        player.m_21153_(8f);
        player.getFoodData().setFoodLevel(4);
        System.out.printf("Steve joins with %s of %s health%n", player.m_21223_(), player.m_21233_());
        for (Item food : List.of(Items.BREAD, Items.APPLE, Items.APPLE)) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(food));
            player.useItem(InteractionHand.MAIN_HAND);
            System.out.printf("%nAte %s: health %s of %s%n", new ItemStack(food).m_41786_().getString(),
                    player.m_21223_(), player.m_21233_());
            for (GuiGraphics.Text line : Minecraft.m_91087_().renderTooltip(new ItemStack(food)).texts) {
                System.out.println("  | " + line.text());
            }
        }
        server.stop();
    }
}
