package unnamed;

import java.util.Arrays;
import pl.nortara.model.device.Device;

/** The delete dialog's request to unpair devices. */
public class DeleteDevicesEvent extends DeviceUnpairEvent {

    public DeleteDevicesEvent(Device[] devices) {
        super(Arrays.asList(devices));
    }
}
