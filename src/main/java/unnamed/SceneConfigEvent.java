package unnamed;

import pl.nortara.model.scene.SceneConfig;

/** A configuration chosen for the scene element at a position. */
public class SceneConfigEvent {

    public final int position;
    public final SceneConfig config;

    public SceneConfigEvent(int position, SceneConfig config) {
        this.position = position;
        this.config = config;
    }
}
