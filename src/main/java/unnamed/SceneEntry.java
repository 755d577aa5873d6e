/*
 * Pairs a Scene with a display label, both reachable through getters or public fields.
 */
package unnamed;

import pl.nortara.model.scene.Scene;

public class SceneEntry {
    public Scene scene;
    public String label;

    public SceneEntry(Scene scene, String label) {
        this.scene = scene;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public Scene getScene() {
        return scene;
    }

}
