/*
 * Shows the terms fragment and passes it the acceptance flag read from the intent under the
 * fragment's own key. The flag defaults to true when the extra is absent.
 */
package pl.pelvovik.extafreenew.activities.config;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.config.TermsFragment;

public class TermsActivity  extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return TermsFragment.newInstance(getIntent().getBooleanExtra(TermsFragment.argIsAcceptance, true));
    }
}
