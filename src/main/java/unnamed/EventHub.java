package unnamed;

/**
 * Another name for the app's single event bus; see EventBus.
 */
public class EventHub extends EventBus {
}
