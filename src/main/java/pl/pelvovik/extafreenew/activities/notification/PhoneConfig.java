/*
 * Hosts the phone notification fragment, choosing between an id-specific factory and a default one
 * depending on whether the launching intent carries a phone id.
 */
package pl.pelvovik.extafreenew.activities.notification;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.PhoneNotificationFragment;

public class PhoneConfig extends SingleFragmentActivity {

    /**
     * Non-final, so reassigning it changes the key both for callers and for the lookup below.
     */
    public static String phoneIdExtra = "arg_phone_id";

    @Override
    public Fragment createFragment() {
        PhoneNotificationFragment fragment;

        if (getIntent().hasExtra(phoneIdExtra)) {
            String phoneId = getIntent().getStringExtra(phoneIdExtra);
            fragment = PhoneNotificationFragment.newInstanceWithId(phoneId);
        } else {
            fragment = PhoneNotificationFragment.newInstance();
        }

        return fragment;
    }
}
