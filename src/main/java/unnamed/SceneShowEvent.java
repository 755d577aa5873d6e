/*
 * Immutable carrier of the scene to show; the field and the getter return the same reference.
 */
package unnamed;

import pl.nortara.model.scene.Scene;

/** Asks to show a scene. */
public class SceneShowEvent {

    public final Scene scene;

    public SceneShowEvent(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }
}
