/*
 * Covers the screen that lists transmitter bindings, reached from three places. The first test
 * opens it from a receiver's configuration screen and unassigns the bound transmitter. It checks
 * the REMOVE_ASSIGN_TRANSMITTER request and the controller's stored binding list. The second opens
 * it from a transmitter's menu, where each entry names the receiver instead. The third launches it
 * directly for a receiver and follows the add button to DevicesTransConfigActivity.
 * `TransmitterTestSupport.row(list, count, index)` waits until the list shows `count` rows and
 * returns the row at `index`.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.nortara.command.Command;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.TransmitterTestSupport;
import pl.pelvovik.extafreenew.activities.devices.DeviceAssignedTransmittersActivity;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesTransConfigActivity;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import standin.ControllerStandIn;
import unnamed.DeviceListFragment2;
import unnamed.UiAction;

/** Job 23: the transmitters bound to a receiver, and unassigning one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAssignedTransmittersTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void listsAndUnassignsTheTransmitterOfAReceiver() throws Exception {
        // from the receiver's configuration screen, opened from its menu on the devices screen
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn c = AppTestSupport.controller;
        // Channel 1 of the receiver; the same channel appears in the controller key
        // `remotes:<id>:1` checked at the end.
        screen.pickAction(c.idOf("ROP-22 Kitchen"), 1, UiAction.DIALOG_DEVICE_SHOW_CONFIG);
        AppTestSupport.awaitActivity(DeviceConfigActivity.class).findViewById(R.id.deviceConfigRop22AssignedTransmitters).performClick();
        FragmentActivity a = AppTestSupport.awaitActivity(DeviceAssignedTransmittersActivity.class);
        DeviceAssignedTransmittersFragment f = (DeviceAssignedTransmittersFragment) TransmitterTestSupport.shown(a);
        // Waiting for the single row also ensures `remoteTransmitters` is filled before it is read
        // below.
        View row = TransmitterTestSupport.row(a.findViewById(R.id.remote_transmitters_list), 1, 0);
        assertEquals("P-457/4 Entrance", f.remoteTransmitters.get(0).getName());

        row.findViewById(R.id.three_dots).performClick();
        TransmitterTestSupport.pickAction(f, R.string.action_item);
        // Confirming the delete dialog is what sends the unassign request; the list then empties
        // once the reply arrives.
        TransmitterTestSupport.dialog(f, EditObjectDeleteDialog.class).getDialog().findViewById(R.id.yes).performClick();
        AppTestSupport.await("unassigned", () -> f.remoteTransmitters.isEmpty());
        // The request pairs the receiver's id with the transmitter's serial, not its device id, as
        // the two assertions below show.
        JsonObject removed = c.lastRequest(Command.REMOVE_ASSIGN_TRANSMITTER).getAsJsonObject();
        assertEquals(c.idOf("ROP-22 Kitchen"), removed.get("id").getAsInt());
        assertEquals(c.device(c.idOf("P-457/4 Entrance")).get("serial").getAsInt(), removed.get("remote_id").getAsInt());
        // After removal, the controller's binding array for this receiver and channel is empty
        // rather than absent; `size()` would throw on a missing key.
        assertEquals(0, c.snapshot().getAsJsonObject("conf").getAsJsonArray("remotes:" + c.idOf("ROP-22 Kitchen") + ":1").size());
    }

    @Test
    public void aTransmitterListsTheReceiversItIsBoundTo() throws Exception {
        // from the transmitter's menu on the transmitters tab of the devices screen
        DeviceListFragment2 transmitters = new DevicesScreen().showTab(1, DeviceListFragment2.class);
        RecyclerView list = transmitters.requireView().findViewById(R.id.list_devices);
        TransmitterTestSupport.row(list, 1, 0).findViewById(R.id.deviceExpandOptions).performClick();
        // From the transmitter side, the pairing entry opens the same activity as the receiver
        // side.
        TransmitterTestSupport.pickAction(transmitters, R.string.lang_settings_pairingGck);
        FragmentActivity a = AppTestSupport.awaitActivity(DeviceAssignedTransmittersActivity.class);
        DeviceAssignedTransmittersFragment f = (DeviceAssignedTransmittersFragment) TransmitterTestSupport.shown(a);
        TransmitterTestSupport.row(a.findViewById(R.id.remote_transmitters_list), 1, 0);
        // Entries opened from a transmitter carry the bound receiver as their device, so the name
        // is the receiver's.
        assertEquals("Kitchen light", f.remoteTransmitters.get(0).getDevice().getName());
        assertEquals(1, f.configModes.size());
    }

    @Test
    public void theAddButtonOffersTransmittersAndOpensTheBindingScreen() throws Exception {
        TransmitterTestSupport.login();
        Receiver kitchen = (Receiver) TransmitterTestSupport.device(FuncType.RECEIVER, "Kitchen light");
        // Starts the activity directly with the receiver as an extra, skipping the devices screen.
        FragmentActivity a = (FragmentActivity) AppTestSupport.launch(new Intent(AppTestSupport.app(), DeviceAssignedTransmittersActivity.class)
                .putExtra(DeviceAssignedTransmittersActivity.receiverArgKey, kitchen));
        DeviceAssignedTransmittersFragment f = (DeviceAssignedTransmittersFragment) TransmitterTestSupport.shown(a);
        // Waits for the list to load before pressing the add button.
        TransmitterTestSupport.row(a.findViewById(R.id.remote_transmitters_list), 1, 0);
        a.findViewById(R.id.fab).performClick();
        TransmitterTestSupport.clickInDialog(TransmitterTestSupport.dialog(f, AssignDeviceDialog.class), R.id.devices_list_view, 0, R.id.device_root);
        // Robolectric records started activities instead of running them; this takes the intent
        // the first dialog entry started.
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(DevicesTransConfigActivity.class.getName(), next.getComponent().getClassName());
        // Compares ids, since the receiver in the extra is a separate deserialized object.
        assertEquals(kitchen.getId(), ((Receiver) next.getSerializableExtra("ARG_DEVICE")).getId());
        assertEquals("P-457/4 Entrance", ((Device) next.getSerializableExtra("ARG_TRANSMITTER")).getName());
    }
}
