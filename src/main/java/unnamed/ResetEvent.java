package unnamed;

/** Posted when the controller is reset from the backups screen. */
public class ResetEvent {
}
