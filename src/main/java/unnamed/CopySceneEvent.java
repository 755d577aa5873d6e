/*
 * Passes the scene, the name and the card unchanged to SceneCopyEvent's constructor.
 */
package unnamed;

import pl.nortara.model.home.Card;
import pl.nortara.model.scene.Scene;

/** The copy-scene dialog's request. */
public class CopySceneEvent extends SceneCopyEvent {

    public CopySceneEvent(Scene scene, String name, Card card) {
        super(scene, name, card);
    }
}
