/*
 * Event value for pairing a source device with a target receiver. Every field is set once in the
 * constructor except mode, which setMode can change later.
 */
package unnamed;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;

/** Asks to pair a source device with a target receiver in the given mode. */
public class DeviceModeEvent {

    /**
     * The only mutable field, unlike the final ones below.
     */
    public int mode;
    public final Device source;
    public final Receiver target;
    public final int index;

    public DeviceModeEvent(int mode, Device source, Receiver target, int index) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.index = index;
    }

    public int getMode() {
        return mode;
    }

    public Device getSource() {
        return source;
    }

    public Receiver getTarget() {
        return target;
    }

    public int getIndex() {
        return index;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
