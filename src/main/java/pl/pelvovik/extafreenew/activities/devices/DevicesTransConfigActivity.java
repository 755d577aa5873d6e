/*
 * Hosts the transmitter configuration fragment for a device and a transmitter passed as serialized
 * extras.
 */
package pl.pelvovik.extafreenew.activities.devices;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.devices.DevicesTransmitterConfigFragment;

public class DevicesTransConfigActivity extends SingleFragmentActivity {
    public Device device;
    public Device transmitter;

    @Override
    public Fragment createFragment() {

        DevicesTransmitterConfigFragment devicesTransmittersFragment = new DevicesTransmitterConfigFragment();
        // Both extras are needed; if either is missing, the fragment is returned with no arguments
        // and both fields stay null.
        if (getIntent().hasExtra("ARG_DEVICE")
                && getIntent().hasExtra("ARG_TRANSMITTER")
        ) {
            device = (Device) getIntent().getSerializableExtra("ARG_DEVICE");
            transmitter = (Device) getIntent().getSerializableExtra("ARG_TRANSMITTER");
            // The same two objects are also passed on to the fragment under the same keys.
            Bundle arguments = new Bundle();
            arguments.putSerializable("ARG_DEVICE", device);
            arguments.putSerializable("ARG_TRANSMITTER", transmitter);
            devicesTransmittersFragment.setArguments(arguments);
        }
        return devicesTransmittersFragment;
    }

    @Override
    public void onBackPressed() {
        // Skips the superclass back handling, including any fragment back stack, and closes the
        // screen at once.
        finish();
    }
}
