/*
 * Opens the timers screen; the base activity adds a new TimeFragment only when its container is
 * still empty.
 */
package pl.pelvovik.extafreenew.activities.time;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.time.TimeFragment;

/**
 * Timers screen: hosts the timer list.
 */
public class TimeActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return new TimeFragment();
    }
}
