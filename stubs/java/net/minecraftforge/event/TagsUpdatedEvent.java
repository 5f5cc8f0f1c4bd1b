// Stand-in for Forge 1.20.1 (stubs/): posted after tags load.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TagsUpdatedEvent extends Event {
    public enum UpdateCause { SERVER_DATA_LOAD, CLIENT_PACKET_RECEIVED }

    private final UpdateCause cause;

    /**
     * Forge's event also carries the registry access; this stub doesn't.
     */
    public TagsUpdatedEvent(UpdateCause cause) {
        this.cause = cause;
    }

    public UpdateCause getUpdateCause() {
        return cause;
    }
}
