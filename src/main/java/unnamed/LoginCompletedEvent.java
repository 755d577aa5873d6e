package unnamed;

/** Posted when a login to a local controller has completed. */
public class LoginCompletedEvent {
}
