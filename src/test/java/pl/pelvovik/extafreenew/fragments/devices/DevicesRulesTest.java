/*
 * Robolectric tests of two rules on the devices screen. The first is the device order that a drag
 * sends, which the test produces by calling the receivers adapter's onMove and then releasing a
 * touch on the list. The second is the state that the thermostat sends when a program is picked
 * from the chooser opened by a long press. Both open the screen through DevicesScreen and read the
 * last recorded request back from ControllerStandIn. tearDown resets the shared controller between
 * the tests.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import standin.ControllerStandIn;
import unnamed.ReceiverListFragment;

/** The rules under jobs 12 and 14: the order a drag sends, and a thermostat program picked from its chooser. */
@RunWith(RobolectricTestRunner.class)
public class DevicesRulesTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void draggedReceiverIsSentAtItsNewPlaceOnly() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn controller = AppTestSupport.controller;
        int rop = controller.idOf("ROP-22 Kitchen");
        int rdp = controller.idOf("RDP-21 Living room");
        int srp = controller.idOf("SRP-22 Bedroom");
        int rgt = controller.idOf("RGT-01 Bathroom");

        // ROP-22 channel 1 dragged below the RDP-21; its channel 2 stays first, so the id is listed once, where it was dropped
        screen.tab.adapter.onMove(0, 1);
        screen.tab.adapter.onMove(1, 2);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP on the list ends the drag. The await then expects exactly one
        // REORDER_DEVICES request, not one for each move.
        screen.list().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));

        AppTestSupport.await("reorder", () -> controller.requestCount(Command.REORDER_DEVICES) == 1);
        JsonObject sent = controller.lastRequest(Command.REORDER_DEVICES).getAsJsonObject();
        JsonArray expected = new JsonArray();
        // The expected order lists each device id once, in its new place. The comparison is
        // against the order array of the request, so the sequence matters.
        for (int id : new int[]{rdp, rop, srp, rgt}) {
            expected.add(id);
        }
        assertEquals(expected, sent.getAsJsonArray("order"));
        assertEquals(1, sent.get("type").getAsInt());
    }

    @Test
    public void programPickedForThermostatIsSentAsItsState() throws Exception {
        DevicesScreen.login();
        ControllerStandIn controller = AppTestSupport.controller;
        JsonObject entry = new JsonObject();
        entry.addProperty("channel", 1);
        entry.addProperty("alias", "Office");
        entry.addProperty("value", 210);
        entry.addProperty("temperature", 205);
        entry.addProperty("temperature_set", 210);
        entry.addProperty("temperature_icon", 1);
        // The thermostat is added to the controller after login and before the screen opens, so
        // that its row exists when the list loads.
        int rgt21 = controller.addDevice(1, 17, "RGT-21 Office", entry);
        DevicesScreen screen = new DevicesScreen(false);
        // The row shows the entry's alias Office, not the controller name the device was added
        // with.
        assertEquals("Office", ((TextView) screen.row(rgt21, 1).findViewById(R.id.name_text)).getText().toString());

        // A long press on the next button opens the program chooser instead of stepping to the
        // next program.
        screen.row(rgt21, 1).findViewById(R.id.next_button).performLongClick();
        AppTestSupport.await("program chooser", () -> DevicesScreen.find(
                screen.tab.getParentFragmentManager(), ReceiverListFragment.class) != null);
        ReceiverListFragment chooser = DevicesScreen.find(screen.tab.getParentFragmentManager(), ReceiverListFragment.class);
        RecyclerView programs = chooser.contentView.findViewById(R.id.recycler_view);
        // The idle lets the chooser's RecyclerView lay out its children before they are scanned.
        AppTestSupport.idle(50);
        View holiday = null;
        // Walks the visible labels and keeps the last one whose text equals the holiday string.
        for (int i = 0; i < programs.getChildCount(); i++) {
            TextView label = (TextView) programs.getChildAt(i);
            holiday = label.getText().toString().equals(chooser.getString(R.string.mode_holiday)) ? label : holiday;
        }
        holiday.performClick();

        AppTestSupport.await("program sent", () -> controller.requestCount(Command.CONTROL_DEVICE) == 1);
        JsonObject sent = controller.lastRequest(Command.CONTROL_DEVICE).getAsJsonObject();
        assertEquals(rgt21, sent.get("id").getAsInt());
        // The holiday program is expected to reach the controller as state 4, in a CONTROL_DEVICE
        // request for this thermostat's id.
        assertEquals(4, sent.get("state").getAsInt());
    }
}
