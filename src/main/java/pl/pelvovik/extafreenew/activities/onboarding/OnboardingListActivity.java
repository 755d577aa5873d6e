package pl.pelvovik.extafreenew.activities.onboarding;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

/**
 * Hosts OnboardingListFragment: the onboarding versions the About screen offers to show again.
 */
public final class OnboardingListActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return new OnboardingListFragment();
    }
}
