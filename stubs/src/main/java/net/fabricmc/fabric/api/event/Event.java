package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for Fabric API's Event, written from the mod's callers: keeps its listeners in
 * registration order; invoker() is built by the owner's factory over the live listener list.
 */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(Collections.unmodifiableList(listeners));
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls every listener registered so far (and later ones too: it reads the live list). */
    public T invoker() {
        return invoker;
    }
}
