package unnamed;

import pl.nortara.model.scene.Scene;

/** The delete dialog's request to remove a scene. */
public class DeleteSceneEvent extends SceneRemoveEvent {

    public DeleteSceneEvent(Scene scene) {
        super(scene);
    }
}
