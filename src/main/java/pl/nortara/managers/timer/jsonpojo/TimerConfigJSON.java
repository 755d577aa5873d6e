/*
 * Pairs a timer's raw config element, left unparsed, with its state object.
 */
package pl.nortara.managers.timer.jsonpojo;

import com.google.gson.JsonElement;

public class TimerConfigJSON {

	private JsonElement conf;
	private StateTimerJSON state;

	public JsonElement getConfig() {
		return conf;
	}

	public StateTimerJSON getState() {
		return state;
	}
}
