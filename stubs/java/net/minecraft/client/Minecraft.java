// Stand-in for Minecraft 1.20.1 (stubs/): the client: its player, screen and tooltips.
package net.minecraft.client;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

import org.joml.Matrix4f;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** player: the client's own player, null while no world is joined */
    @Nullable
    public Player f_91074_;
    /** The server's player that this client plays as. */
    @Nullable
    public ServerPlayer serverPlayer;
    @Nullable
    public Screen screen;
    public final Font font = new Font();
    /** The GUI size that screens open with; a run may change it. */
    public int width = 427;
    public int height = 240;

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** setScreen: a new screen is initialised with the GUI size. */
    public void m_91152_(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, width, height);
    }

    /**
     * A stack's tooltip as the client draws it: the lines (ItemTooltipEvent), then
     * RenderTooltipEvent.GatherComponents, each part made into a component (text lines directly,
     * the rest by the registered factories) and drawn one under the other.
     */
    public GuiGraphics renderTooltip(ItemStack stack) {
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        for (Component line : stack.getTooltipLines(f_91074_, TooltipFlag.NORMAL)) elements.add(Either.left(line));
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, elements));
        GuiGraphics graphics = new GuiGraphics();
        int y = 0;
        for (Either<FormattedText, TooltipComponent> element : elements) {
            ClientTooltipComponent component = element.map(ClientTooltipComponent::text, ClientTooltipComponent::create);
            component.m_142440_(font, 0, y, new Matrix4f(), graphics.bufferSource);
            component.m_183452_(font, 0, y, graphics);
            y += component.m_142103_();
        }
        return graphics;
    }
}
