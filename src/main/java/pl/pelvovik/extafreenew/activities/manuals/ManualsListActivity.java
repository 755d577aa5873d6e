/*
 * Hosts a single device list fragment, returned fresh from the base class's createFragment hook on
 * each call.
 */
package pl.pelvovik.extafreenew.activities.manuals;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.DeviceListFragment;

public final class ManualsListActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return new DeviceListFragment();
    }
}
