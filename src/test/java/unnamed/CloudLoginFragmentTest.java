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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.connection.service.ConnectionService;
import pl.pelvovik.extafreenew.fragments.login.MyCaptureActivity;

/**
 * Job 5: cloud login (e-mail, demo, QR code, deep link). The cloud relay can not be had: the tests
 * follow the login up to the TLS connection it opens, and its failure.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudLoginFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    static CloudLoginFragment open(Intent intent) {
        return LocalEfcsListFragmentTest.fragment((FragmentActivity) AppTestSupport.launch(intent), CloudLoginFragment.class);
    }

    static Intent startedTlsConnection() {
        Intent service = shadowOf(AppTestSupport.app()).getNextStartedService();
        assertNotNull(service);
        assertTrue(service.getBooleanExtra("ARG_TLS", false));
        return service;
    }

    @Test
    public void emailLoginConnectsToRelayAndReportsItsFailure() {
        CloudLoginFragment login = open(new Intent(AppTestSupport.app(), LoginActivity.class));
        login.binding.emailInput.setText(" user@mail.example ");
        login.binding.passwordInput.setText("Secret123!");
        login.binding.loginButton.performClick();
        Intent service = startedTlsConnection();
        assertEquals("user@mail.example", login.presenter.email);
        assertFalse(login.binding.loginButton.isEnabled());

        // No relay here: point the TLS connection at a closed local port so it fails at once.
        AppTestSupport.app().getSharedPreferences("serverConfig", 0).edit().putString("server_factory_data", "127.0.0.1").commit();
        Robolectric.buildService(ConnectionService.class, service).create().startCommand(0, 1);
        AppTestSupport.await("failed login", () -> login.binding.loginButton.isEnabled(), 20000);
        assertFalse(PreferencesHelper.getPreferences(AppTestSupport.app()).contains("shared_cloud_password"));
    }

    @Test
    public void invalidEmailOrPasswordIsNotSent() {
        CloudLoginFragment login = open(new Intent(AppTestSupport.app(), LoginActivity.class));
        login.binding.emailInput.setText("user@");
        login.binding.passwordInput.setText("Secret123!");
        login.binding.loginButton.performClick();
        assertNotNull(login.binding.emailLayout.getError());

        login.binding.emailInput.setText("user@mail.example");
        login.binding.passwordInput.setText("short");
        login.binding.loginButton.performClick();
        assertNotNull(login.binding.passwordLayout.getError());
        assertNull(shadowOf(AppTestSupport.app()).getNextStartedService());
        assertTrue(login.binding.loginButton.isEnabled());
    }

    @Test
    public void deepLinkAndScannedCodeLogInWithTheirAccount() {
        String data = Base64.encodeToString("{\"username\":\"qr@mail.example\",\"password\":\"Secret123!\"}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        CloudLoginFragment login = open(new Intent(AppTestSupport.app(), LoginActivity.class)
                .putExtra("deep_link_data", "app://login?data=" + data));
        startedTlsConnection();
        assertEquals("qr@mail.example", login.presenter.email);

        login.binding.scanButton.performClick();
        Intent scan = shadowOf(login.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(MyCaptureActivity.class.getName(), scan.getComponent().getClassName());
        String other = Base64.encodeToString("{\"username\":\"demo@mail.example\",\"password\":\"Secret123!\",\"demo\":true}".getBytes(),
                Base64.NO_WRAP);
        login.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "app://login?data=" + other));
        assertEquals("demo@mail.example", login.presenter.email);
        assertTrue(PreferencesHelper.getPreferences(AppTestSupport.app()).getBoolean("shared_demo", false));
    }

    @Test
    public void demoMarksDemoModeAndConnects() {
        CloudLoginFragment login = open(new Intent(AppTestSupport.app(), LoginActivity.class));
        login.binding.demoButton.performClick();
        SharedPreferences prefs = PreferencesHelper.getPreferences(AppTestSupport.app());
        assertTrue(prefs.getBoolean("shared_demo", false));
        assertFalse(login.binding.demoButton.isEnabled());
        startedTlsConnection();
    }
}
