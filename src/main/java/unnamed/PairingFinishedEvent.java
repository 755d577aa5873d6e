package unnamed;

/** Posted when pairing a controller with a cloud account has finished. */
public class PairingFinishedEvent {
}
