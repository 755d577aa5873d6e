/*
 * Robolectric tests of a card's element list opened from the Configuration tab. Each test logs in,
 * opens DesktopConfigurationActivity and opens the "Living room" card, then waits until the card's
 * fragment has elements. The first test adds "Thermostat" through AddDeviceDialog after checking
 * that the dialog leaves out objects already on the card. It then removes "Kitchen light" and
 * reorders the first two elements, checking the card's elements in the controller's snapshot each
 * time. The second test adds the thermostat and copies settings from another thermostat, checking
 * the COPY_RGT_SETTINGS request.
 */
package pl.pelvovik.extafreenew.fragments.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static pl.pelvovik.extafreenew.V6Steps.clickText;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.pick;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopConfigurationActivity;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import standin.ControllerStandIn;
import unnamed.AddDeviceDialog;

/** Job 38: objects put on a card (opened from the Configuration tab; its add dialog lists only the others), taken off it and reordered. */
@RunWith(RobolectricTestRunner.class)
public class HouseElementsFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Reads the "Living room" card's elements from a fresh controller snapshot on every call, and
     * returns null if no card has that alias.
     */
    private static JsonArray elements(ControllerStandIn controller) {
        for (JsonElement c : controller.snapshot().getAsJsonArray("cards")) {
            if ("Living room".equals(c.getAsJsonObject().get("alias").getAsString())) {
                return c.getAsJsonObject().getAsJsonArray("elements");
            }
        }
        return null;
    }

    /**
     * Returns the first element with that name, or -1; the waits use this to tell an added element
     * from a removed one.
     */
    private static int index(HouseElementsFragment card, String name) {
        for (int i = 0; i < card.elements.size(); i++) {
            if (name.equals(((EfObject) card.elements.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void objectIsAddedToACardRemovedAndTheCardReordered() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentConfiguration);
        DesktopConfigurationActivity activity = AppTestSupport.awaitActivity(DesktopConfigurationActivity.class);
        clickText(activity, "Living room");
        HouseElementsFragment[] open = new HouseElementsFragment[1];
        // The assignment inside the condition keeps the fragment seen by the last check, so the
        // card used below is the one found with elements.
        AppTestSupport.await("card open", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof HouseElementsFragment && !((HouseElementsFragment) (open[0] = (HouseElementsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))).elements.isEmpty());
        HouseElementsFragment card = open[0];
        // The element count before adding; the new element is expected at index before, the end of
        // the list.
        int before = elements(controller).size();

        activity.findViewById(R.id.add_house_btn).performClick();
        AddDeviceDialog add = dialog(activity, AddDeviceDialog.class);
        // For every element already on the card, no candidate in the dialog may have the same
        // name.
        for (Object on : card.elements) {
            assertFalse(add.adapterItems.stream().anyMatch(o -> ((EfObject) o).getName().equals(((EfObject) on).getName())));
        }
        int thermostat = 0;
        // Finds the candidate's position so it can be scrolled into view before its text is
        // clicked.
        while (!"Thermostat".equals(((EfObject) add.adapterItems.get(thermostat)).getName())) {
            thermostat++;
        }
        ((RecyclerView) add.contentView.findViewById(R.id.recycler_view)).scrollToPosition(thermostat);
        clickText(add, "Thermostat");
        AppTestSupport.await("added", () -> elements(controller).size() == before + 1 && index(card, "Thermostat") >= 0);
        int rgt = controller.idOf("RGT-01 Bathroom");
        // The element named Thermostat is the RGT-01 Bathroom receiver, appended at the end of the
        // card's list.
        assertEquals(rgt, elements(controller).get(before).getAsJsonObject().get("id").getAsInt());

        // A fixed 1000 by 4000 layout gives every row a holder, so a row can be found by adapter
        // position without scrolling.
        card.mRecyclerView.measure(1000, 4000);
        card.mRecyclerView.layout(0, 0, 1000, 4000);
        card.mRecyclerView.findViewHolderForAdapterPosition(index(card, "Kitchen light")).itemView
                .findViewById(R.id.deviceExpandOptions).performClick();
        pick(activity, 2132017599);
        // Confirms the delete; the wait below needs both the controller list back at its old size
        // and the name gone from the card.
        dialog(activity, EditObjectDeleteDialog.class).contentView.findViewById(R.id.yes).performClick();
        AppTestSupport.await("removed", () -> elements(controller).size() == before && index(card, "Kitchen light") < 0);

        // The reorder moves element 0 to position 1 through the adapter, and an ACTION_UP on the
        // list ends the gesture; the wait then expects the former first id at index 1 in the
        // controller.
        int first = elements(controller).get(0).getAsJsonObject().get("id").getAsInt();
        card.adapter.onMove(0, 1);
        long now = SystemClock.uptimeMillis();
        card.mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        AppTestSupport.await("reordered", () -> elements(controller).get(1).getAsJsonObject().get("id").getAsInt() == first);
    }

    @Test
    public void thermostatOnACardCopiesItsSettingsFromAnotherThermostat() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        // A second thermostat is added before login, so it appears among the targets of the copy
        // dialog.
        int copy = controller.addReceiver(18, "RGT-01 Bedroom", 1);
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentConfiguration);
        DesktopConfigurationActivity activity = AppTestSupport.awaitActivity(DesktopConfigurationActivity.class);
        clickText(activity, "Living room");
        HouseElementsFragment[] open = new HouseElementsFragment[1];
        AppTestSupport.await("card open", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof HouseElementsFragment && !((HouseElementsFragment) (open[0] = (HouseElementsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container))).elements.isEmpty());
        HouseElementsFragment card = open[0];
        activity.findViewById(R.id.add_house_btn).performClick();
        AddDeviceDialog add = dialog(activity, AddDeviceDialog.class);
        int thermostat = 0;
        while (!"Thermostat".equals(((EfObject) add.adapterItems.get(thermostat)).getName())) {
            thermostat++;
        }
        ((RecyclerView) add.contentView.findViewById(R.id.recycler_view)).scrollToPosition(thermostat);
        clickText(add, "Thermostat");
        AppTestSupport.await("added", () -> index(card, "Thermostat") >= 0);

        card.mRecyclerView.measure(1000, 4000);
        card.mRecyclerView.layout(0, 0, 1000, 4000);
        card.mRecyclerView.findViewHolderForAdapterPosition(index(card, "Thermostat")).itemView
                .findViewById(R.id.deviceExpandOptions).performClick();
        pick(activity, 2132017594); // "Copy settings"
        RecyclerView targets = dialog(activity, AssignDeviceDialog.class).requireDialog().findViewById(R.id.devices_list_view);
        AppTestSupport.idle(100);
        // A width of exactly 800 and a height of at most 2000 let the dialog's list lay out its
        // rows, so row 0 has a holder.
        targets.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        targets.layout(0, 0, 800, targets.getMeasuredHeight());
        targets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_root).performClick();

        // The request's id is the thermostat picked in the list, the one added above, and its
        // destination_id is the card's thermostat.
        JsonObject request = controller.awaitRequest(Command.COPY_RGT_SETTINGS, 1, 5000).getAsJsonObject();
        assertEquals(copy, request.get("id").getAsInt());
        assertEquals(controller.idOf("RGT-01 Bathroom"), request.get("destination_id").getAsInt());
    }
}
