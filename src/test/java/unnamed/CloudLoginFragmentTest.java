/*
 * Drives CloudLoginFragment under Robolectric through each way a cloud login can start: e-mail
 * form, deep link, scanned code and demo button. Tests check what the fragment leaves behind: the
 * recorded TLS ConnectionService start, the login button's enabled state, presenter.email, saved
 * preferences and toasts. open launches LoginActivity from a given intent, fromLauncher goes
 * through LoginSplashActivity, and startedTlsConnection asserts the next started service carries
 * ARG_TLS. Only the e-mail test starts the relay; the others check the recorded intents without a
 * running service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.nortara.command.Command;
import pl.nortara.managers.cloud.json.ObjectEFC;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.fragments.login.MyCaptureActivity;

/**
 * Job 5: cloud login (e-mail, demo, QR code, deep link); the e-mail login goes through the stand-in's
 * TLS relay listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudLoginFragmentTest {

    /**
     * Runs after every test, failed ones too, so the next test starts from AppTestSupport's reset
     * state.
     */
    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Works for any intent that ends up showing CloudLoginFragment; the deep link tests pass
     * extras through it.
     */
    static CloudLoginFragment open(Intent intent) {
        return LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(intent), CloudLoginFragment.class);
    }

    /** The login screen the launcher opens when nothing is saved, on its cloud tab. */
    static CloudLoginFragment fromLauncher() {
        // The splash screen decides where to go and starts LoginActivity itself, so the test waits
        // for that activity instead of launching it.
        AppTestSupport.launch(pl.pelvovik.extafreenew.activities.login.LoginSplashActivity.class);
        return LocalEfcsListFragmentTest.fragment(AppTestSupport.awaitActivity(LoginActivity.class), CloudLoginFragment.class);
    }

    static Intent startedTlsConnection() {
        // getNextStartedService removes the start it returns, so a second call sees the next start
        // or null.
        Intent service = shadowOf(AppTestSupport.app()).getNextStartedService();
        assertNotNull(service);
        assertTrue(service.getBooleanExtra("ARG_TLS", false));
        return service;
    }

    @Test
    public void emailLoginSignsInAtRelayAndListsTheAccountsControllers() throws Exception {
        AppTestSupport.startRelay();
        CloudLoginFragment login = fromLauncher();
        // The same padded address is used for both attempts and the second one signs in, so the
        // spaces do not stop a login.
        login.binding.emailInput.setText(" user@mail.example ");
        login.binding.passwordInput.setText("Wrong1234!");
        assertTrue(login.binding.loginButton.isShown());
        login.binding.loginButton.performClick();
        // peek leaves the recorded start in place; the login runs its connection without the test
        // building the service.
        assertTrue(shadowOf(AppTestSupport.app()).peekNextStartedService().getBooleanExtra("ARG_TLS", false));
        // The button stays disabled while a sign-in is running, which is why its return marks the
        // relay's answer.
        assertFalse(login.binding.loginButton.isEnabled());
        // 30 s covers the app asking NTP servers before it signs in.
        AppTestSupport.await("rejected password", () -> login.binding.loginButton.isEnabled(), 30000);
        assertNotNull(AppTestSupport.controller.lastRequest(Command.LOGIN_CLOUD_WITH_AUTHORIZATION));
        SharedPreferences prefs = PreferencesHelper.getPreferences(AppTestSupport.app());
        // A rejected password is not saved; only a successful sign-in stores it, as the check
        // further down shows.
        assertFalse(prefs.contains("shared_cloud_password"));

        login.binding.passwordInput.setText("Secret123!");
        login.binding.loginButton.performClick();
        LoginPagerFragment pager = LocalEfcsListFragmentTest.fragment(login.requireActivity(), LoginPagerFragment.class);
        AppTestSupport.await("controller list", () -> pager.controllers != null, 30000);
        assertEquals("Controller", ((ObjectEFC) pager.controllers.get(0)).getName());
        assertEquals("Secret123!", prefs.getString("shared_cloud_password", null));
        AppTestSupport.await("controller list page", () -> pager.pagerAdapter.getPage(1) instanceof ControllerListFragment);
    }

    @Test
    public void invalidEmailOrPasswordIsNotSent() {
        CloudLoginFragment login = open(new Intent(AppTestSupport.app(), LoginActivity.class));
        // "user@" has no domain, so the e-mail check refuses it before the password is looked at.
        login.binding.emailInput.setText("user@");
        login.binding.passwordInput.setText("Secret123!");
        login.binding.loginButton.performClick();
        assertNotNull(login.binding.emailLayout.getError());

        login.binding.emailInput.setText("user@mail.example");
        login.binding.passwordInput.setText("short");
        login.binding.loginButton.performClick();
        assertNotNull(login.binding.passwordLayout.getError());
        // Neither refused attempt started a connection, and the button is still enabled for
        // another try.
        assertNull(shadowOf(AppTestSupport.app()).getNextStartedService());
        assertTrue(login.binding.loginButton.isEnabled());
    }

    @Test
    public void deepLinkAndScannedCodeLogInWithTheirAccount() {
        // The deep link carries the account as URL-safe Base64 JSON without line breaks.
        String data = Base64.encodeToString("{\"username\":\"qr@mail.example\",\"password\":\"Secret123!\"}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        CloudLoginFragment login = open(new Intent(AppTestSupport.app(), LoginActivity.class)
                .putExtra("deep_link_data", "app://login?data=" + data));
        startedTlsConnection();
        // Opening with the deep link starts the TLS connection and takes the e-mail from the
        // decoded JSON.
        assertEquals("qr@mail.example", login.presenter.email);

        login.binding.scanButton.performClick();
        // The scan button starts MyCaptureActivity for a result; the result is then handed to
        // onActivityResult directly.
        Intent scan = shadowOf(login.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(MyCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // This payload uses plain, not URL-safe, Base64 and sets demo, so the scanned path must
        // accept both encodings and pick up the flag.
        String other = Base64.encodeToString("{\"username\":\"demo@mail.example\",\"password\":\"Secret123!\",\"demo\":true}".getBytes(),
                Base64.NO_WRAP);
        login.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "app://login?data=" + other));
        assertEquals("demo@mail.example", login.presenter.email);
        // The demo flag in the scanned JSON is saved as shared_demo.
        assertTrue(PreferencesHelper.getPreferences(AppTestSupport.app()).getBoolean("shared_demo", false));
    }

    @Test
    public void deepLinkLogsInOnceWhenTheScreenIsRecreated() {
        String data = Base64.encodeToString("{\"username\":\"qr@mail.example\",\"password\":\"Secret123!\"}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        CloudLoginFragment login = open(new Intent(AppTestSupport.app(), LoginActivity.class)
                .putExtra("deep_link_data", "app://login?data=" + data));
        // The toast naming the deep link's account shows that its login ran once.
        assertTrue(ShadowToast.showedToast("qr@mail.example"));
        ShadowToast.reset();
        login.requireActivity().recreate(); // the phone is turned
        AppTestSupport.idle(500);
        // After recreation the extra is still in the intent, yet no second toast appears, so the
        // link is not used again.
        assertFalse(ShadowToast.showedToast("qr@mail.example"));
    }

    @Test
    public void demoMarksDemoModeAndConnects() {
        CloudLoginFragment login = open(new Intent(AppTestSupport.app(), LoginActivity.class));
        assertTrue(login.binding.demoButton.isShown());
        login.binding.demoButton.performClick();
        SharedPreferences prefs = PreferencesHelper.getPreferences(AppTestSupport.app());
        // The demo button saves the flag, disables itself and starts the TLS connection.
        assertTrue(prefs.getBoolean("shared_demo", false));
        assertFalse(login.binding.demoButton.isEnabled());
        startedTlsConnection();
    }
}
