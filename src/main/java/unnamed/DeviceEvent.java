package unnamed;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.transmitter.Transmitter;

/** A receiver and device picked for a request code, to be configured together. */
public class DeviceEvent {

    public final int requestCode;
    public final Device device;
    public final Receiver receiver;

    public DeviceEvent(int requestCode, Device device, Receiver receiver) {
        this.requestCode = requestCode;
        this.device = device;
        this.receiver = receiver;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Device getDevice() {
        return device;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public Transmitter getTransmitter() {
        return (Transmitter) device;
    }
}
