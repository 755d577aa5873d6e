/*
 * Drives the manual IP login form from start to finish under Robolectric. A controller is started
 * through AppTestSupport and terms acceptance is committed to preferences. The form is then shown
 * over LoginActivity, filled in through its fields, and submitted by calling onLoginClick
 * directly. The single test checks that an empty IP sends no LOGIN request. It then checks that a
 * filled IP plus the controller's port reach DesktopActivity, send the typed password, and leave
 * AppSettings logged in.
 */
package pl.pelvovik.extafreenew.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginTestSupport.awaitStart;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import standin.ControllerStandIn;
import unnamed.AppSettings;
import unnamed.PreferencesHelper;

/**
 * Job 4: the manual IP login form. Nothing in the app opens it; it is shown the way the login
 * screen shows a fragment over its pager (showFragment, back returns to the pager).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @After
    public void tearDown() {
        // Resets state shared through AppTestSupport after every test, so a test does not depend
        // on what an earlier one left behind.
        AppTestSupport.reset();
    }

    @Test
    public void ipFormLogsInToControllerAndOpensDesktop() throws Exception {
        ControllerStandIn c = AppTestSupport.startController();
        // The preference is committed, not applied, before LoginActivity launches, so it is
        // already stored when the activity starts.
        PreferencesHelper.getPreferences(AppTestSupport.app()).edit().putBoolean("args_terms_acceptance", true).commit();
        LoginActivity login = AppTestSupport.launch(LoginActivity.class);
        LoginFragment form = new LoginFragment();
        login.showFragment(form);
        // Draining the main looper runs the fragment transaction from showFragment, so the form's
        // views exist before its fields are written.
        shadowOf(Looper.getMainLooper()).idle();

        form.mUsernameEditText.setText("admin");
        form.mPasswordEditText.setText("admin1");
        // With an empty IP the click must be refused locally, so the controller records zero LOGIN
        // requests.
        form.mIpEditText.setText("");
        form.onLoginClick();
        assertEquals(0, c.requestCount(Command.LOGIN));

        form.mIpEditText.setText("127.0.0.1");
        // The port is read from the running controller, so the test does not rely on a fixed port
        // number.
        form.mPortEditText.setText(String.valueOf(c.getPort()));
        form.onLoginClick();
        // awaitStart waits until DesktopActivity is started; the password is then read from the
        // JSON body of the last LOGIN request the controller recorded.
        awaitStart(DesktopActivity.class);
        assertEquals("admin1", c.lastRequest(Command.LOGIN).getAsJsonObject().get("password").getAsString());
        assertTrue(AppSettings.getInstance().isLoggedIn());
    }
}
