/*
 * Holds a timer config with start and end dates, a HH:mm time and a scene. The dates arrive as
 * strings of epoch seconds and are converted to Date on each call.
 */
package pl.nortara.managers.timer.jsonpojo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.scene.Scene;

import com.google.gson.annotations.SerializedName;

public class MonthlyTimeConfigJSON {

	private final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
	private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	@SerializedName("date_start")
	private String startDate;

	@SerializedName("date_end")
	private String endDate;

	private String time;

	private DeviceJSON scene;

	public Date getEndDate() {
		// Zero means no end date and gives null; otherwise seconds are scaled to milliseconds, so
		// "1000" becomes Date(1000000). Non-numeric or null text throws NumberFormatException.
		if (Long.parseLong(endDate) == 0) {
			return null;
		} else {
			return new Date(Long.parseLong(endDate) * 1000);
		}
	}

	public Scene getScene() {
		return (Scene) JSONToObjectAdapter.adaptJSONObject(scene);
	}

	public Date getStartDate() {
		// Same conversion as getEndDate: zero gives null.
		if (Long.parseLong(startDate) == 0) {
			return null;
		} else {
			return new Date(Long.parseLong(startDate) * 1000);
		}
	}

	public Date getTime() {
		try {
			return TIME_FORMAT.parse(time);
		} catch (ParseException e) {
			return null;
		}
	}
}
