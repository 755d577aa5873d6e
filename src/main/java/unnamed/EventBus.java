package unnamed;

/**
 * The app's event bus under the name most screens use. Every accessor hands out the same default
 * greenrobot EventBus, so subscribers registered through any of the bus names get every event.
 */
public class EventBus {

    public static de.greenrobot.event.EventBus getDefault() {
        return de.greenrobot.event.EventBus.getDefault();
    }

    public static de.greenrobot.event.EventBus getInstance() {
        return getDefault();
    }

    public static ep b() {
        return ep.b();
    }
}
