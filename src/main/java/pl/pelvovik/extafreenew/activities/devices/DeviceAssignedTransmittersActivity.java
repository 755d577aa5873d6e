/*
 * Opens the assigned-transmitters list for a receiver or for a single device, whichever the intent
 * carries.
 */
package pl.pelvovik.extafreenew.activities.devices;

import androidx.fragment.app.Fragment;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.devices.DeviceAssignedTransmittersFragment;

public class DeviceAssignedTransmittersActivity extends SingleFragmentActivity {

    public static String receiverArgKey = "arg_receiver";
    public static String transmitterArgKey = "arg_transmitter";

    @Override
    public Fragment createFragment() {

        Fragment fragment;

        // A receiver extra takes priority, so when both extras are present the transmitter extra
        // is ignored.
        if (getIntent().getSerializableExtra(receiverArgKey) != null) {

            Receiver receiver = (Receiver) getIntent().getSerializableExtra(receiverArgKey);

            fragment = DeviceAssignedTransmittersFragment.newInstanceForReceiver(receiver);

        } else {

            // Reached when there is no receiver extra; the device may be null if the transmitter
            // extra is also absent.
            Device device = (Device) getIntent().getSerializableExtra(transmitterArgKey);

            fragment = DeviceAssignedTransmittersFragment.newInstanceForDevice(device);
        }


        return fragment;
    }
}
