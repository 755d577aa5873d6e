package unnamed;

/** Posted when the transmitters of one receiver have been fetched. */
public class TransmittersFetchedEvent {
}
