// Stand-in for Forge 1.20.1 (stubs/): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers a class's static {@link SubscribeEvent} methods, each for its parameter's event type. */
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, Class<T> eventType, Consumer<T> listener);

    /** Hands the event to every listener of its type or a supertype, in priority order. */
    boolean post(Event event);
}
