package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;

/** Job 11: logging out of the controller. */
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
}
