/*
 * Hosts the fragment returned by MulticastFragment.newInstance, taking no arguments from the
 * launching intent.
 */
package pl.pelvovik.extafreenew.activities.login;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.MulticastFragment;

public class MulticastActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return MulticastFragment.newInstance();
    }
}
