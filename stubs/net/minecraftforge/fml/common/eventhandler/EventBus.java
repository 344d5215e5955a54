// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.eventhandler.EventBus): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls listeners in the order they were registered, with no priorities. post stops at the first
 * canceled check, whereas Forge still reaches listeners marked receiveCanceled. This stub's Event
 * keeps canceled private with no setter, so isCanceled stays false and post never stops early
 * here.
 */
public class EventBus {
    private static class Listener {
        final Object target;
        final Method method;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();
    private final List<Object> registered = new ArrayList<Object>();

    /**
     * An instance subscribes its non-static @SubscribeEvent methods, a Class its static ones. Registering the
     * same object twice does nothing.
     */
    public void register(Object target) {
        if (registered.contains(target)) {
            return;
        }
        registered.add(target);
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
                }
                listeners.add(new Listener(isClass ? null : target, method));
            }
        }
    }

    /** Calls every subscriber of the event's type (skipping the rest once canceled); returns isCanceled(). */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            if (event.isCanceled()) {
                break;
            }
            if (accepts(listener.method, event)) {
                try {
                    listener.method.invoke(listener.target, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event.isCanceled();
    }

    private static boolean accepts(Method method, Event event) {
        if (!method.getParameterTypes()[0].isInstance(event)) {
            return false;
        }
        Type param = method.getGenericParameterTypes()[0];
        if (event instanceof GenericEvent && param instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
            return !(arg instanceof Class) || arg == ((GenericEvent<?>) event).getGenericType();
        }
        return true;
    }
}
