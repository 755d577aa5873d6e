package unnamed;

import pl.nortara.model.scene.Scene;

/** Asks to remove a scene. */
public class SceneRemoveEvent extends BaseEvent {

    public SceneRemoveEvent(Scene scene) {
        super(scene);
    }
}
