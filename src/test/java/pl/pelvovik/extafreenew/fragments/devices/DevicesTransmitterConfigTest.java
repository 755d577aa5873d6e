/*
 * Robolectric tests of the screen that binds transmitter buttons to channel 1 of the kitchen
 * receiver. open reaches DevicesTransConfigActivity the way a user does: through the receiver's
 * assign menu entry and AssignDeviceDialog. It also fills the fields c, a and f, which pick and
 * savedConf rely on, so open must run first in every test. pick opens ButtonChooserDialog for a
 * row and taps a numbered entry. After save, the saved binding is read back from the controller's
 * snapshot under a key built from the receiver id and channel. tearDown resets the shared
 * controller.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.TransmitterTestSupport;
import pl.pelvovik.extafreenew.activities.devices.DevicesTransConfigActivity;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import pl.pelvovik.extafreenew.dialogs.TimeDelayDialog;
import standin.ControllerStandIn;
import unnamed.ButtonChooserDialog;
import unnamed.DayAssignDialog;
import unnamed.UiAction;

/** Job 24: binding transmitter buttons to a receiver channel. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTransmitterConfigTest {

    /**
     * Set by open and read by pick and savedConf, which fail if open has not run.
     */
    private ControllerStandIn c;
    private FragmentActivity a;
    private DevicesTransmitterConfigFragment f;

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Opens the binding screen as a user does: the receiver's menu lists the transmitters, and one is picked. */
    private void open() throws Exception {
        // Row 0 of the assign dialog is expected to be the P-457/4 Entrance transmitter, which the
        // title assertion confirms.
        open(new DevicesScreen(), 0, "P-457/4 Entrance");
    }

    private void open(DevicesScreen screen, int row, String title) throws Exception {
        c = AppTestSupport.controller;
        // Opens channel 1's menu, and the assign action there lists the transmitters that can be
        // bound.
        screen.pickAction(c.idOf("ROP-22 Kitchen"), 1, UiAction.DIALOG_DEVICE_ASSIGN);
        TransmitterTestSupport.clickInDialog(TransmitterTestSupport.dialog(screen.tab, AssignDeviceDialog.class),
                R.id.devices_list_view, row, R.id.device_root);
        a = AppTestSupport.awaitActivity(DevicesTransConfigActivity.class);
        f = (DevicesTransmitterConfigFragment) TransmitterTestSupport.shown(a);
        assertEquals(title, ((TextView) a.findViewById(R.id.title)).getText().toString());
    }

    /** Opens the chooser of a button row and picks the button with this number. */
    private void pick(int layoutId, int button) {
        a.findViewById(layoutId).performClick();
        androidx.recyclerview.widget.RecyclerView list = TransmitterTestSupport.dialog(f, ButtonChooserDialog.class).getDialog().findViewById(R.id.list_recycler_view);
        // Button numbers start at 1 and chooser rows at 0, so button 3 taps row 2.
        AppTestSupport.tap(TransmitterTestSupport.row(list, list.getAdapter().getItemCount(), button - 1).findViewById(R.id.item_root));
    }

    private JsonObject savedConf() {
        // Bindings are stored under remotes:<receiver id>:1, and this reads the conf object of the
        // first binding in that list.
        return c.snapshot().getAsJsonObject("conf").getAsJsonArray("remotes:" + c.idOf("ROP-22 Kitchen") + ":1")
                .get(0).getAsJsonObject().getAsJsonObject("conf");
    }

    @Test
    public void bindsTwoButtonsToSwitchOnAndOff() throws Exception {
        open();
        // The screen opens in the enable/disable mode, which is saved as type 1 below.
        assertEquals(a.getString(R.string.config_mode_enable_disable), ((TextView) a.findViewById(R.id.work_type_selected_option)).getText().toString());
        pick(R.id.button_1_layout, 3);
        pick(R.id.button_2_layout, 4);
        a.findViewById(R.id.button_save).performClick();
        // A single ADD_TRAN_TO_RECEIVER request and the closing activity together mark a
        // successful save.
        AppTestSupport.await("bound", () -> c.requestCount(Command.ADD_TRAN_TO_RECEIVER) == 1 && a.isFinishing());
        JsonObject conf = savedConf();
        assertEquals(1, conf.get("type").getAsInt());
        assertEquals(3, conf.get("value_1").getAsInt());
        assertEquals(4, conf.get("value_2").getAsInt());
    }

    @Test
    public void sameButtonTwiceIsRefusedAndATimedModeNeedsItsDuration() throws Exception {
        open();
        pick(R.id.button_1_layout, 2);
        // Button 2 is chosen for both rows, which the save must refuse with the invalid action
        // toast while the screen stays open.
        pick(R.id.button_2_layout, 2);
        a.findViewById(R.id.button_save).performClick();
        AppTestSupport.idle(300);
        assertEquals(a.getString(R.string.invalid_action), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.work_type_selected_option_layout).performClick();
        // Row 2 of the mode chooser picks the timed mode, which the label check then confirms.
        TransmitterTestSupport.clickInDialog(TransmitterTestSupport.dialog(f, DayAssignDialog.class), R.id.list_recycler_view, 2, R.id.choose_option_root);
        assertEquals(a.getString(R.string.common_system_config_modes_time), ((TextView) a.findViewById(R.id.work_type_selected_option)).getText().toString());
        pick(R.id.button_1_layout, 1);
        pick(R.id.button_2_layout, 2);
        a.findViewById(R.id.button_save).performClick();
        AppTestSupport.idle(300);
        // The timed mode has no duration yet, so save is refused again. No request has been sent
        // for either refusal.
        assertEquals(a.getString(R.string.invalid_time_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(0, c.requestCount(Command.ADD_TRAN_TO_RECEIVER));

        a.findViewById(R.id.time_layout).performClick();
        DialogFragment time = TransmitterTestSupport.dialog(f, TimeDelayDialog.class);
        ((EditText) time.getDialog().findViewById(R.id.et_timer_minutes)).setText("2");
        ((EditText) time.getDialog().findViewById(R.id.et_timer_seconds)).setText("30");
        // Saves a delay of 2 minutes and 30 seconds, which is stored as 2 × 60 + 30 = 150 seconds.
        time.getDialog().findViewById(R.id.timer_save_button).performClick();
        AppTestSupport.idle(300);
        a.findViewById(R.id.button_save).performClick();
        AppTestSupport.await("bound", () -> c.requestCount(Command.ADD_TRAN_TO_RECEIVER) == 1 && a.isFinishing());
        JsonObject conf = savedConf();
        // The timed mode is saved as type 4, with its two buttons and its time.
        assertEquals(4, conf.get("type").getAsInt());
        assertEquals(1, conf.get("value_1").getAsInt());
        assertEquals(2, conf.get("value_2").getAsInt());
        assertEquals(150, conf.get("time").getAsInt());
    }

    @Test
    public void singleBankP456ButtonsAreBoundWithTheirBank() throws Exception {
        DevicesScreen.login();
        JsonObject entry = new JsonObject();
        entry.addProperty("alias", "P-456/36 Hall");
        entry.addProperty("icon", 0);
        // The P-456 transmitter has one bank of six buttons, so each button row is paired with a
        // bank chosen separately.
        entry.addProperty("banks_count", 1);
        entry.addProperty("buttons_count", 6);
        entry.addProperty("battery_status", 0);
        int remote = AppTestSupport.controller.addDevice(2, 90, "P-456/36 Hall", entry);
        // The new transmitter appears at row 1 of the assign dialog, after the P-457/4.
        open(new DevicesScreen(false), 1, "P-456/36 Hall");
        pick(R.id.button_1_layout, 3);
        // Bank 1 is chosen for the first button and then again for the second.
        pick(R.id.transmitter_config_bank_1_layout, 1);
        pick(R.id.button_2_layout, 4);
        pick(R.id.transmitter_config_bank_2_layout, 1);
        a.findViewById(R.id.button_save).performClick();
        AppTestSupport.await("bound", () -> c.requestCount(Command.ADD_TRAN_TO_RECEIVER) == 1 && a.isFinishing());
        com.google.gson.JsonArray remotes = c.snapshot().getAsJsonObject("conf").getAsJsonArray("remotes:" + c.idOf("ROP-22 Kitchen") + ":1");
        // The new binding is taken from the end of the list rather than from index 0.
        JsonObject conf = remotes.get(remotes.size() - 1).getAsJsonObject();
        // remote_id must match the id that addDevice returned for the P-456.
        assertEquals(remote, conf.get("remote_id").getAsInt());
        assertEquals(3, conf.getAsJsonObject("conf").get("value_1").getAsInt());
        assertEquals(4, conf.getAsJsonObject("conf").get("value_2").getAsInt());
    }
}
