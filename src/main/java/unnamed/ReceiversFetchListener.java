/*
 * Handles the receiver fetch started by the fragment's add button. A failure shows a system error.
 * On success, the device list is run through ChannelFormatter and the result goes to the fragment,
 * which filters it and opens the assign dialog.
 */
package unnamed;

import java.util.List;

import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.device.Device;

public class ReceiversFetchListener implements DeviceManager.OnDeviceResponseListener {
    private final LogicalReceiversFragment fragment;

    public ReceiversFetchListener(LogicalReceiversFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(pl.nortara.command.Error error) {
        ErrorToaster.showSystemError(error);
    }

    @Override
    public void onSuccess(List devices) {
        List<Device> transmitters = new ChannelFormatter()
                .format(devices);
        // The fragment stored at construction is the one that filters the list and shows the
        // dialog.
        LogicalReceiversFragment.showAssignDialog(fragment, transmitters);
    }
}
