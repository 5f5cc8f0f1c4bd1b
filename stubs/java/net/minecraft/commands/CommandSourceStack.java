// Stand-in for Minecraft 1.20.1 (stubs/): who runs a command, with their permission level.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final int permissionLevel;
    /** What the commands answered, for a run to read. */
    public final List<Component> messages = new ArrayList<>();

    /** Level 2 and up are operators. */
    public CommandSourceStack(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        messages.add(message.get());
    }

    /** sendFailure */
    public void m_81352_(Component message) {
        messages.add(message);
    }
}
