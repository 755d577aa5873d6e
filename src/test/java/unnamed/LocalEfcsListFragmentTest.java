/*
 * Tests the login screen's list of saved controllers: logging in from it, a wrong password, the
 * default switch, forgetting an entry, the root password reset and the password form's checks.
 * setUp starts the controller and saves one remembered controller id in the preferences the tests
 * read through prefs. The fragment helpers search nested child managers, row forces a list layout
 * to reach a row, and the test object itself subscribes to EventBus to catch ChangePasswordEvent.
 * slowClientThread swaps in a TCPClient whose setListener waits on its own thread.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;

import pl.nortara.TCPClient;
import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;
import pl.pelvovik.extafreenew.dialogs.EditUserPassDialog;
import standin.ControllerStandIn;

/** Jobs 2 and 10: the saved-controller list of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalEfcsListFragmentTest {

    ControllerStandIn controller;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        controller = AppTestSupport.startController();
        prefs = PreferencesHelper.getPreferences(AppTestSupport.app());
        // Seeds the remembered set with one controller id, so each opened list has a single row at
        // position 0; commit writes it synchronously.
        prefs.edit().putStringSet("shared_remembered_users", new HashSet<>(Collections.singleton(AppTestSupport.CONTROLLER_ID))).commit();
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Fails the test, naming the class, when no fragment of that type is found anywhere under
        // the activity.
        T found = fragment(activity.getSupportFragmentManager(), cls);
        if (found != null) return found;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    // The login pager keeps its pages in its own child manager.
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            // The search is depth-first: each fragment is checked, then its child manager if the
            // fragment is added. The first match in that order wins, and null means none was
            // found.
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at exactly 1000x1000 makes the list create view holders;
        // without it, findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Set by onEvent once the test is registered on EventBus, and it stays null for as long as the
     * password form refuses input.
     */
    public ChangePasswordEvent changed;

    /**
     * EventBus calls this by its onEvent name after register(this) in the password form test.
     */
    public void onEvent(ChangePasswordEvent event) {
        changed = event;
    }

    LocalEfcsListFragment openList() {
        return fragment(AppTestSupport.launch(LoginActivity.class), LocalEfcsListFragment.class);
    }

    @Test
    public void userIconOfTheDesktopOpensTheListAndATapOnTheControllerLogsIn() {
        View user = AppTestSupport.loginLan().findViewById(R.id.ivUser);
        assertTrue(user.isShown());
        user.performClick();
        LoginActivity login = AppTestSupport.awaitActivity(LoginActivity.class);
        // The login screen opens on page 0 of its pager, where the saved list is.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) login.findViewById(R.id.view_pager)).getCurrentItem());
        // LOGIN requests are counted before the tap, so the check afterwards can tell that a new
        // login was sent.
        int logins = controller.requestCount(Command.LOGIN);
        row(fragment(login, LocalEfcsListFragment.class).recyclerView, 0).performClick();
        LoginTestSupport.awaitStart(DesktopActivity.class);
        assertTrue(controller.requestCount(Command.LOGIN) > logins);
        assertEquals("admin", controller.lastRequest(Command.LOGIN).getAsJsonObject().get("login").getAsString());
        assertTrue(AppSettings.getInstance().isLoggedIn());
    }

    /**
     * A client whose own thread is slow inside the request center it builds once connected: it hands the client
     * that center's listener only after another has been set, or after a second (issue 42).
     */
    static void slowClientThread() {
        // Replaces the TCPClient singleton. When setListener runs on the thread named TCPClient
        // while no listener is set, it polls up to 50 times every 20 ms, about one second, before
        // setting the listener. An interrupt ends the wait early.
        TCPClient.ourInstance = new TCPClient() {
            @Override
            public void setListener(MessageListener listener) {
                for (int i = 0; i < 50 && this.listener == null && Thread.currentThread().getName().equals("TCPClient"); i++) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                super.setListener(listener);
            }
        };
    }

    @Test
    public void firstLoginOfALaunchReachesTheDesktopWhenTheClientThreadIsSlow() {
        slowClientThread();
        // A LAN login must still return the desktop with the slow client in place.
        assertNotNull(AppTestSupport.loginLan());
    }

    @Test
    public void firstLoginFromTheListReachesTheDesktopWhenTheClientThreadIsSlow() {
        slowClientThread();
        AppTestSupport.tap(row(openList().recyclerView, 0));
        LoginTestSupport.awaitStart(DesktopActivity.class);
        assertTrue(AppSettings.getInstance().isLoggedIn());
    }

    @Test
    public void wrongPasswordStaysOnLoginScreenWithError() {
        // Saves the entry with a wrong password, so the single login attempt is rejected.
        AppTestSupport.saveLanController("admin", "wrong");
        LocalEfcsListFragment list = openList();
        row(list.recyclerView, 0).performClick();
        // The failure shows as a toast with the invalid_log_pass text. Exactly one LOGIN is sent,
        // the activity keeps running, no other activity starts and the app is not logged in.
        AppTestSupport.await("error toast", () -> list.getString(R.string.invalid_log_pass).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, controller.requestCount(Command.LOGIN));
        assertFalse(list.requireActivity().isFinishing());
        assertNull(shadowOf(AppTestSupport.app()).getNextStartedActivity());
        assertFalse(AppSettings.getInstance().isLoggedIn());
    }

    @Test
    public void defaultSwitchAndForgetDialogChangeTheSavedEntries() {
        LocalEfcsListFragment list = openList();
        // The default switch toggles: after the first tap no default is stored, and the second tap
        // stores this controller's id as default_controller_local.
        row(list.recyclerView, 0).findViewById(R.id.item_list_switch).performClick();
        assertNull(prefs.getString("default_controller_local", null));
        row(list.recyclerView, 0).findViewById(R.id.item_list_switch).performClick();
        assertEquals(AppTestSupport.CONTROLLER_ID, prefs.getString("default_controller_local", null));

        row(list.recyclerView, 0).findViewById(R.id.item_list_three_dots).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // For this admin entry, the neutral button that starts the root reset is hidden; the
        // positive button forgets the entry.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isShown());
        AppTestSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the main looper lets the tap's effects finish before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getStringSet("shared_remembered_users", null).isEmpty());
        assertFalse(prefs.contains(AppTestSupport.CONTROLLER_ID + "_shared_login"));
        assertNull(prefs.getString("default_controller_local", null));
        // Forgetting clears the remembered set, the entry's shared login, the default and the
        // list's rows.
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void rootPasswordResetSetsNewPasswordAndLogsIn() {
        AppTestSupport.saveLanController("root", "forgotten");
        LocalEfcsListFragment list = openList();
        row(list.recyclerView, 0).findViewById(R.id.item_list_three_dots).performClick();
        // For a root entry, the three-dots dialog's neutral button starts the password reset.
        AppTestSupport.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));

        EditUserPassDialog[] reset = new EditUserPassDialog[1];
        AppTestSupport.await("new password form", () ->
                (reset[0] = (EditUserPassDialog) list.getChildFragmentManager().findFragmentByTag("EditUserPassDialog")) != null);
        // The LOGIN sent for the reset carries a restore_password field, and the form for the new
        // password opens in the list's child manager.
        assertNotNull(controller.lastRequest(Command.LOGIN).getAsJsonObject().get("restore_password"));
        View form = reset[0].contentView;
        ((EditText) form.findViewById(R.id.pass_new_text)).setText("secret9");
        ((EditText) form.findViewById(R.id.pass_repeat_text)).setText("secret9");
        form.findViewById(R.id.save).performClick();

        LoginTestSupport.awaitStart(DesktopActivity.class);
        // After saving, the new password is sent in the next LOGIN and stored under the
        // controller's _shared_password key.
        assertEquals("secret9", controller.lastRequest(Command.LOGIN).getAsJsonObject().get("password").getAsString());
        assertEquals("secret9", prefs.getString(AppTestSupport.CONTROLLER_ID + "_shared_password", null));
    }

    @Test
    public void passwordFormRefusesMismatchedShortOrRootPasswords() {
        FragmentActivity activity = AppTestSupport.launch(LoginActivity.class);
        // The reset form is shown by itself on the login activity, so its checks can be tested
        // apart from any login.
        EditUserPassDialog dialog = EditUserPassDialog.newResetInstance();
        dialog.show(activity.getSupportFragmentManager(), "reset");
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().register(this);
        // The refused pairs are a mismatch, myRoot9, a three-character password and an empty one,
        // and changed must stay null after each.
        String[][] refused = {{"abcd1", "abcd2"}, {"myRoot9", "myRoot9"}, {"abc", "abc"}, {"", ""}};
        for (String[] pair : refused) {
            ((EditText) dialog.contentView.findViewById(R.id.pass_new_text)).setText(pair[0]);
            ((EditText) dialog.contentView.findViewById(R.id.pass_repeat_text)).setText(pair[1]);
            dialog.contentView.findViewById(R.id.save).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
            assertNull(pair[0], changed);
        }
        ((EditText) dialog.contentView.findViewById(R.id.pass_new_text)).setText("abcd");
        ((EditText) dialog.contentView.findViewById(R.id.pass_repeat_text)).setText("abcd");
        dialog.contentView.findViewById(R.id.save).performClick();
        // abcd passes where abc was refused, and the posted event carries the new password for the
        // root user.
        assertEquals("abcd", changed.getNewPassword());
        assertEquals("root", changed.getUser().getName());
    }
}
