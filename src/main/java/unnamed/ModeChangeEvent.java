/*
 * Immutable event carrying one int value, the receiver it concerns and a list position. getTime
 * and getMode return the same value, and getReceiver and getElement return the same receiver.
 */
package unnamed;

import pl.nortara.model.device.receiver.Receiver;

/** A time chosen for a receiver mode, with the list position when known. */
public class ModeChangeEvent {

    public final int value;
    public final Receiver device;
    public final int position;

    public ModeChangeEvent(int value, Receiver device, int position) {
        this.value = value;
        this.device = device;
        this.position = position;
    }

    public ModeChangeEvent(int value, Receiver device) {
        this.value = value;
        this.device = device;
        // Without a position argument, -1 is stored, so -1 from getPosition means no position was
        // given.
        this.position = -1;
    }

    public int getTime() {
        return value;
    }

    public int getMode() {
        return value;
    }

    public Receiver getReceiver() {
        return device;
    }

    public Receiver getElement() {
        return device;
    }

    public int getPosition() {
        return position;
    }
}
