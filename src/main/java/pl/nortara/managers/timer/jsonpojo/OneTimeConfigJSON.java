package pl.nortara.managers.timer.jsonpojo;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.scene.Scene;

/**
 * The "conf" of a one-time timer: its date ("dd/MM/yyyy"), time ("HH:mm") and scene.
 */
public class OneTimeConfigJSON {

	private String date;
	private String time;

	private DeviceJSON scene;

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public Scene getScene() {
		return (Scene) JSONToObjectAdapter.adaptJSONObject(scene);
	}
}
