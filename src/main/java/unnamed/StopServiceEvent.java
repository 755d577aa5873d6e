package unnamed;

/** Asks the connection service to stop. */
public class StopServiceEvent {
}
