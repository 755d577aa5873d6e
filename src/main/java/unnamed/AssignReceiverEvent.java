package unnamed;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;

/** A receiver and device picked in the assign dialog, to be configured together. */
public class AssignReceiverEvent extends DeviceConfigEvent {

    public AssignReceiverEvent(int mode, Device device, Receiver receiver) {
        super(mode, device, receiver);
    }

    public AssignReceiverEvent(Device device, Receiver receiver) {
        super(0, device, receiver);
    }
}
