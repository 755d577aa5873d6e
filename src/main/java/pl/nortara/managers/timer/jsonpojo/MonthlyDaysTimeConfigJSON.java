/*
 * Holds a timer config with integer start and end days from day_start and day_end, a HH:mm time
 * and a scene adapted on request.
 */
package pl.nortara.managers.timer.jsonpojo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.scene.Scene;

import com.google.gson.annotations.SerializedName;

public class MonthlyDaysTimeConfigJSON {

	private final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

	@SerializedName("day_start")
	private int startDay;

	@SerializedName("day_end")
	private int endDay;

	private String time;

	private DeviceJSON scene;

	/**
	 * Despite the getter name, this returns the day number, not a Date.
	 */
	public int getEndDate() {
		return endDay;
	}

	public Scene getScene() {
		return (Scene) JSONToObjectAdapter.adaptJSONObject(scene);
	}

	public int getStartDate() {
		return startDay;
	}

	public Date getTime() {
		try {
			// The parsed Date carries only hour and minute on the epoch day; text that does not
			// match gives null.
			return TIME_FORMAT.parse(time);
		} catch (ParseException e) {
			return null;
		}
	}

}
