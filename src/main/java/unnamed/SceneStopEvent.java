package unnamed;

import pl.nortara.model.scene.Scene;

/** Asks to stop a running scene. */
public class SceneStopEvent {

    public final Scene scene;

    public SceneStopEvent(Scene scene) {
        this.scene = scene;
    }
}
