package unnamed;

import pl.nortara.model.scene.SceneTransmitter;

/** Asks for the menu of a scene transmitter. */
public class TransmitterMenuEvent {

    public final SceneTransmitter transmitter;

    public TransmitterMenuEvent(SceneTransmitter transmitter) {
        this.transmitter = transmitter;
    }
}
