/*
 * Mutable event pairing a Scene with an int index; TimerEditPresenter forwards both to
 * view.updateScene.
 */
package unnamed;

import pl.nortara.model.scene.Scene;

public class SceneEvent {

    public Scene scene;
    public int index;

    public SceneEvent(Scene scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    public Scene getScene() {
        return scene;
    }

    public int getIndex() {
        return index;
    }

}
