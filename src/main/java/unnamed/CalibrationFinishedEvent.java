package unnamed;

/** Posted when a blind calibration has finished. */
public class CalibrationFinishedEvent {
}
