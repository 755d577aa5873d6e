/*
 * Opens the logic functions screen; the base activity adds a new LogicalFragment only when its
 * container is still empty.
 */
package pl.pelvovik.extafreenew.activities.logical;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.logical.LogicalFragment;

/**
 * Screen of the logic functions: hosts LogicalFragment.
 */
public class LogicalActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return new LogicalFragment();
    }
}
