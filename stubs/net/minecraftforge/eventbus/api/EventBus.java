// Stand-in for Forge's EventBus: listeners by event type; register() takes the @SubscribeEvent methods of a class
// (static ones) or of an object (instance ones); addListener finds the event type as Forge does, with TypeTools.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Listener(Class<?> eventType, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (eventType == TypeResolver.Unknown.class) throw new IllegalStateException("Cannot find the event type of " + listener);
        listeners.add(new Listener(eventType, event -> listener.accept((T) event)));
    }

    @Override
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            // The parameter list is not checked, while Forge throws for a subscriber without
            // exactly one Event parameter.
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, receiver, event)));
        }
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Listeners of the event's type (or a supertype), in the order they were added. */
    public int listenerCount(Class<? extends Event> eventType) {
        return (int) listeners().stream().filter(l -> l.eventType().isAssignableFrom(eventType)).count();
    }

    private synchronized List<Listener> listeners() {
        return new ArrayList<>(listeners);
    }

    /**
     * Always returns false, where Forge's post returns true for a canceled event; listeners also
     * run in adding order, with no priorities.
     */
    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners()) {
            if (listener.eventType().isInstance(event)) listener.handler().accept(event);
        }
        return false;
    }
}
