/*
 * Message carrying a mode, a device and the receiver to configure. Only mode can change after
 * construction, through setMode.
 */
package unnamed;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.transmitter.Transmitter;

/** Asks to configure a receiver with a device in the given mode. */
public class DeviceConfigEvent {

    public int mode;
    public final Device device;
    public final Receiver receiver;

    public DeviceConfigEvent(int mode, Device device, Receiver receiver) {
        this.mode = mode;
        this.device = device;
        this.receiver = receiver;
    }

    public int getMode() {
        return mode;
    }

    public Device getDevice() {
        return device;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    /**
     * Casts the device. A device that is not a Transmitter throws ClassCastException, and a null
     * device returns null.
     */
    public Transmitter getTransmitter() {
        return (Transmitter) device;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
