/*
 * Hosts the pairing fragment and passes on the int under devicesScreenKey, or 0 when the intent
 * lacks it.
 */
package pl.pelvovik.extafreenew.activities.devices;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.devices.DevicesPairFragment;

public class DevicesPairActivity extends SingleFragmentActivity {

    public static String devicesScreenKey = "devices_screen";

    @Override
    public Fragment createFragment() {
        return DevicesPairFragment.newInstance(getIntent().getIntExtra(devicesScreenKey, 0));
    }
}
