package unnamed;

/** Posted when a cloud connection is requested after pairing. */
public class CloudConnectionRequestedEvent {
}
