package unnamed;

/** An action requested on an assigned transmitter. */
public class TransmitterActionEvent {

    public final Object data;

    public TransmitterActionEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
