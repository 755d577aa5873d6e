package unnamed;

/** Posted when the widget configuration is cleared. */
public class ClearEvent {
}
