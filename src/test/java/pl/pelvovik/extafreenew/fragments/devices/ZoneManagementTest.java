/*
 * Robolectric tests of the zones of a LOM-21 device. The zone helper builds zone JSON, and each
 * test adds the device to ControllerStandIn with its zones on channel 0. The first test pushes a
 * zone change through setDeviceState and waits for the receiver in the devices list to show it. It
 * then opens ZoneManagementsActivity, switches the first zone's mode and renames the second zone
 * through its menu and EditNameDialog, checking both the controller state and the list. The second
 * test holds the controller's GET_SELECTED_SENSORS answer, leaves the zones screen, then releases
 * the answer and checks that the devices list is still shown.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.ZoneManagementsActivity;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import standin.ControllerStandIn;
import standin.Exchange;
import unnamed.ActionDialog;
import unnamed.DeviceDialogAction;
import unnamed.UiAction;

/** Job 17: the zones of a LOM-21: mode and name, and zone changes pushed by the controller. */
@RunWith(RobolectricTestRunner.class)
public class ZoneManagementTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Builds a zone with the given channel, alias, mode and output; icon is 0 and active is false
     * for every zone built here.
     */
    private static JsonObject zone(int channel, String alias, int mode, boolean output) {
        JsonObject z = new JsonObject();
        z.addProperty("channel", channel);
        z.addProperty("alias", alias);
        z.addProperty("icon", 0);
        z.addProperty("mode", mode);
        z.addProperty("output", output);
        z.addProperty("active", false);
        return z;
    }

    @Test
    public void zoneModeAndNameReachController() throws Exception {
        DevicesScreen.login();
        ControllerStandIn controller = AppTestSupport.controller;
        JsonObject entry = new JsonObject();
        entry.addProperty("channel", 0);
        entry.addProperty("alias", "Heating");
        JsonArray zones = new JsonArray();
        zones.add(zone(1, "Bathroom", 0, false));
        zones.add(zone(2, "Hall", 1, true));
        entry.add("zones", zones);
        // The zones travel inside entry, and channel 0 is the channel every later call here uses
        // for this device.
        int lom = controller.addDevice(1, 25, "LOM-21 Heating", entry);
        DevicesScreen screen = new DevicesScreen(false);

        // the hall stops heating (a change made elsewhere): the device-state push brings the zones to the list
        JsonObject elsewhere = new JsonObject();
        // deepCopy keeps the edit on the next line off the zones array already placed in entry, so
        // only the pushed state has the hall's output false.
        elsewhere.add("zones", zones.deepCopy());
        elsewhere.getAsJsonArray("zones").get(1).getAsJsonObject().addProperty("output", false);
        controller.setDeviceState(lom, 0, elsewhere);
        // Index 1 is the hall zone, added second; the wait ends once the list's receiver reports
        // that zone's output off.
        AppTestSupport.await("zones pushed", () -> !((LomReceiver) screen.receiver(lom, 0)).getZoneList().get(1).isOutput());

        screen.pickAction(lom, 0, UiAction.DIALOG_ZONE_MANAGEMENT);
        ZoneManagementsActivity zonesScreen = AppTestSupport.awaitActivity(ZoneManagementsActivity.class);
        RecyclerView list = zonesScreen.findViewById(R.id.recycler_view);
        // Waits for both an item count of 2 and a bound first holder, since the tap below needs
        // that holder's view.
        AppTestSupport.await("zones listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(0) != null);

        // tapping the mode button steps the bathroom zone from manual off to manual on
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mode_button).performClick();
        // One tap must produce exactly one CONTROL_DEVICE request.
        AppTestSupport.await("zone switched", () -> controller.requestCount(Command.CONTROL_DEVICE) == 1);
        JsonObject sent = controller.lastRequest(Command.CONTROL_DEVICE).getAsJsonObject();
        // The request targets the zone's channel 1 and asks for mode 1, one step on from the
        // bathroom's mode 0.
        assertEquals(1, sent.get("channel").getAsInt());
        assertEquals(1, sent.get("mode").getAsInt());
        // After the switch the controller state reports the bathroom zone's output as true.
        assertTrue(controller.deviceState(lom, 0).getAsJsonArray("zones").get(0).getAsJsonObject().get("output").getAsBoolean());

        // the hall zone is renamed from its menu
        RecyclerView.ViewHolder hall = list.findViewHolderForAdapterPosition(1);
        hall.itemView.findViewById(R.id.name_container).performClick();
        // The menu and the rename dialog are children of the fragment in the activity's container,
        // not of the activity itself.
        FragmentManager fm = zonesScreen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager();
        AppTestSupport.await("zone menu", () -> DevicesScreen.find(fm, ActionDialog.class) != null);
        ActionDialog menu = DevicesScreen.find(fm, ActionDialog.class);
        ViewGroup rows = menu.contentView.findViewById(R.id.actions_container);
        // Matches each menu row to a menu item by title text and clicks the row whose item is the
        // change-name action; rows with no title view are skipped by the null check.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.action_title);
            for (ActionDialog.ActionItem item : menu.items) {
                if (title != null && item.title.contentEquals(title.getText())
                        && ((DeviceDialogAction) item.event).getAction() == UiAction.DIALOG_CHANGE_NAME) {
                    rows.getChildAt(i).performClick();
                }
            }
        }
        AppTestSupport.await("rename dialog", () -> DevicesScreen.find(fm, EditNameDialog.class) != null);
        EditNameDialog rename = DevicesScreen.find(fm, EditNameDialog.class);
        ((EditText) rename.contentView.findViewById(R.id.edit_text)).setText("Corridor");
        rename.contentView.findViewById(R.id.save).performClick();
        // First the controller state for zone index 1 must carry the new alias, and only then is
        // the list row checked.
        AppTestSupport.await("zone renamed", () -> "Corridor".equals(controller.deviceState(lom, 0).getAsJsonArray("zones")
                .get(1).getAsJsonObject().get("alias").getAsString()));
        AppTestSupport.await("list shows new name", () -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(1);
            // The holder can be null while the list rebinds, so a missing holder or name view
            // counts as not yet shown.
            View name = h == null ? null : h.itemView.findViewById(R.id.name_view);
            return name != null && ((TextView) name).getText().toString().contains("Corridor");
        });
    }

    /** The user goes back from the zones before the controller answers their load: the late answer is dropped. */
    @Test
    @SuppressWarnings("unchecked")
    public void zonesLeftBeforeTheirLoadAnswers() throws Exception {
        DevicesScreen.login();
        ControllerStandIn controller = AppTestSupport.controller;
        JsonObject entry = new JsonObject();
        entry.addProperty("channel", 0);
        JsonArray zones = new JsonArray();
        zones.add(zone(1, "Bathroom", 0, false));
        entry.add("zones", zones);
        int lom = controller.addDevice(1, 25, "LOM-21 Heating", entry);
        DevicesScreen screen = new DevicesScreen(false);

        // the controller holds its answer to the zones' load
        Field field = ControllerStandIn.class.getDeclaredField("handlers");
        field.setAccessible(true);
        // The original handler for the zones' load is kept before on() replaces it with one that
        // only stores the exchange.
        ControllerStandIn.Handler real = ((Map<Command, ControllerStandIn.Handler>) field.get(controller)).get(Command.GET_SELECTED_SENSORS);
        Exchange[] held = new Exchange[1];
        controller.on(Command.GET_SELECTED_SENSORS, x -> held[0] = x);
        screen.pickAction(lom, 0, UiAction.DIALOG_ZONE_MANAGEMENT);
        ZoneManagementsActivity zonesScreen = AppTestSupport.awaitActivity(ZoneManagementsActivity.class);
        AppTestSupport.await("zones requested", () -> held[0] != null);

        // The zones screen is destroyed before the held answer is given, so the answer arrives
        // after the screen is gone; idle(500) then lets it be delivered.
        AppTestSupport.tap(zonesScreen.findViewById(R.id.ivGoBack));
        AppTestSupport.await("zones closed", zonesScreen::isDestroyed);
        synchronized (controller) {
            real.handle(held[0]);
        }
        AppTestSupport.idle(500);
        assertTrue(screen.list().isShown());
    }
}
