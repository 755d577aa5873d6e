package pl.pelvovik.extafreenew.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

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
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import pl.pelvovik.extafreenew.activities.notification.Cloud;
import pl.pelvovik.extafreenew.fragments.config.ConfigAboutFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigDateTimeFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigNetworkFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigThemeFragment;
import pl.pelvovik.extafreenew.fragments.config.ConfigUpdates;
import pl.pelvovik.extafreenew.fragments.users.UsersFragment;
import unnamed.BackupsFragment;

/** V7 test. Jobs 47-49: the settings hub, the controller's date/time/zone and its network settings. */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    private ConfigActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startController();
        AppTestSupport.loginLan().findViewById(R.id.fragmentSettings).performClick();
        activity = AppTestSupport.awaitActivity(ConfigActivity.class);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private Fragment open(int row) {
        activity.findViewById(row).performClick();
        AppTestSupport.idle(300);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        int[] rows = {R.id.config_users_layout, R.id.config_service_layout, R.id.config_ext64_layout, R.id.config_logic_layout,
                R.id.config_test_mode_layout, R.id.config_other_layout, R.id.config_ota_layout};
        Class<?>[] screens = {UsersFragment.class, BackupsFragment.class, ConfigNetworkFragment.class, ConfigDateTimeFragment.class,
                ConfigThemeFragment.class, ConfigAboutFragment.class, ConfigUpdates.class};
        for (int i = 0; i < rows.length; i++) {
            assertLabelled(rows[i]);
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(open(rows[i])));
            activity.onBackPressed();
            AppTestSupport.idle(100);
        }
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
        TextView label = (TextView) ((android.view.ViewGroup) view).getChildAt(0);
        assertTrue(view.isShown() && view.getHeight() > 0 && label.getText().length() > 0);
    }

    @Test
    public void timeZoneAndPlaceAreSavedToController() throws Exception {
        ConfigDateTimeFragment screen = (ConfigDateTimeFragment) open(R.id.config_logic_layout);
        TextView date = screen.getView().findViewById(R.id.date);
        AppTestSupport.await("time settings shown", () -> date.getText().length() > 0);

        screen.getView().findViewById(R.id.time_zone_container).performClick();
        AppTestSupport.idle(100);
        AlertDialog picker = (AlertDialog) ((DialogFragment) screen.getChildFragmentManager()
                .findFragmentByTag("NumberPickerDialogTag")).getDialog();
        NumberPicker zones = findPicker(picker.getWindow().getDecorView());
        zones.setValue(24 + 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(100);
        assertEquals("GMT+02:00", ((TextView) screen.getView().findViewById(R.id.time_zone_tv)).getText().toString());
        ((EditText) screen.getView().findViewById(R.id.latitude_tv)).setText("50.06");
        screen.getView().findViewById(R.id.save_button).performClick();

        JsonObject sent = controller().awaitRequest(Command.SET_TIME_SETTINGS, 1, 5000).getAsJsonObject();
        assertEquals(20, sent.get("timezone").getAsDouble(), 0.001);
        assertEquals(5006, sent.get("latitude").getAsInt());
        AppTestSupport.await("screen closed", () -> !(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof ConfigDateTimeFragment));
    }

    @Test
    public void staticAddressAndNameAreSavedAfterConfirmation() throws Exception {
        ConfigNetworkFragment screen = (ConfigNetworkFragment) open(R.id.config_ext64_layout);
        EditText ip = screen.getView().findViewById(R.id.ip_input);
        AppTestSupport.await("network shown", () -> ip.getText().toString().equals("127.0.0.1"));
        screen.getView().findViewById(R.id.checkbox_railway_track_config_network_static_label).performClick();
        AppTestSupport.idle(50);
        ip.setText("127.0.0.9");
        ((EditText) screen.getView().findViewById(R.id.edit_text)).setText("Garage");
        screen.getView().findViewById(R.id.save_button).performClick();
        AppTestSupport.idle(100);
        DialogFragment confirm = (DialogFragment) screen.getChildFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.ll_yes).performClick();

        controller().awaitRequest(Command.SET_NETWORK_SETTINGS, 1, 5000);
        AppTestSupport.idle(200);
        JsonObject network = controller().snapshot().getAsJsonObject("network");
        assertEquals("Garage", network.get("name").getAsString());
        assertEquals("127.0.0.9", network.getAsJsonObject("network").get("ip").getAsString());
        assertEquals(false, network.getAsJsonObject("network").get("dhcp").getAsBoolean());
    }

    private static standin.ControllerStandIn controller() {
        return AppTestSupport.controller;
    }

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
