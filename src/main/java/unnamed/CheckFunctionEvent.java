package unnamed;

import pl.nortara.model.scene.Scene;

/** Asks to start or stop a scene. */
public class CheckFunctionEvent {

    public final Scene scene;

    public CheckFunctionEvent(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }
}
