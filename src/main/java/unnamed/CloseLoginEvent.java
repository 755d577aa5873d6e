package unnamed;

/** Asks the cloud login screen to close. */
public class CloseLoginEvent {
}
