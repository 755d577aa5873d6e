package pl.nortara.managers.timer.jsonpojo;

import unnamed.JsonConfig;

/**
 * The reply envelope. conf stays as generic JSON so adaptTimerConfig can choose the concrete
 * config type.
 */
public class TimerConfigJSON {

	private JsonConfig conf;
	private StateTimerJSON state;

	public JsonConfig getConfig() {
		return conf;
	}

	public StateTimerJSON getState() {
		return state;
	}
}
