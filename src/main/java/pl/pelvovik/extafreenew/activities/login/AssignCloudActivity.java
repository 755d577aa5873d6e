/*
 * Hosts an AssignCloudFragment, created anew each time createFragment is called, inside the
 * single-fragment activity base.
 */
package pl.pelvovik.extafreenew.activities.login;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.AssignCloudFragment;

public class AssignCloudActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return new AssignCloudFragment();
    }
}
