/*
 * Serializable Gson model of calibration progress read from the "calibration", "position" and
 * "movement" keys. PositioningCalibration compares the first two to decide when positioning is
 * done.
 */
package pl.pelvovik.extafreenew.fragments.devices.calibration;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CalibrationStatus implements Serializable {
	public int getCalibration() {
		return calibration;
	}

	public int getPosition() {
		return position;
	}

	@SerializedName("calibration")
	private int calibration;

	@SerializedName("position")
	private int position;

	/**
	 * movement has no getter and is visible only through toString.
	 */
	@SerializedName("movement")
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
