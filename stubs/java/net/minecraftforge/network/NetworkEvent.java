// Stand-in for Forge 1.20.1 (stubs/): what a packet handler is given.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** The loopback needs no answer, so a handled packet changes nothing further. */
        public void setPacketHandled(boolean handled) {}
    }
}
