/*
 * Hosts an SsidListFragment built from the string list in the arg_list_ssid extra; without that
 * extra the list passed on is null.
 */
package pl.pelvovik.extafreenew.activities.login;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.SsidListFragment;

public class SSIDActivity extends SingleFragmentActivity {

    public static String argSsidList = "arg_list_ssid";

    @Override
    public Fragment createFragment() {
        return SsidListFragment.newInstance(getIntent().getStringArrayListExtra(argSsidList));
    }
}
