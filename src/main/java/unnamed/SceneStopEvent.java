package unnamed;

import pl.nortara.model.scene.Scene;

/** Posted by the three dots of a scene row (DevicesAdapter): asks for the scene's menu. */
public class SceneStopEvent {

    public final Scene scene;

    public SceneStopEvent(Scene scene) {
        this.scene = scene;
    }
}
