package pl.pelvovik.extafreenew.activities.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.login.LoginSplashFragment;

/**
 * The launcher: hosts the launch screen, which logs in automatically or opens the login screen. The
 * data of an opening link goes to the fragment as "deep_link_data".
 */
public class LoginSplashActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        LoginSplashFragment fragment = new LoginSplashFragment();
        String deepLinkData = getIntent().getDataString();
        if (deepLinkData != null) {
            Bundle args = new Bundle();
            args.putString("deep_link_data", deepLinkData);
            fragment.setArguments(args);
        }
        return fragment;
    }
}
