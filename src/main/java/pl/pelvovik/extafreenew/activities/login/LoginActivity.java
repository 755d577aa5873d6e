/*
 * Hosts the login pager and handles back presses. With an empty fragment back stack, back leaves
 * normally before login; after login the first press arms exit and shows a hint, and a second
 * press within two seconds resets app settings, posts AppExitEvent and closes the whole task. With
 * entries on the back stack, back pops one entry instead.
 */
package pl.pelvovik.extafreenew.activities.login;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;

import unnamed.AppExitEvent;
import unnamed.AppSettings;
import unnamed.AppSettingsHolder;
import unnamed.LoginPagerFragment;
import de.greenrobot.event.EventBus;

public class LoginActivity extends SingleFragmentActivity {

    /**
     * Replaced in createFragment; showSsidList and showCloudAssignment cast it to
     * LoginPagerFragment.
     */
    public Fragment loginFragment = new LoginPagerFragment();

    public boolean exitPending;
    public boolean loggedIn = false;

    private void resetExitPending() {
        exitPending = false;
    }

    private void showExitToast() {
        Toast.makeText(this, R.string.press_twice_to_exit, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            if (!loggedIn) {
                super.onBackPressed();
                return;
            }

            if (exitPending) {
                ExtaFreeApp.manageConnection = false;
                AppSettings.getInstance().reset();
                AppSettingsHolder.getInstance().clear();
                EventBus.getDefault().post(new AppExitEvent());
                finishAndRemoveTask();
                finishAffinity();
            } else {
                exitPending = true;
                showExitToast();
                // Disarms the double press after 2000 ms, so a second press later than that only
                // shows the hint again.
                new Handler().postDelayed(this::resetExitPending, 2000);

            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public Fragment createFragment() {
        Log.d("LoginActivity", "Create new Login Activity");
        loginFragment = new LoginPagerFragment();

        // Intent extras, when present, are passed on as the fragment's arguments.
        if (getIntent().getExtras() != null)
            loginFragment.setArguments(getIntent().getExtras());
        return loginFragment;
    }

    public void markLoggedIn() {
        loggedIn = true;
    }

    public void showSsidList(List list) {
        this.loggedIn = true;
        ((LoginPagerFragment) loginFragment).showControllers(list);
    }

    public void showCloudAssignment() {
        this.loggedIn = true;
        ((LoginPagerFragment) loginFragment).showDefaultPages();
    }

}
