package unnamed;

import java.util.List;

import pl.nortara.model.scene.Scene;

/**
 * Presenter of a scene's element editor.
 */
public interface SceneElementsPresenter {

    void loadSceneElements(Scene scene);

    void saveSceneElements(Scene scene, List elements);

    /** Loads the receivers that can be added to the scene. */
    void loadReceivers();

    void onResume();

    void onDestroy();
}
