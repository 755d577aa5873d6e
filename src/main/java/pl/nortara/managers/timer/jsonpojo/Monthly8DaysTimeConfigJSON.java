/*
 * Holds a timer config given as a list of days, a HH:mm time and a scene, converting each field on
 * request.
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

public class Monthly8DaysTimeConfigJSON {

	private final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

	private Integer days[];
	private String time;

	private DeviceJSON scene;

	/**
	 * Returns a fixed-size list view backed by the days array.
	 */
	public List<Integer> getDays() {
		return Arrays.asList(days);
	}

	public Scene getScene() {
		return (Scene) JSONToObjectAdapter.adaptJSONObject(scene);
	}

	public Date getTime() {
		try {
			// Text that does not match HH:mm yields null instead of an exception.
			return TIME_FORMAT.parse(time);
		} catch (ParseException e) {
			return null;
		}
	}
}
