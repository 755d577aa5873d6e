package unnamed;

/** Posted when the delay of a scene element is cleared. */
public class DelayClearedEvent {
}
