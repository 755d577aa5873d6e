package unnamed;

/** Asks for a connection to the cloud server. */
public class ConnectRequestEvent {
}
