package unnamed;

/** Posted before the connection service is started. */
public class StartConnectionEvent {
}
