/*
 * Robolectric tests for the home screen's header fragment: the connection icon when the controller
 * stops and listens again, the scene toast and the notification bell, and double back to exit.
 * Each test starts the controller and logs in over LAN; the header is the fragment in the
 * desktop's container.
 */
package pl.pelvovik.extafreenew.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;

import unnamed.AppSettings;
import unnamed.DialogHelper;
import unnamed.PreferencesHelper;

/** Job 11 (connection icon: reconnect, long-press to the login screen; exit) and job 60's desktop parts (scene toasts, bell) on the home screen's header. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private static BaseFragment header(DesktopActivity desktop) {
        return (BaseFragment) desktop.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The test waits until no live thread named TCPClient is left, so the long press happens after
     * the client has stopped retrying.
     */
    private static boolean tcpClientRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("TCPClient") && t.isAlive()) return true;
        }
        return false;
    }

    @Test
    public void lostConnectionShowsTheErrorIconAndTappingItReconnects() throws Exception {
        AppTestSupport.startController();
        // The port is kept so listen() can reopen the same port after the controller is stopped.
        int port = AppTestSupport.controller.getPort();
        DesktopActivity desktop = (DesktopActivity) AppTestSupport.loginLan();
        View icon = header(desktop).requireView().findViewById(R.id.ivConnectionStatus);
        // INVISIBLE is the icon's state while the connection is up.
        AppTestSupport.await("online icon", () -> icon.getVisibility() == View.INVISIBLE);

        AppTestSupport.controller.stop();
        // Waits with a longer timeout of 60000 until connectionState is 3 and the icon is visible
        // together.
        AppTestSupport.await("error icon", () -> BaseFragment.connectionState == 3 && icon.getVisibility() == View.VISIBLE, 60000);
        AppTestSupport.await("client gave up", () -> !tcpClientRunning(), 30000);
        while (org.robolectric.Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity() != null) ;
        // Earlier started-activity intents were drained just above, so the next intent read is the
        // one this long press starts.
        assertTrue(icon.performLongClick());
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(AppTestSupport.app())
                .getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.controller.listen(port);
        // A tap starts reconnecting at once: connectionState reads 1 right after the click, before
        // the login completes.
        icon.performClick();
        assertEquals(1, BaseFragment.connectionState);
        AppTestSupport.await("online again", () -> AppSettings.getInstance().isLoggedIn()
                && icon.getVisibility() == View.INVISIBLE, 30000);
    }

    @Test
    public void sceneEventsToastAndTheBellListsThePhonesNotifications() throws Exception {
        AppTestSupport.startController();
        DesktopActivity desktop = (DesktopActivity) AppTestSupport.loginLan();
        JsonElement started = com.google.gson.JsonParser.parseString("{\"id\":7,\"start\":true}");
        // A scene event with start true is pushed to the app, which shows it as the SCENE_STARTED
        // toast.
        AppTestSupport.controller.push(Command.PERFORM_SCENE, started);
        AppTestSupport.await("scene toast", () -> ShadowToast.showedToast(desktop.getString(R.string.SCENE_STARTED)));

        // The bell's request carries the stored phone id, so one is set before the tap.
        PreferencesHelper.getPreferences(desktop).edit().putString("phone_notification_id", "phone-1").commit();
        header(desktop).requireView().findViewById(R.id.ivNotificationStatus).performClick();
        AppTestSupport.controller.awaitRequest(Command.READ_LAST_NOTIFICATION_LIST, 1, 5000);
        assertEquals("phone-1", AppTestSupport.controller.lastRequest(Command.READ_LAST_NOTIFICATION_LIST)
                .getAsJsonObject().get("phone_id").getAsString());
        // The cast holds only when the latest dialog is the app's DialogHelper.
        DialogHelper bell = (DialogHelper) ShadowDialog.getLatestDialog();
        // With no notifications in the answer the dialog shows its noData view.
        AppTestSupport.await("empty list", () -> bell.noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backTwiceOnTheDesktopExitsTheApp() throws Exception {
        AppTestSupport.startController();
        DesktopActivity desktop = (DesktopActivity) AppTestSupport.loginLan();
        // The first back only shows a hint toast and keeps the desktop open.
        desktop.onBackPressed();
        assertFalse(desktop.isFinishing());
        assertEquals(desktop.getString(R.string.BACK_BUTTON_TO_CLOSE), ShadowToast.getTextOfLatestToast());
        desktop.onBackPressed();
        // The second back finishes the desktop and clears both manageConnection and the logged-in
        // flag.
        assertTrue(desktop.isFinishing());
        assertFalse(ExtaFreeApp.manageConnection);
        assertFalse(AppSettings.getInstance().isLoggedIn());
    }
}
