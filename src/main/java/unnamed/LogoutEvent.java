package unnamed;

/** Posted after the user has been logged out. */
public class LogoutEvent {
}
