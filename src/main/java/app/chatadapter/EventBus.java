/*
 * Routes integer-keyed events to registered listeners through one shared, lazily created instance.
 * Listeners are kept per event id in insertion order, and dispatch calls each one in that order
 * with the caller's arguments. All three maps and the depth counter are guarded by the lock on the
 * listeners map, so a listener may call dispatch, register or unregister again on the same thread.
 * While any dispatch is running, registration changes are queued and applied only when the
 * outermost dispatch ends, removals before additions.
 */
package app.chatadapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventBus {
    /**
     * Read once into a local in getInstance; volatile makes a fully built instance visible to
     * threads that skip the lock.
     */
    public static volatile EventBus instance;

    /**
     * Event id to its listeners. register accepts any Object, but dispatch casts every entry to
     * Listener, so only Listener implementations may be stored. Ids with no listeners have no key.
     */
    public final HashMap<Integer, ArrayList<Object>> listeners = new HashMap<>();
    /**
     * Maps each event id to the list of listeners queued for it, so several queued changes for the
     * same id are all kept.
     */
    public final HashMap<Integer, Object> pendingRemoves = new HashMap<>();
    /**
     * Same shape as pendingRemoves, holding registrations requested during a dispatch.
     */
    public final HashMap<Integer, Object> pendingAdds = new HashMap<>();

    /**
     * How many dispatch calls are currently nested inside the lock; any non-zero value means
     * registration changes must be queued.
     */
    public int dispatchDepth = 0;

    // === Singleton Access ===
    public static EventBus getInstance() {
        EventBus current = instance;
        // Double-checked: the unlocked read serves the common case, and the second read under the
        // class lock stops two threads from creating separate buses.
        if (current == null) {
            synchronized (EventBus.class) {
                current = instance;
                if (current == null) {
                    current = new EventBus();
                    instance = current;
                }
            }
        }
        return current;
    }

    // === Dispatch Event ===
    public void dispatch(int eventId, Object... args) {
        synchronized (listeners) {
            dispatchDepth++;

            // Changes are deferred while the depth is non-zero, so the list cannot grow or shrink
            // under this index loop, even when a listener dispatches the same id again.
            try {
                ArrayList<Object> list = listeners.get(eventId);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Listener listener = (Listener) list.get(i);
                        listener.onEvent(eventId, args);
                    }
                }
            } finally {
                // Restored even when a listener throws; the exception then skips the flush below,
                // leaving the queues for the next outermost dispatch.
                dispatchDepth--;
            }
            // Only the outermost call flushes. Removals run first, so a listener that unregistered
            // and then registered itself for id 5 during dispatch ends up registered again, at the
            // end of the list.
            if (dispatchDepth == 0) {
                // Flush queued add/remove operations
                if (!pendingRemoves.isEmpty()) {
                    for (Map.Entry<Integer, Object> entry : pendingRemoves.entrySet()) {
                        for (Object queued : (ArrayList<?>) entry.getValue()) {
                            // Depth is zero here, so unregister and register act directly instead
                            // of queuing again.
                            unregister(queued, entry.getKey());
                        }
                    }
                    pendingRemoves.clear();
                }
                if (!pendingAdds.isEmpty()) {
                    for (Map.Entry<Integer, Object> entry : pendingAdds.entrySet()) {
                        for (Object queued : (ArrayList<?>) entry.getValue()) {
                            register(queued, entry.getKey());
                        }
                    }
                    pendingAdds.clear();
                }
            }
        }
    }

    // === Register Listener ===
    public void register(Object listener, int eventId) {
        synchronized (listeners) {
            // Defer until the current dispatch finishes
            if (dispatchDepth != 0) {
                queue(pendingAdds, eventId, listener);
                return;
            }

            ArrayList<Object> list = listeners.get(eventId);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(eventId, list);
            }

            // Duplicates are skipped here, which also drops repeated queued adds at flush time.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    // === Unregister Listener ===
    public void unregister(Object listener, int eventId) {
        synchronized (listeners) {
            // Defer until the current dispatch finishes
            if (dispatchDepth != 0) {
                queue(pendingRemoves, eventId, listener);
                return;
            }

            ArrayList<Object> list = listeners.get(eventId);
            if (list != null) {
                // Removes one occurrence; the key is dropped once the list empties, so dispatch
                // then finds null for that id.
                list.remove(listener);
                if (list.size() == 0) {
                    listeners.remove(eventId);
                }
            }
        }
    }

    /**
     * Appends to the per-id list, so every queued request is kept in order, including repeats.
     */
    private static void queue(HashMap<Integer, Object> pending, int eventId, Object listener) {
        @SuppressWarnings("unchecked")
        ArrayList<Object> queued = (ArrayList<Object>) pending.get(eventId);
        if (queued == null) {
            queued = new ArrayList<>();
            pending.put(eventId, queued);
        }
        queued.add(listener);
    }

    // === Listener Interface ===
    public interface Listener {
        void onEvent(int eventId, Object... args);
    }
}
