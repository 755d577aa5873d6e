package unnamed;

import pl.nortara.model.scene.Scene;

/** Asks to show the transmitters assigned to a scene. */
public class SceneEvent2 {

    public final Scene scene;

    public SceneEvent2(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }
}
