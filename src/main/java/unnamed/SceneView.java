/*
 * Display contract that receives a Scene to show and a refresh request.
 */
package unnamed;

import pl.nortara.model.scene.Scene;

public interface SceneView extends BaseView {

	void showScene(Scene scene);

	void refresh();
}
