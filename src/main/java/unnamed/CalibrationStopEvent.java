package unnamed;

/** Posted when a blind calibration has been stopped. */
public class CalibrationStopEvent {
}
