/*
 * Drives the application object under Robolectric against a controller started through
 * AppTestSupport. The tests cover the app moving to the background and back, the night mode and
 * demo flag read from preferences at start, update pushes that open the update dialog, and the
 * controller kicking the session. AppTestSupport holds the shared controller and app state, and
 * tearDown resets it after every test. awaitStart drains the queue of started activities, so
 * calling it consumes intents that a later check would otherwise see.
 */
package pl.pelvovik.extafreenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import pl.nortara.TCPClient;
import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.activities.EmptyActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import pl.pelvovik.extafreenew.connection.service.ConnectionService;

import unnamed.AppSettings;
import unnamed.ComponentLocator;
import unnamed.PreferencesHelper;
import unnamed.UpdateNotificationDialog;

/** Job 0: the Application starts and follows the app into the background and back; job 60: the controller's live events. */
@RunWith(RobolectricTestRunner.class)
public class ExtaFreeAppTest {

    @After
    public void tearDown() {
        // Singletons such as AppSettings and TCPClient, and the controller, carry over between
        // tests unless they are reset here.
        AppTestSupport.reset();
    }

    /**
     * Expects exactly one LOGIN while both screens are up. Stopping every activity should pause
     * the TCP client, stop ConnectionService and clear the logged-in flag. Starting one activity
     * again should resume the client and send another login.
     */
    @Test
    public void backgroundDropsTheConnectionAndForegroundLogsInAgain() throws Exception {
        ExtaFreeApp app = (ExtaFreeApp) AppTestSupport.app();
        assertSame(app, ExtaFreeApp.instance);
        assertNotNull(ComponentLocator.getInstance());
        // The controller has to be running before the splash screen is built, because the splash
        // connects and logs in to it.
        AppTestSupport.startController();

        ActivityController<LoginSplashActivity> splash = Robolectric.buildActivity(LoginSplashActivity.class).setup();
        // The desktop is built from the intent the splash actually started, so it receives the
        // same extras the app passed.
        ActivityController<DesktopActivity> desktop = Robolectric.buildActivity(DesktopActivity.class, awaitStart(DesktopActivity.class)).setup();
        AppTestSupport.await("logged in", () -> AppSettings.getInstance().isLoggedIn());
        assertEquals(1, AppTestSupport.controller.requestCount(Command.LOGIN));

        // No activity stays started after these two stops, and the assertions below expect that to
        // count as the app going to the background.
        splash.pause().stop();
        desktop.pause().stop();
        assertTrue(TCPClient.getInstance().paused);
        assertEquals(ConnectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(AppSettings.getInstance().isLoggedIn());

        // Restarting only the desktop is enough to return to the foreground. The longer timeout
        // allows for reconnecting, and the LOGIN count keeps growing across both sessions.
        desktop.start();
        assertFalse(TCPClient.getInstance().paused);
        AppTestSupport.await("logged in again", () -> AppSettings.getInstance().isLoggedIn(), 20000);
        assertTrue(AppTestSupport.controller.requestCount(Command.LOGIN) > 1);
    }

    @Test
    public void startAppliesTheSavedNightModeAndLeavesDemo() {
        ExtaFreeApp app = (ExtaFreeApp) AppTestSupport.app();
        // Before preferences are written, the default mode is follow-system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // commit writes synchronously, so the onCreate call on the next line already reads these
        // values.
        PreferencesHelper.getPreferences(app).edit().putInt("NIGHT_MODE", 2).putBoolean("shared_demo", true).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Even with shared_demo stored as true, the app is not in demo mode after onCreate.
        assertFalse(ExtaFreeApp.isDemoMode());
        // With 7 stored, the test expects the mode to go back to follow-system instead of keeping
        // night-yes from the previous start.
        PreferencesHelper.getPreferences(app).edit().putInt("NIGHT_MODE", 7).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Builds the UPDATE_RECEIVER payload for device 1 ("Kitchen", version 2.1). For example,
     * update(4, 42) should show the progress as "  42 %", and update(0, 100) should replace it
     * with the success message.
     */
    private static JsonObject update(int state, int progress) {
        JsonObject d = new JsonObject();
        d.addProperty("id", 1);
        d.addProperty("alias", "Kitchen");
        d.addProperty("version", "2.1");
        d.addProperty("state", state);
        d.addProperty("progress_value", progress);
        return d;
    }

    @Test
    public void updateProgressOpensTheUpdateDialogUntilItsResult() throws Exception {
        ShadowChoreographer.setPaused(true); // frames only as the clock moves: the rocket loops while downloading
        AppTestSupport.startController();
        AppTestSupport.loginLan();
        // The push alone opens EmptyActivity as the host of the update dialog, and the test looks
        // the dialog up by its fragment tag.
        AppTestSupport.controller.push(Command.UPDATE_RECEIVER, update(4, 42));
        EmptyActivity screen = AppTestSupport.awaitActivity(EmptyActivity.class);
        UpdateNotificationDialog dialog = (UpdateNotificationDialog) screen.getSupportFragmentManager()
                .findFragmentByTag("UpgradeDeviceDialogBinding");
        assertEquals("Kitchen", dialog.binding.aliasText.getText().toString());
        // The progress text is padded: two spaces, the number, a space, then the percent sign.
        assertEquals("  42 %", dialog.binding.progressText.getText().toString());
        AppTestSupport.controller.push(Command.UPDATE_RECEIVER, update(0, 100));
        String success = screen.getString(R.string.update_notification_success);
        // The result reaches the dialog asynchronously, so the test polls the message text instead
        // of reading it once.
        AppTestSupport.await("update result", () -> success.equals(dialog.binding.messageText.getText().toString()));
    }

    @Test
    public void serverClosingTheSessionLogsOutWhileOtherLoginErrorsKeepTheSavedUser() throws Exception {
        ExtaFreeApp app = (ExtaFreeApp) AppTestSupport.app();
        AppTestSupport.startController();
        AppTestSupport.loginLan();
        // After kick(7), the login screen opens as a fresh task and the saved user stays stored.
        AppTestSupport.controller.kick(7);
        Intent login = awaitStart(LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(AppSettings.getInstance().hasSavedUser());

        // After kick(400), the saved user and the logged-in flag are both cleared, and a toast
        // with that string resource is shown.
        AppTestSupport.controller.kick(400);
        awaitStart(LoginActivity.class);
        assertFalse(AppSettings.getInstance().hasSavedUser());
        assertFalse(AppSettings.getInstance().isLoggedIn());
        assertEquals(app.getString(2132017811), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each poll drains every queued started intent and keeps the last one whose component is cls.
     * Intents for other classes are consumed and lost. The one-element array lets the lambda store
     * its result.
     */
    private static Intent awaitStart(Class<?> cls) {
        Intent[] found = new Intent[1];
        AppTestSupport.await("start of " + cls.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
