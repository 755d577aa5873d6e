/*
 * Carries a timer's alias, type code and running flag as read from JSON.
 */
package pl.nortara.managers.timer.jsonpojo;

public class StateTimerJSON {

	private String alias;
	private boolean running;
	private int type;

	public String getAlias() {
		return alias;
	}

	public int getType() {
		return type;
	}

	public boolean isRunning() {
		return running;
	}

}
