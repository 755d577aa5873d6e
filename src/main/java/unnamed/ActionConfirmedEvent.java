package unnamed;

/** Posted when the user confirms an action in the confirmation dialog. */
public class ActionConfirmedEvent {
}
