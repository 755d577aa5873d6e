package unnamed;

/** Asks the visible schedule to scroll to its top. */
public class ScrollRequestEvent {
}
