/*
 * Drives the settings screens end to end under Robolectric against the controller that
 * AppTestSupport starts for each test. Each test logs in over LAN, opens Settings from the desktop
 * navigation and taps rows of ConfigActivity. It then checks the fragment placed in
 * R.id.fragment_container, the activity started next, or the requests and state the controller
 * recorded. setUp must run before openSettings so there is a controller to log in to, and tearDown
 * resets AppTestSupport so no controller state or activity carries into the next test. Dialogs are
 * looked up among a screen's child fragments.
 */
package pl.pelvovik.extafreenew.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import pl.pelvovik.extafreenew.activities.notification.Cloud;
import pl.pelvovik.extafreenew.dialogs.ConfigDateDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import pl.pelvovik.extafreenew.fragments.config.ConfigAboutFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigDateTimeFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigNetworkFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigThemeFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigUpdates;
import pl.pelvovik.extafreenew.fragments.users.UsersFragment;
import unnamed.AppSettings;
import unnamed.BackupsFragment;

/** V7 test. Jobs 47-49 and 10: the settings hub, the controller's date/time/zone, its network settings, a user's own password. */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    /**
     * Set by openSettings; each test that uses the activity must call openSettings first, or this
     * stays null.
     */
    private ConfigActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startController();
    }

    /** Logs in (job 1) and taps Settings in the desktop's navigation. */
    private void openSettings() {
        // The result of loginLan is handed to navTap, which taps the Settings item; awaitActivity
        // then waits for ConfigActivity and returns it.
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentSettings);
        activity = AppTestSupport.awaitActivity(ConfigActivity.class);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Clicks a settings row and returns whatever fragment then sits in the container; the 300 ms
     * idle lets the fragment transaction run before the lookup.
     */
    private Fragment open(int row) {
        activity.findViewById(row).performClick();
        AppTestSupport.idle(300);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        openSettings();
        // rows and screens are parallel arrays where rows[i] must open screens[i], so a new row
        // needs its fragment class at the same index.
        int[] rows = {R.id.config_users_layout, R.id.config_service_layout, R.id.config_ext64_layout, R.id.config_logic_layout,
                R.id.config_test_mode_layout, R.id.config_other_layout, R.id.config_ota_layout};
        Class<?>[] screens = {UsersFragment.class, BackupsFragment.class, ConfigNetworkFragment.class, ConfigDateTimeFragment.class,
                ConfigThemeFragment.class, ConfigAboutFragment.class, ConfigUpdates.class};
        for (int i = 0; i < rows.length; i++) {
            assertLabelled(rows[i]);
            // The simple class name is the failure message, so a failing row is named in the
            // report.
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(open(rows[i])));
            // Back pops the opened screen so the next row is clicked on the settings list again.
            activity.onBackPressed();
            AppTestSupport.idle(100);
        }
        // These two rows start activities rather than fragments, so they are checked through the
        // next started activity Robolectric recorded, not through the container.
        assertLabelled(R.id.config_outputs_layout);
        assertLabelled(R.id.config_feature_layout);
        open(R.id.config_outputs_layout);
        assertEquals(DirectsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        open(R.id.config_feature_layout);
        assertEquals(Cloud.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row shows and reads as its label. */
    private void assertLabelled(int row) {
        android.view.View view = activity.findViewById(row);
        // Assumes the row is a ViewGroup whose first child is its TextView label; any other layout
        // fails here with a ClassCastException.
        TextView label = (TextView) ((android.view.ViewGroup) view).getChildAt(0);
        // A height above zero means the row was actually laid out, not just present in the
        // hierarchy, and its label must have non-empty text.
        assertTrue(view.isShown() && view.getHeight() > 0 && label.getText().length() > 0);
    }

    @Test
    public void dateTimeZoneAndPlaceAreSavedToController() throws Exception {
        openSettings();
        ConfigDateTimeFragment screen = (ConfigDateTimeFragment) open(R.id.config_logic_layout);
        TextView date = screen.getView().findViewById(R.id.date);
        // Waits until the screen has loaded the controller's settings and filled in the date
        // before anything is changed.
        AppTestSupport.await("time settings shown", () -> date.getText().length() > 0);

        screen.getView().findViewById(R.id.time_zone_container).performClick();
        AppTestSupport.idle(100);
        // The zone picker is a dialog fragment tagged "NumberPickerDialogTag" on the screen's
        // child fragment manager; its NumberPicker is found by walking the dialog's views.
        AlertDialog picker = (AlertDialog) ((DialogFragment) screen.getChildFragmentManager()
                .findFragmentByTag("NumberPickerDialogTag")).getDialog();
        NumberPicker zones = findPicker(picker.getWindow().getDecorView());
        // Picker value 24 + 4 is the choice the next asserts expect to show as GMT+02:00 and to be
        // sent as timezone 20.
        zones.setValue(24 + 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(100);
        assertEquals("GMT+02:00", ((TextView) screen.getView().findViewById(R.id.time_zone_tv)).getText().toString());
        screen.getView().findViewById(R.id.date_layout).performClick();
        ConfigDateDialog dateDialog = shown(screen, ConfigDateDialog.class);
        ((DatePicker) dateDialog.getDialog().findViewById(R.id.config_date_picker)).updateDate(2031, 0, 17);
        dateDialog.getDialog().findViewById(R.id.dialog_config_date_save).performClick();
        AppTestSupport.idle(100);
        screen.getView().findViewById(R.id.time_layout).performClick();
        android.app.Dialog timeDialog = shown(screen, ConfigTimeDialog.class).getDialog();
        TimePicker clock = timeDialog.findViewById(R.id.config_time_picker);
        clock.setHour(12);
        clock.setMinute(30);
        timeDialog.findViewById(R.id.dialog_config_time_save).performClick();
        AppTestSupport.idle(100);
        // Date and time are shown as picked in the local zone: 17 January 2031, 12:30.
        assertEquals("17/01/2031 12:30", date.getText() + " " + ((TextView) screen.getView().findViewById(R.id.time)).getText());
        ((EditText) screen.getView().findViewById(R.id.latitude_tv)).setText("50.06");
        screen.getView().findViewById(R.id.save_button).performClick();

        // Waits up to 5 s for the first SET_TIME_SETTINGS request and reads its body.
        JsonObject sent = controller().awaitRequest(Command.SET_TIME_SETTINGS, 1, 5000).getAsJsonObject();
        assertEquals(20, sent.get("timezone").getAsDouble(), 0.001);
        // The time sent is two hours earlier than the 12:30 shown, matching the GMT+02:00 zone
        // picked, so the screen converts local time before sending it.
        assertEquals("17/01/2031 10:30", sent.get("date").getAsString() + " " + sent.get("time").getAsString());
        // Latitude 50.06 typed on screen arrives as the integer 5006, so it is sent scaled by 100.
        assertEquals(5006, sent.get("latitude").getAsInt());
        // After the save the date/time screen must leave the container.
        AppTestSupport.await("screen closed", () -> !(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof ConfigDateTimeFragment));
    }

    @Test
    public void dateTimeScreenLeftWithBackNoLongerListensToTheBus() {
        openSettings();
        ConfigDateTimeFragment screen = (ConfigDateTimeFragment) open(R.id.config_logic_layout);
        activity.onBackPressed();
        // Waits until the fragment is detached before the bus is checked.
        AppTestSupport.await("date screen closed", () -> !screen.isAdded());
        // presenter2 must be unregistered from the default EventBus once the screen is gone; still
        // registered, it would go on receiving events for a dead screen.
        assertFalse(de.greenrobot.event.EventBus.getDefault().isRegistered(screen.presenter2));
    }

    /** Job 10: a user without admin rights sets their own password from Settings; the app logs in with it next time. */
    @Test
    public void standardUsersOwnPasswordIsChangedAndLogsIn() throws Exception {
        // A non-admin account, saved as the LAN login so openSettings logs in as john.
        controller().addUser("john", "secret1", "user");
        AppTestSupport.saveLanController("john", "secret1");
        openSettings();
        // Without admin rights the users row is hidden and the change-password row is offered
        // instead.
        assertFalse(activity.findViewById(R.id.config_users_layout).isShown());
        assertLabelled(R.id.config_change_password_layout);
        Fragment menu = open(R.id.config_change_password_layout);
        // The password form is a dialog fragment tagged "EditUserPassDialog" on the opened
        // fragment's child manager.
        android.app.Dialog form = ((DialogFragment) menu.getChildFragmentManager().findFragmentByTag("EditUserPassDialog")).getDialog();
        ((EditText) form.findViewById(R.id.pass_old_text)).setText("secret1");
        ((EditText) form.findViewById(R.id.pass_new_text)).setText("secret2");
        ((EditText) form.findViewById(R.id.pass_repeat_text)).setText("secret2");
        form.findViewById(R.id.save).performClick();
        controller().awaitRequest(Command.USER_CHANGE_PASSWORD, 1, 5000);
        // The change is confirmed in the controller's stored users, not only by the request
        // arriving.
        AppTestSupport.await("password saved", () -> controller().snapshot().getAsJsonArray("users").toString().contains("secret2"));

        // Counts the logins so far, so the wait below targets the next LOGIN request, the one made
        // by the relaunch.
        int logins = controller().requestCount(Command.LOGIN);
        AppTestSupport.launch(LoginSplashActivity.class);
        AppTestSupport.awaitActivity(DesktopActivity.class);
        // The relaunched app must send the new password in its login request.
        assertEquals("secret2", controller().awaitRequest(Command.LOGIN, logins + 1, 5000).getAsJsonObject().get("password").getAsString());
        AppTestSupport.await("logged in", () -> AppSettings.getInstance().isLoggedIn());
    }

    @Test
    public void staticAddressAndNameAreSavedAfterConfirmation() throws Exception {
        ConfigNetworkFragment screen = openNetwork();
        // Selects static addressing before the IP is changed.
        screen.getView().findViewById(R.id.checkbox_railway_track_config_network_static_label).performClick();
        AppTestSupport.idle(50);
        ((EditText) screen.getView().findViewById(R.id.ip_input)).setText("127.0.0.9");
        JsonObject network = saveConfirmed(screen, "Garage");
        assertEquals("Garage", network.get("name").getAsString());
        assertEquals("127.0.0.9", network.getAsJsonObject("network").get("ip").getAsString());
        // dhcp false shows the static choice reached the controller.
        assertEquals(false, network.getAsJsonObject("network").get("dhcp").getAsBoolean());
    }

    /** Tapping the already chosen DHCP option keeps DHCP; the controller is not switched to a static address. */
    @Test
    public void tappingChosenDhcpKeepsDhcpWhenSaved() throws Exception {
        ConfigNetworkFragment screen = openNetwork();
        // DHCP is already chosen here; tapping it again must not turn it off.
        screen.getView().findViewById(R.id.checkbox_railway_track_config_network_dhcp_label).performClick();
        AppTestSupport.idle(50);
        JsonObject network = saveConfirmed(screen, "Garage");
        assertEquals(true, network.getAsJsonObject("network").get("dhcp").getAsBoolean());
    }

    /** The network screen from Settings, once it shows the controller's address. */
    private ConfigNetworkFragment openNetwork() throws Exception {
        openSettings();
        ConfigNetworkFragment screen = (ConfigNetworkFragment) open(R.id.config_ext64_layout);
        EditText ip = screen.getView().findViewById(R.id.ip_input);
        AppTestSupport.await("network shown", () -> ip.getText().toString().equals("127.0.0.1"));
        return screen;
    }

    /** Names the controller, saves, confirms, and returns the network settings the controller then holds. */
    private static JsonObject saveConfirmed(ConfigNetworkFragment screen, String name) throws Exception {
        ((EditText) screen.getView().findViewById(R.id.edit_text)).setText(name);
        screen.getView().findViewById(R.id.save_button).performClick();
        AppTestSupport.idle(100);
        // Takes the first child fragment as the confirmation dialog, which relies on it being the
        // only child fragment shown at that point.
        DialogFragment confirm = (DialogFragment) screen.getChildFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.ll_yes).performClick();
        // The snapshot is read only after the request has arrived and a further idle has let its
        // handling finish.
        controller().awaitRequest(Command.SET_NETWORK_SETTINGS, 1, 5000);
        AppTestSupport.idle(200);
        // The returned object holds "name" at its top and the addressing under a nested "network"
        // object.
        return controller().snapshot().getAsJsonObject("network");
    }

    private static standin.ControllerStandIn controller() {
        // The controller object AppTestSupport keeps for the current test.
        return AppTestSupport.controller;
    }

    /**
     * Idles, then returns the first child fragment of the screen that is an instance of cls; fails
     * the test with the class's simple name if none is shown.
     */
    private static <T extends DialogFragment> T shown(Fragment screen, Class<T> cls) {
        AppTestSupport.idle(100);
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /**
     * Depth-first search for the first NumberPicker in the view tree; returns null if there is
     * none.
     */
    private static NumberPicker findPicker(android.view.View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                NumberPicker p = findPicker(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
