package unnamed;

import pl.nortara.model.scene.Scene;

/**
 * Presenter behind the scene list: it loads the scenes of a category and handles the scene menu
 * actions that need the controller.
 */
public interface BaseMarker {
    void loadScenes(int categoryId);

    void assignCategory(Scene scene);

    void showSceneUsers(Scene scene);

    void onResume();

    void onDestroy();
}
