/*
 * Hosts the desktop configuration fragment built by its factory, with no intent data passed on.
 */
package pl.pelvovik.extafreenew.activities.desktop;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.DesktopConfigurationFragment;

public class DesktopConfigurationActivity extends SingleFragmentActivity {


    @Override
    public Fragment createFragment() {
        return DesktopConfigurationFragment.newInstance();
    }
}
