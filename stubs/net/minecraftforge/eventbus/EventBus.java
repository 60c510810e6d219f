// Stand-in for Forge's EventBus (the IEventBus the start and MinecraftForge use; listeners run in the order added).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Object target, Method method) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // Only public methods count, and a Class argument for static handlers is not handled.
        // Forge throws for an annotated method without exactly one parameter, which is silently
        // skipped here.
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1) {
                add(target, m);
            }
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        // A SAM-converted listener class keeps a typed accept(EventType) beside its bridge accept(Object).
        for (Method m : listener.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals("accept") && p.length == 1 && Event.class.isAssignableFrom(p[0]) && p[0] != Event.class) {
                add(listener, m);
                return;
            }
        }
        throw new IllegalArgumentException("No typed accept(Event) method on " + listener.getClass());
    }

    private void add(Object target, Method m) {
        m.setAccessible(true);
        listeners.add(new Listener(m.getParameterTypes()[0], target, m));
    }

    @Override
    public boolean post(Event event) {
        // Listeners run strictly in the order added, with no priorities as Forge has.
        for (Listener l : List.copyOf(listeners)) {
            if (l.type.isInstance(event)) {
                try {
                    l.method.invoke(l.target, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    if (e.getCause() instanceof Error r) throw r;
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
