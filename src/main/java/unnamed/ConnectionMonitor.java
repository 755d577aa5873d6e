/*
 * Eagerly created singleton that hands each posted Notification to every registered listener in
 * registration order; a duplicate is skipped on add, so each listener gets one call per post.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import pl.nortara.model.notifications.Notification;

/**
 * Hands the controller's pushes (notifications) to the registered listeners.
 */
public class ConnectionMonitor {
    private static final ConnectionMonitor instance = new ConnectionMonitor();

    /**
     * A copy-on-write list lets listeners be added or removed while post is iterating; the loop
     * sees the list as it was when it began.
     */
    private final CopyOnWriteArrayList<ConnectionListener> listeners = new CopyOnWriteArrayList<>();

    public static ConnectionMonitor getInstance() {
        return instance;
    }

    public static ConnectionMonitor get() {
        return instance;
    }

    public void addListener(ConnectionListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void register(ConnectionListener listener) {
        addListener(listener);
    }

    public void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public void post(Notification notification) {
        for (ConnectionListener l : listeners) l.onNotification(notification);
    }

    /** Receives the controller's pushes, on the main thread. */
    public interface ConnectionListener {
        void onNotification(Notification notification);
    }
}
