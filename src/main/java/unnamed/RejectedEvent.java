package unnamed;

/** Posted when the user rejects the confirmation dialog. */
public class RejectedEvent {
}
