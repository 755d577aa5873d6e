package unnamed;

/** A scene transmitter row tapped at a position. */
public class TransmitterSelectedEvent {

    public final int position;

    public TransmitterSelectedEvent(int position) {
        this.position = position;
    }
}
