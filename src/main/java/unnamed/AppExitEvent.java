package unnamed;

/** Posted when the user leaves the app with a second back press. */
public class AppExitEvent {
}
