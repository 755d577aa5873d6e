package unnamed;

/** Asks the clock screen to open the schedule editor. */
public class EditSchedulesEvent {
}
