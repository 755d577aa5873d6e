/*
 * Carries a scene's element count and running flag as read from JSON.
 */
package pl.nortara.managers.scene.jsonpojo;

public class StateSceneJSON {

	private int elements;
	private boolean running;

	public int getElements() {
		return elements;
	}

	public boolean isRunning() {
		return running;
	}
}
