/*
 * Immutable message holding the scene transmitter to detach, its scene and an int position, all
 * final and set once by the constructor.
 */
package unnamed;

import pl.nortara.model.scene.Scene;
import pl.nortara.model.scene.SceneTransmitter;

/** Asks to detach a transmitter button from a scene. */
public class DeleteSceneTransmitterEvent {

    public final SceneTransmitter transmitter;
    public final Scene scene;
    public final int position;

    public DeleteSceneTransmitterEvent(SceneTransmitter transmitter, Scene scene, int position) {
        this.transmitter = transmitter;
        this.scene = scene;
        this.position = position;
    }
}
