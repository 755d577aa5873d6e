package unnamed;

/** Reports a failed connection to the cloud. */
public class ConnectionErrorEvent {
}
