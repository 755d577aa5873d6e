/*
 * Shows the GCK01 clock settings fragment for the receiver passed under the sensor extra. Unlike
 * the other clock screen, it has no event handling and no back-press guard.
 */
package pl.pelvovik.extafreenew.activities.clock;

import androidx.fragment.app.Fragment;

import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.clock.ClockSettingFragmentGCK;

public class ClockSettingActivityGCK extends SingleFragmentActivity {

    public static String argSensor = "sensor";

    @Override
    public Fragment createFragment() {
        return ClockSettingFragmentGCK.newInstance((GCK01Receiver) getIntent().getExtras().getSerializable(argSensor));
    }
}
