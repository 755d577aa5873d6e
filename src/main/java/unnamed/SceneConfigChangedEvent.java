package unnamed;

import pl.nortara.model.scene.SceneConfig;

/** A new configuration for the scene element at a position. */
public class SceneConfigChangedEvent {

    public final int position;
    public final SceneConfig config;

    public SceneConfigChangedEvent(int position, SceneConfig config) {
        this.position = position;
        this.config = config;
    }
}
