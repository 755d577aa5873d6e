/*
 * Maps the sunrise and sunset part of an astronomic timer config from JSON through the
 * SerializedName keys. Times are returned as raw strings and delays as ints. The scene getters
 * adapt the nested device JSON on each call and cast it to Scene.
 */
package pl.nortara.managers.timer.jsonpojo;

import java.text.SimpleDateFormat;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.scene.Scene;

import com.google.gson.annotations.SerializedName;

public class AstronomicConfigJSON {

	private final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

	@SerializedName("time_sunrise")
	private String sunriseTime;

	@SerializedName("time_sunset")
	private String sunsetTime;

	/**
	 * The sunrise scene is read from the scene_stop key and the sunset scene from scene_start.
	 */
	@SerializedName("scene_stop")
	private DeviceJSON sceneSunrise;

	@SerializedName("scene_start")
	private DeviceJSON sceneSunset;

	@SerializedName("delay_sunrise")
	private int sunriseDelay;

	@SerializedName("delay_sunset")
	private int sunsetDelay;

	public int getSunriseDelay() {
		return sunriseDelay;
	}

	public Scene getSunriseScene() {
		return (Scene) JSONToObjectAdapter.adaptJSONObject(sceneSunrise);
	}

	public String getSunriseTime() {
		return sunriseTime;
	}

	public int getSunsetDelay() {
		return sunsetDelay;
	}

	public Scene getSunsetScene() {
		return (Scene) JSONToObjectAdapter.adaptJSONObject(sceneSunset);
	}

	public String getSunsetTime() {
		return sunsetTime;
	}
}
