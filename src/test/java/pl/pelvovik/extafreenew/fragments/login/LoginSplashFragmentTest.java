/*
 * Checks where LoginSplashActivity goes at launch, depending on what is saved in preferences. A
 * saved LAN login reaches DesktopActivity, while a rejected or filtered password ends on
 * LoginActivity. A saved cloud account starts a TLS service and logs in through a relay to the
 * default controller id. With nothing saved, the login screen opens and carries the launch URI as
 * "deep_link_data" when one was given. Each test starts its own controller or relay and asserts on
 * the requests it recorded.
 */
package pl.pelvovik.extafreenew.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import standin.ControllerStandIn;
import unnamed.AppSettings;
import unnamed.PreferencesHelper;
import static unnamed.LoginTestSupport.awaitStart;

/** Job 1: the launcher logs in to the saved LAN controller, or falls back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginSplashFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void startLogsInToSavedLanControllerAndOpensDesktop() throws Exception {
        // The test saves nothing itself, so the login "admin" asserted below comes from the state
        // that startController and the app set up.
        ControllerStandIn c = AppTestSupport.startController();
        AppTestSupport.launch(LoginSplashActivity.class);
        awaitStart(DesktopActivity.class);
        assertEquals("admin", c.lastRequest(Command.LOGIN).getAsJsonObject().get("login").getAsString());
        assertTrue(AppSettings.getInstance().isLoggedIn());
    }

    @Test
    public void rejectedPasswordEndsOnLoginScreen() throws Exception {
        ControllerStandIn c = AppTestSupport.startController();
        // Overwrites the saved LAN credentials with a password the controller rejects.
        AppTestSupport.saveLanController("admin", "wrong");
        AppTestSupport.launch(LoginSplashActivity.class);
        awaitStart(LoginActivity.class);
        // Exactly one LOGIN attempt is made: the rejection is not retried before the fallback to
        // LoginActivity.
        assertEquals(1, c.requestCount(Command.LOGIN));
        assertFalse(AppSettings.getInstance().isLoggedIn());
    }

    @Test
    public void factoryLikePasswordIsNeverSent() throws Exception {
        ControllerStandIn c = AppTestSupport.startController();
        // The app must filter this saved password out before sending: LoginActivity is reached
        // with zero LOGIN requests recorded.
        AppTestSupport.saveLanController("admin", "Root123");
        AppTestSupport.launch(LoginSplashActivity.class);
        awaitStart(LoginActivity.class);
        assertEquals(0, c.requestCount(Command.LOGIN));
    }

    @Test
    public void savedCloudAccountLogsInThroughRelayToDefaultController() throws Exception {
        // startRelay also returns a ControllerStandIn, and LOGIN requests that pass through the
        // relay are recorded on it.
        ControllerStandIn c = AppTestSupport.startRelay();
        // Saves a cloud email, a password and default controller id 1; the assertion on "id" below
        // expects that same 1 in the LOGIN body.
        PreferencesHelper.getPreferences(AppTestSupport.app()).edit().putString("shared_email", "user@mail.example")
                .putString("shared_cloud_password", "Secret123!").putInt("default_controller_cloud", 1).commit();
        AppTestSupport.launch(LoginSplashActivity.class);
        // peekNextStartedService reads the next service start Robolectric recorded without
        // consuming it; its ARG_TLS extra must be true on the cloud path.
        Intent service = shadowOf(AppTestSupport.app()).peekNextStartedService();
        assertTrue(service.getBooleanExtra("ARG_TLS", false));
        awaitStart(DesktopActivity.class);
        assertEquals(1, c.lastRequest(Command.LOGIN).getAsJsonObject().get("id").getAsInt());
        assertTrue(AppSettings.getInstance().isLoggedIn());
    }

    @Test
    public void nothingSavedOrDeepLinkOpensLoginScreen() {
        AppTestSupport.launch(LoginSplashActivity.class);
        // Without a launch URI the extra is never put, so getStringExtra returns null.
        assertTrue(awaitStart(LoginActivity.class).getStringExtra("deep_link_data") == null);

        Intent link = new Intent(AppTestSupport.app(), LoginSplashActivity.class)
                .setData(Uri.parse("app://login?data=abc"));
        // A second launch with a data URI checks that the whole URI string is forwarded unchanged
        // to LoginActivity.
        AppTestSupport.launch(link);
        assertEquals("app://login?data=abc", awaitStart(LoginActivity.class).getStringExtra("deep_link_data"));
    }
}
