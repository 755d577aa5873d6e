package unnamed;

/** Posted when the app needs the user to log in. */
public class LoginRequiredEvent {
}
