// Stand-in for RongCloud's EventBus (its fork of greenrobot EventBus 2.x, not served): subscribers are public onEvent(X) methods.
package io.rong.eventbus;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final EventBus defaultInstance = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final ThreadLocal<PostingState> postingState = ThreadLocal.withInitial(PostingState::new);

    public static EventBus getDefault() {
        return defaultInstance;
    }

    /**
     * A repeated registration throws IllegalStateException in this stub, where EventBus 2.x throws
     * its EventBusException. A subscriber with no onEvent method is kept here with an empty list,
     * whereas 2.x throws.
     */
    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            throw new IllegalStateException("Subscriber " + subscriber.getClass() + " already registered");
        }
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            // Only methods named exactly onEvent are taken, unlike EventBus 2.x, which also picks
            // onEventMainThread, onEventBackgroundThread and onEventAsync and runs each on its own
            // thread.
            if (method.getName().equals("onEvent") && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers()) && !method.isBridge() && !method.isSynthetic()) {
                method.setAccessible(true);
                methods.add(method);
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    // Delivers on the posting thread; an event posted from a subscriber waits until the current one is done.
    public void post(Object event) {
        PostingState state = postingState.get();
        state.queue.add(event);
        if (state.posting) {
            return;
        }
        state.posting = true;
        try {
            while (!state.queue.isEmpty()) {
                deliver(state.queue.remove(0));
            }
        } finally {
            state.posting = false;
        }
    }

    private void deliver(Object event) {
        List<Map.Entry<Object, List<Method>>> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : snapshot) {
            for (Method method : entry.getValue()) {
                if (!method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    continue;
                }
                synchronized (this) {
                    if (subscribers.get(entry.getKey()) != entry.getValue()) {
                        break;
                    }
                }
                try {
                    method.invoke(entry.getKey(), event);
                } catch (InvocationTargetException e) {
                    Log.e("Event", "Could not dispatch event: " + event.getClass() + " to subscribing class "
                            + entry.getKey().getClass(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static class PostingState {
        final List<Object> queue = new ArrayList<>();
        boolean posting;
    }
}
