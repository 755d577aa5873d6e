/*
 * Robolectric tests of radio pairing in DevicesPairActivity, which is reached from the add button
 * of the devices screen or launched directly with open. Each test first waits for the search to
 * finish, which shows when the pair button's text changes to the pair string. It then works the
 * found rows through DevicesPairFragment's adapter and checks ControllerStandIn. That includes its
 * inRange list of unpaired devices, which inRange reads from the controller's snapshot. Pairing
 * removes a device from that list and adds it to the controller's devices under the chosen name.
 * Two tests pair a device directly through DeviceManager.pairDevices, either to take it out of
 * range or to check the name it is given.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.device.DeviceFromSearch;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.TransmitterTestSupport;
import pl.pelvovik.extafreenew.activities.devices.DevicesPairActivity;
import pl.pelvovik.extafreenew.dialogs.ChangeDeviceFromSearchNameDialog;
import standin.ControllerStandIn;
import unnamed.DeviceListFragment2;

/** Job 22: radio pairing (search, test, name, pair), opened by the add button of the devices screen. */
@RunWith(RobolectricTestRunner.class)
public class DevicesPairTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * The mode value is passed as DevicesPairActivity's devicesScreenKey extra. The launched
     * activity is cast to FragmentActivity for the view lookups.
     */
    private static FragmentActivity open(int mode) {
        return (FragmentActivity) AppTestSupport.launch(new Intent(AppTestSupport.app(), DevicesPairActivity.class)
                .putExtra(DevicesPairActivity.devicesScreenKey, mode));
    }

    /**
     * Scans the snapshot's inRange array for the first entry whose serial_no matches, and returns
     * null when none does. A null result is how the tests see that a device has been paired and
     * has left the range list.
     */
    private static JsonObject inRange(ControllerStandIn c, int serial) {
        for (JsonElement e : c.snapshot().getAsJsonArray("inRange")) {
            if (e.getAsJsonObject().get("serial_no").getAsInt() == serial) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void searchTestRenameAndPairAReceiver() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn c = AppTestSupport.controller;
        // Taps the receivers tab's add button, which should start DevicesPairActivity.
        // awaitActivity then blocks until it is running.
        screen.tab.requireView().findViewById(R.id.fab_select_manage_devices).performClick();
        FragmentActivity a = AppTestSupport.awaitActivity(DevicesPairActivity.class);
        DevicesPairFragment f = (DevicesPairFragment) TransmitterTestSupport.shown(a);
        Button pair = a.findViewById(R.id.pair_button);
        AppTestSupport.await("search done", () -> pair.getText().toString().equals(a.getString(R.string.devicesPairViewCtrlPair)));
        View row = TransmitterTestSupport.row(a.findViewById(R.id.devices_list), 1, 0);
        // The serial is read from the adapter's first found device, so the controller checks below
        // need no fixed serial number.
        int serial = f.adapter.devices.get(0).getSerialNo();

        View test = row.findViewById(R.id.test);
        assertEquals(View.VISIBLE, test.getVisibility());
        // The test button works while it is held. The down event should switch the found
        // receiver's output to 1, and the up event should switch it back to 0.
        test.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // has is checked first because the entry may have no output field until the first test
        // press.
        AppTestSupport.await("receiver on", () -> inRange(c, serial).has("output") && inRange(c, serial).get("output").getAsInt() == 1);
        test.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppTestSupport.await("receiver off", () -> inRange(c, serial).get("output").getAsInt() == 0);

        row.findViewById(R.id.three_dots).performClick();
        // Picks the rename entry from the row's three-dot menu. That entry opens
        // ChangeDeviceFromSearchNameDialog.
        TransmitterTestSupport.pickAction(f, R.string.devicesVctrlDevActMoreDialogActions5Text);
        DialogFragment rename = TransmitterTestSupport.dialog(f, ChangeDeviceFromSearchNameDialog.class);
        ((EditText) rename.getDialog().findViewById(R.id.name)).setText("Hall light");
        rename.getDialog().findViewById(R.id.save).performClick();
        AppTestSupport.idle(100);

        // The row is looked up again after the rename, because the list can rebind and the earlier
        // view may no longer show this device.
        row = TransmitterTestSupport.row(a.findViewById(R.id.devices_list), 1, 0);
        row.findViewById(R.id.root_layout).performClick();
        // A tap on the row selects it, and exactly one selected device is expected before pairing.
        assertEquals(1, f.adapter.getSelected().size());
        pair.performClick();
        // The pair must register under the new name Hall light, and the pair activity must finish
        // on success.
        AppTestSupport.await("paired", () -> c.idOf("Hall light") != -1);
        AppTestSupport.await("screen closed", a::isFinishing);
        JsonObject paired = c.device(c.idOf("Hall light"));
        assertEquals(serial, paired.get("serial").getAsInt());
        assertNotNull(c.lastRequest(Command.PAIR_DEVICES));
        // After pairing, the serial no longer appears among the devices in range.
        assertNull(inRange(c, serial));
    }

    @Test
    public void transmitterSearchOffersNoTestAndPairsUnderTheModelName() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn c = AppTestSupport.controller;
        // the add button of the second tab (transmitters) searches for transmitters
        screen.showTab(1, DeviceListFragment2.class).requireView().findViewById(R.id.fab_select_manage_devices).performClick();
        FragmentActivity a = AppTestSupport.awaitActivity(DevicesPairActivity.class);
        DevicesPairFragment f = (DevicesPairFragment) TransmitterTestSupport.shown(a);
        Button pair = a.findViewById(R.id.pair_button);
        AppTestSupport.await("search done", () -> pair.getText().toString().equals(a.getString(R.string.devicesPairViewCtrlPair)));
        View row = TransmitterTestSupport.row(a.findViewById(R.id.devices_list), 1, 0);
        assertNotNull(c.lastRequest(Command.SEARCH_FOR_TRANSMITTER));
        // Transmitter rows hide the test control, so no output test is offered for them.
        assertEquals(View.GONE, row.findViewById(R.id.test).getVisibility());
        DeviceFromSearch found = f.adapter.devices.get(0);
        row.findViewById(R.id.root_layout).performClick();
        pair.performClick();
        AppTestSupport.await("screen closed", a::isFinishing);
        // With no rename, the device is paired under its model name, a space, # and its serial.
        // The controller keeps at most the first 20 characters, so a 24-character alias is looked
        // up by its first 20.
        String alias = found.getModel().getDeviceName() + " #" + found.getSerialNo();
        JsonObject paired = c.device(c.idOf(alias.substring(0, Math.min(20, alias.length()))));
        assertEquals(found.getSerialNo(), paired.get("serial").getAsInt());
        assertEquals(2, paired.get("device").getAsInt());
    }

    @Test
    public void pairingADeviceThatLeftTheRangeFailsAndKeepsTheScreen() throws Exception {
        ControllerStandIn c = TransmitterTestSupport.login();
        FragmentActivity a = open(0);
        DevicesPairFragment f = (DevicesPairFragment) TransmitterTestSupport.shown(a);
        Button pair = a.findViewById(R.id.pair_button);
        AppTestSupport.await("search done", () -> pair.getText().toString().equals(a.getString(R.string.devicesPairViewCtrlPair)));
        // The row is selected while the device is still in range, so it stays selected after it
        // leaves.
        TransmitterTestSupport.row(a.findViewById(R.id.devices_list), 1, 0).findViewById(R.id.root_layout).performClick();
        int serial = f.adapter.devices.get(0).getSerialNo();
        // Pairs the same device directly under another name, which removes it from the
        // controller's range list. The empty listener is enough, because the await below checks
        // the controller itself.
        DeviceManager.pairDevices(f.adapter.devices.get(0), "Elsewhere", new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Error error) {
            }
        });
        AppTestSupport.await("paired elsewhere", () -> inRange(c, serial) == null);
        pair.performClick();
        // The button is disabled right after the tap, while the request is pending. The await then
        // holds until the refused request enables it again.
        assertFalse(pair.isEnabled());
        AppTestSupport.await("pair refused", pair::isEnabled);
        assertFalse(a.isFinishing());
        // Two pair requests are expected: the direct one above and the refused one from the
        // button.
        assertEquals(2, c.requestCount(Command.PAIR_DEVICES));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pairingOneFoundDeviceKeepsTheCallersName() throws Exception {
        ControllerStandIn c = TransmitterTestSupport.login();
        FragmentActivity a = open(0);
        DevicesPairFragment f = (DevicesPairFragment) TransmitterTestSupport.shown(a);
        Button pair = a.findViewById(R.id.pair_button);
        AppTestSupport.await("search done", () -> pair.getText().toString().equals(a.getString(R.string.devicesPairViewCtrlPair)));
        // Pairs the first found device directly under the caller's name, without going through the
        // adapter's selection. The await succeeds only once the controller lists a device named
        // Porch.
        DeviceManager.pairDevices(f.adapter.devices.get(0), "Porch", new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Error error) {
            }
        });
        AppTestSupport.await("paired as Porch", () -> c.idOf("Porch") != -1);
    }
}
