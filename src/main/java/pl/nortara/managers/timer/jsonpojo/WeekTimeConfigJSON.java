/*
 * Holds a timer config of day numbers, a HH:mm time and a scene adapted on each call.
 */
package pl.nortara.managers.timer.jsonpojo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.scene.Scene;

public class WeekTimeConfigJSON {

	private final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

	private Integer days[];
	private String time;

	private DeviceJSON scene;

	/**
	 * Fixed-size list view backed by the array; adding elements throws.
	 */
	public List<Integer> getDays() {
		return Arrays.asList(days);
	}

	public Scene getScene() {
		return (Scene) JSONToObjectAdapter.adaptJSONObject(scene);
	}

	public Date getTime() {
		try {
			// Time text that does not match HH:mm gives null.
			return TIME_FORMAT.parse(time);
		} catch (ParseException e) {
			return null;
		}
	}
}
