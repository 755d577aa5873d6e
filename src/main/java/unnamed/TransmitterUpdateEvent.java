package unnamed;

/** An assigned transmitter to update in the list. */
public class TransmitterUpdateEvent {

    public final Object data;

    public TransmitterUpdateEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
