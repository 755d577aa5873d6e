package unnamed;

/** Asks to reset the current connection. */
public class ConnectionResetEvent {
}
