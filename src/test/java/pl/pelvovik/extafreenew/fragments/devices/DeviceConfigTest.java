/*
 * Covers device configuration screens from opening to save. Each test reaches a screen either
 * through a device row menu (`DevicesScreen.pickAction`, `openFromMenu`) or by fetching the
 * configuration and launching DeviceConfigActivity (`DeviceConfigTestSupport.open`). It edits
 * fields through the screen's chooser and value dialogs, presses save, and reads the `conf` object
 * of the SAVE_RECEIVER_CONFIG request received by `AppTestSupport.controller`. The last test
 * instead checks which ids a COPY_RGT_SETTINGS request carries. The private `dialog` helper
 * returns the most recently added child fragment of a config screen.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.model.FuncType;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import unnamed.ActionDialog;
import standin.HistoryHandlers;
import unnamed.UiAction;

/** Jobs 19 and 20: a device's configuration is fetched from its menu, edited on its model's screen and saved to the controller. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void rop22StateIsEditedAndSaved() throws Exception {
        // Opens the configuration of device id 1 on channel 1 from its row menu.
        new DevicesScreen().pickAction(1, 1, UiAction.DIALOG_DEVICE_SHOW_CONFIG);
        DeviceConfigActivity activity = AppTestSupport.awaitActivity(DeviceConfigActivity.class);
        // `screen` casts the container fragment, so a different screen type fails here with a
        // ClassCastException.
        DeviceConfigROP22Fragment screen = DeviceConfigTestSupport.screen(activity, DeviceConfigROP22Fragment.class);

        DeviceConfigTestSupport.click(screen.requireView(), R.id.device_config_rop22_state);
        DeviceConfigTestSupport.choose(screen.getChildFragmentManager(), 1);
        // The label shows the option text for the chosen position, and the selected save button
        // marks unsaved changes.
        assertEquals(screen.getBOption(1), screen.mStateText.getText().toString());
        assertTrue(screen.mSave.isSelected());

        DeviceConfigTestSupport.click(screen.requireView(), R.id.deviceConfigRop22Save);
        // Waits for the controller to receive the save request rather than reading it at once,
        // since the app sends it asynchronously.
        JsonObject saved = AppTestSupport.controller.awaitRequest(Command.SAVE_RECEIVER_CONFIG, 1, 5000).getAsJsonObject();
        // List position 1 picked above is expected to be sent as state value 2.
        assertEquals(2, saved.getAsJsonObject("conf").get("state").getAsInt());
        // A successful save closes the configuration screen.
        AppTestSupport.await("screen closed", activity::isFinishing);
    }

    @Test
    public void rgt01GlobalTemperaturesAndSyncTimeAreSaved() throws Exception {
        new DevicesScreen().pickAction(4, 1, UiAction.DIALOG_DEVICE_SHOW_CONFIG);
        DeviceConfigActivity activity = AppTestSupport.awaitActivity(DeviceConfigActivity.class);
        DeviceConfigRGT01Fragment screen = DeviceConfigTestSupport.screen(activity, DeviceConfigRGT01Fragment.class);

        DeviceConfigTestSupport.click(screen.requireView(), R.id.global_temp_layout_clickable);
        // The temperatures dialog is a child fragment of the screen; its views live in the dialog
        // window, not in `requireView()`.
        View temps = dialog(screen).requireDialog().getWindow().getDecorView();
        ((SeekBar) temps.findViewById(R.id.seekbar2)).setProgress(36);
        // This saves only the dialog; nothing goes to the controller until the screen's own save.
        AppTestSupport.tap(temps.findViewById(R.id.save));

        DeviceConfigTestSupport.click(screen.requireView(), R.id.sync_value);
        View sync = dialog(screen).requireDialog().getWindow().getDecorView();
        ((EditText) sync.findViewById(R.id.multiplier)).setText("2");
        // The sync dialog's save, clicked with an idle afterwards so the screen takes the value
        // before `mSave` is checked.
        DeviceConfigTestSupport.click(sync, R.id.save);
        assertTrue(screen.mSave.isSelected());

        DeviceConfigTestSupport.click(screen.requireView(), R.id.save);
        JsonObject conf = AppTestSupport.controller.awaitRequest(Command.SAVE_RECEIVER_CONFIG, 1, 5000).getAsJsonObject().getAsJsonObject("conf");
        // The seekbar progress of 36 set above is expected to appear as 230.0 at index 2 of
        // `global_temperatures`, within 0.01.
        assertEquals(230.0, conf.getAsJsonArray("global_temperatures").get(2).getAsDouble(), 0.01);
        // The multiplier text "2" is saved as `synch_time` 2.
        assertEquals(2, conf.get("synch_time").getAsInt());
    }

    @Test
    public void rob21GlobalSettingsAreSaved() throws Exception {
        // The desktop must be running, because `openFromMenu` goes through the desktop's Devices
        // entry.
        DeviceConfigTestSupport.loginToDesktop();
        int id = AppTestSupport.controller.addReceiver(9, "ROB-21 Gate", 2);
        // The global settings entry opens the ROB-21 global screen instead of the per-channel
        // configuration.
        DeviceConfigActivity activity = DeviceConfigTestSupport.openFromMenu(id, UiAction.DIALOG_GLOBAL_SETTINGS);
        DeviceConfigGlobalROB21Fragment screen = DeviceConfigTestSupport.screen(activity, DeviceConfigGlobalROB21Fragment.class);

        DeviceConfigTestSupport.click(screen.requireView(), R.id.device_config_function_1);
        // Choosing position 2 for function 1 is expected to save `function_ch1` as 2, while
        // `function_ch2` stays 0, untouched.
        DeviceConfigTestSupport.choose(screen.getChildFragmentManager(), 2);
        assertEquals(screen.getDOption(2), screen.mDeviceConfigFunctionText1.getText().toString());

        DeviceConfigTestSupport.click(screen.requireView(), R.id.save_button);
        JsonObject conf = AppTestSupport.controller.awaitRequest(Command.SAVE_RECEIVER_CONFIG, 1, 5000).getAsJsonObject().getAsJsonObject("conf");
        assertEquals(2, conf.get("function_ch1").getAsInt());
        assertEquals(0, conf.get("function_ch2").getAsInt());
    }

    @Test
    public void mem21MeterSettingsAreShownAndSaved() throws Exception {
        DeviceConfigTestSupport.login();
        // The meter is created without the desktop; `device(SENSOR, id, 1)` finds it, and for a
        // non-Receiver the channel is not compared.
        int id = HistoryHandlers.addEnergyMeter(AppTestSupport.controller, false);
        DeviceConfigActivity activity = DeviceConfigTestSupport.open(DeviceConfigTestSupport.device(FuncType.SENSOR, id, 1), false);
        DeviceConfigMEM21Fragment screen = DeviceConfigTestSupport.screen(activity, DeviceConfigMEM21Fragment.class);
        assertTrue(screen.mConsumptionSwitch.isChecked()); // the meter measures consumption only (channel_state 1)
        // The solar switch starts enabled, so the click below can turn on production.
        assertTrue(screen.mSolarMeterSwitch.isEnabled());

        screen.mSolarMeterSwitch.performClick(); // production too
        DeviceConfigTestSupport.click(screen.requireView(), R.id.save);
        JsonObject conf = AppTestSupport.controller.awaitRequest(Command.SAVE_RECEIVER_CONFIG, 1, 5000).getAsJsonObject().getAsJsonObject("conf");
        // With both consumption and production on, `channel_state` is expected to be 3.
        assertEquals(3, conf.get("channel_state").getAsInt());
    }

    @Test
    public void rgtSettingsAreCopiedToAnotherRgt() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        // The second thermostat is added after the devices screen opened, so the test waits until
        // the list shows a row for it.
        int copy = AppTestSupport.controller.addReceiver(18, "RGT-01 Bedroom", 1);
        screen.tab.presenter.setFuncEnabled(FuncType.RECEIVER, false);
        AppTestSupport.await("new thermostat listed", () -> screen.rowOf(copy, 1) >= 0);

        // Opens the menu of thermostat id 4, whose settings the picked one will replace.
        screen.row(4, 1).findViewById(R.id.deviceExpandOptions).performClick(); // menu "copy settings"
        ActionDialog menu = screen.awaitDialog(ActionDialog.class);
        ViewGroup rows = menu.contentView.findViewById(R.id.actions_container);
        // Scans the menu rows by title, skipping rows without a title view; every row matching the
        // assign label is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.action_title);
            if (title != null && title.getText().toString().equals(menu.getString(R.string.action_config_assign))) {
                rows.getChildAt(i).performClick();
            }
        }
        RecyclerView targets = screen.awaitDialog(AssignDeviceDialog.class).requireDialog().findViewById(R.id.devices_list_view);
        // Lets the dialog's list fill, then measures it 800 wide and at most 2000 high so its rows
        // get view holders.
        AppTestSupport.idle(100);
        targets.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        targets.layout(0, 0, 800, targets.getMeasuredHeight());
        // Position 0 is expected to be the thermostat added above.
        targets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_root).performClick();

        JsonObject request = AppTestSupport.controller.awaitRequest(Command.COPY_RGT_SETTINGS, 1, 5000).getAsJsonObject();
        // The picked thermostat's settings go to the one whose menu was opened (ReceiverAssignAdapter, DevicesPresenter).
        assertEquals(copy, request.get("id").getAsInt());
        // The thermostat whose menu was opened is the destination.
        assertEquals(4, request.get("destination_id").getAsInt());
    }

    /**
     * Returns the last child fragment of the config screen after a short idle, which the tests
     * expect to be the dialog just opened by a click.
     */
    private static DialogFragment dialog(DeviceConfigFragment screen) {
        AppTestSupport.idle(50);
        return (DialogFragment) screen.getChildFragmentManager().getFragments().get(screen.getChildFragmentManager().getFragments().size() - 1);
    }
}
