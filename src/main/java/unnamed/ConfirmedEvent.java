package unnamed;

/** Posted when the user confirms the confirmation dialog. */
public class ConfirmedEvent {
}
