// Stand-in for Forge 1.20.1 (stubs/): the client's connection to a world.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
    /** The client leaves its world. */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
