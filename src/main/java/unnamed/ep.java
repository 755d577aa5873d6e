package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Short front for the app's event bus, the default greenrobot EventBus: c posts an event, d
 * registers a subscriber and e unregisters it.
 */
public final class ep {
    private static final ep INSTANCE = new ep();

    public static ep b() {
        return INSTANCE;
    }

    public void c(Object event) {
        EventBus.getDefault().post(event);
    }

    public void d(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void e(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
