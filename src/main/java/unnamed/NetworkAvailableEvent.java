package unnamed;

/** Reports that a network became available. */
public class NetworkAvailableEvent {
}
