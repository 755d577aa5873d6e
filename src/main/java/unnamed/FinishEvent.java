package unnamed;

/** Asks the current screen to close. */
public class FinishEvent {
}
