/*
 * Serializable holder for one calibration record parsed with Gson. id, channel and status map to
 * the "id", "channel" and "status" keys. PositioningCalibration reads the nested CalibrationStatus
 * to decide when to advance.
 */
package pl.pelvovik.extafreenew.fragments.devices.calibration;

import java.io.Serializable;

import unnamed.CalibrationState;
import com.google.gson.annotations.SerializedName;

public class CalibrationJSON implements Serializable {

	@SerializedName("id")
	private int id;
	@SerializedName("channel")
	private int channel;

	public CalibrationStatus getCalibrationStatus() {
		return calibrationStatus;
	}

	public void setCalibrationStatus(CalibrationStatus calibrationStatus) {
		this.calibrationStatus = calibrationStatus;
	}

	/**
	 * This field has no SerializedName, so Gson matches it by its own field name; it can also be
	 * assigned through the setter.
	 */
	public CalibrationStatus calibrationStatus;

	public CalibrationState getStatus() {
		return status;
	}

	@SerializedName("status")
	private CalibrationState status;

	@Override
	public String toString() {
		return "CalibrationTest{" +
				"id=" + id +
				", channel=" + channel +
				", status=" + status.toString() +
				'}';
	}

}
