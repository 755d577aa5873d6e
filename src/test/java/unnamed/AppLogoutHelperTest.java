package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;

/** Job 11: logging out of the controller, and the server choice that logs out of the cloud. */
@RunWith(RobolectricTestRunner.class)
public class AppLogoutHelperTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void logoutEndsTheSessionForgetsTheLoginAndOpensTheLoginScreen() throws Exception {
        AppTestSupport.startController();
        AppTestSupport.loginLan();
        // the desktop's cards are loaded first: an answer that comes after the logout cleared the session is the
        // desktop's to handle (CardLoader), not the logout's
        AppTestSupport.controller.awaitRequest(Command.FETCH_CATEGORIES, 1, 5000);
        AppTestSupport.idle(300);
        SharedPreferences prefs = PreferencesHelper.getPreferences(AppTestSupport.app());
        prefs.edit().putString("shared_login", "admin").putString("shared_password", "admin1").commit();
        while (shadowOf(AppTestSupport.app()).getNextStartedActivity() != null) ;

        new AppLogoutHelper().logout();
        AppTestSupport.controller.awaitRequest(Command.LOGOUT, 1, 5000);
        Intent[] next = new Intent[1];
        AppTestSupport.await("login screen", () -> (next[0] = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", prefs.getString("shared_login", null));
        assertFalse(AppSettings.getInstance().isLoggedIn());
    }

    /** Five taps on the login screen's logo open the server choice; the picked server is saved and the cloud session logs out. */
    @Test
    public void pickedServerIsSavedAndLogsOut() throws Exception {
        AppTestSupport.startRelay();
        new ServerListStore(AppTestSupport.app()).writeServerList(); // the maker's server list file, which makes the logo tappable
        CloudLoginFragment login = CloudLoginFragmentTest.open(new Intent(AppTestSupport.app(), LoginActivity.class));
        login.binding.emailInput.setText("user@mail.example");
        login.binding.passwordInput.setText("Secret123!");
        login.binding.loginButton.performClick();
        LoginPagerFragment pager = LocalEfcsListFragmentTest.fragment(login.requireActivity(), LoginPagerFragment.class);
        AppTestSupport.await("signed in", () -> pager.controllers != null, 30000);
        while (shadowOf(AppTestSupport.app()).getNextStartedActivity() != null) ;

        for (int i = 0; i < 5; i++) {
            pager.binding.logo.performClick();
        }
        AppTestSupport.idle(200);
        ErrorDialogFragment dialog = LocalEfcsListFragmentTest.fragment(pager.getChildFragmentManager(), ErrorDialogFragment.class); // beside the pager's pages
        RecyclerView servers = dialog.contentView.findViewById(R.id.server_list);
        servers.measure(0, 0);
        servers.layout(0, 0, 1000, 1000);
        servers.getChildAt(0).findViewById(R.id.button_block).performClick();
        assertEquals("cloud-one.example", AppTestSupport.app().getSharedPreferences("serverConfig", 0).getString("server_factory_data", null));
        Intent[] next = new Intent[1];
        AppTestSupport.await("login screen", () -> (next[0] = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(AppSettings.getInstance().isLoggedIn());
    }
}
