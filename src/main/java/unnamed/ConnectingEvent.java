package unnamed;

/** Posted when a connection to a controller is being set up. */
public class ConnectingEvent {
}
