package unnamed;

import pl.nortara.model.device.receiver.Receiver;

/** A state chosen for an SLR receiver: value, favourite, mode and colour. */
public class SlrStateEvent {

    public final Receiver receiver;
    public final Integer value;
    public final long favourite;
    public final int mode;
    public final long color;

    public SlrStateEvent(Receiver receiver, Integer value, long favourite, int mode, long color) {
        this.receiver = receiver;
        this.value = value;
        this.favourite = favourite;
        this.mode = mode;
        this.color = color;
    }
}
