package unnamed;

/** Reports a change of the network state. */
public class NetworkStateEvent {
}
