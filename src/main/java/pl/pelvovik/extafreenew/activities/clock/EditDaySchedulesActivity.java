/*
 * Hosts the day schedule editor and hands it the launching intent's whole extras bundle unchanged,
 * without reading any single key itself.
 */
package pl.pelvovik.extafreenew.activities.clock;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.clock.EditDaySchedulesFragment;

public class EditDaySchedulesActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return EditDaySchedulesFragment.newInstance(getIntent().getExtras());
    }
}
