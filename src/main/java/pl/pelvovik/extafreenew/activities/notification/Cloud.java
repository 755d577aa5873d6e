/*
 * Hosts one notification fragment, built through its static factory each time the createFragment
 * hook is called.
 */
package pl.pelvovik.extafreenew.activities.notification;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.NotificationFragment2;

public class Cloud extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return NotificationFragment2.newInstance();
    }
}
