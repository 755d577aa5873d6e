package unnamed;

/** Reports a change of the weekday selection. */
public class WeekdaysEvent {
}
