package pl.pelvovik.extafreenew.fragments.devices.calibration;

import java.io.Serializable;

import unnamed.JsonName;

/**
 * Values reported by the device. PositioningCalibration waits for calibration 0 with position 75.
 * Only toString reads movement.
 */
public class CalibrationStatus implements Serializable {
	public int getCalibration() {
		return calibration;
	}

	public int getPosition() {
		return position;
	}

	@JsonName("calibration")
	private int calibration;

	@JsonName("position")
	private int position;

	@JsonName("movement")
	private int movement;

	@Override
	public String toString() {
		return "CalibrationStatus{" +
				"calibration=" + calibration +
				", position=" + position +
				", movement=" + movement +
				'}';
	}
}
