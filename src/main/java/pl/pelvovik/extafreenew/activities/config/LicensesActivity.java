/*
 * Single-fragment host that shows the licenses fragment and reads nothing from the intent.
 */
package pl.pelvovik.extafreenew.activities.config;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.config.LicensesFragment;

public class LicensesActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return LicensesFragment.newInstance();
    }
}
