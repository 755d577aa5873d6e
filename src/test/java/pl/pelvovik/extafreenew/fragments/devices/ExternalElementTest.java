/*
 * Robolectric tests of assigning an external element to a thermostat receiver through
 * AssignExternalElementActivity. Both tests log in and add an RGT-21 device with a temperature
 * entry to ControllerStandIn. They then open the assign screen through the device row's action.
 * The first walks the whole flow: it waits for the assigned elements to load, picks the sensor in
 * the add dialog, checks the ASSIGN_NEW_ELEMENT request and the shown row, then removes the
 * element. The second holds the controller's answer to FETCH_TRANSMITTERS, leaves the screen, then
 * releases the answer and checks that the devices list is still shown.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import pl.nortara.command.Command;
import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.AssignExternalElementActivity;
import standin.ControllerStandIn;
import standin.Exchange;
import unnamed.AddDeviceDialog;
import unnamed.AssignExternalElementFragment;
import unnamed.ExternalElementBinding;
import unnamed.UiAction;

/** Job 18: assigning an external element (a sensor) to a thermostat receiver, and removing it. */
@RunWith(RobolectricTestRunner.class)
public class ExternalElementTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void assignSensorToThermostatThenRemoveIt() throws Exception {
        DevicesScreen.login();
        ControllerStandIn controller = AppTestSupport.controller;
        JsonObject entry = new JsonObject();
        entry.addProperty("channel", 1);
        entry.addProperty("alias", "Office");
        entry.addProperty("value", 210);
        entry.addProperty("temperature", 205);
        entry.addProperty("temperature_set", 210);
        entry.addProperty("temperature_icon", 1);
        entry.addProperty("range_min", 50);
        entry.addProperty("range_max", 350);
        // The thermostat that elements are assigned to; the sensor is one already on the
        // controller, looked up by name.
        int rgt = controller.addDevice(1, 17, "RGT-21 Office", entry);
        int sensor = controller.idOf("RCT-21 Hall");
        DevicesScreen screen = new DevicesScreen(false);

        screen.pickAction(rgt, 1, UiAction.DEVICE_ASSIGN_EXTERNAL_ELEMENT);
        AssignExternalElementActivity activity = AppTestSupport.awaitActivity(AssignExternalElementActivity.class);
        AssignExternalElementFragment fragment = (AssignExternalElementFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fetch count must be exactly 1 and the refresh finished, so the add dialog opens over
        // a settled list.
        AppTestSupport.await("elements listed", () -> controller.requestCount(Command.FETCH_ASSIGNED_ELEMENTS) == 1
                && !fragment.binding.swipeRefresh.isRefreshing());

        fragment.binding.addButton.performClick();
        FragmentManager fm = fragment.getChildFragmentManager();
        AppTestSupport.await("chooser", () -> DevicesScreen.find(fm, AddDeviceDialog.class) != null);
        AddDeviceDialog chooser = DevicesScreen.find(fm, AddDeviceDialog.class);
        RecyclerView candidates = chooser.contentView.findViewById(R.id.recycler_view);
        // Scans every candidate and keeps the last index whose id matches the sensor; it stays -1
        // only if the sensor is not listed.
        int row = -1;
        for (int i = 0; i < chooser.adapterItems.size(); i++) {
            row = ((EfObject) chooser.adapterItems.get(i)).getId() == sensor ? i : row;
        }
        candidates.scrollToPosition(row);
        // Lets the RecyclerView lay out after scrolling, since findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        AppTestSupport.idle(50);
        candidates.findViewHolderForAdapterPosition(row).itemView.performClick();

        AppTestSupport.await("assigned", () -> fragment.elements.size() == 1);
        // The request body carries the receiver's id at top level and the chosen element's id
        // under "element".
        JsonObject sent = controller.lastRequest(Command.ASSIGN_NEW_ELEMENT).getAsJsonObject();
        assertEquals(rgt, sent.get("id").getAsInt());
        assertEquals(sensor, sent.getAsJsonObject("element").get("id").getAsInt());
        assertEquals(sensor, fragment.elements.get(0).getElement().getId());

        AppTestSupport.await("row shown", () -> fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ExternalElementBinding shown = ((AssignExternalElementFragment.ElementsAdapter.Holder)
                fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding;
        // The expected title belongs to the RCT-21 Hall sensor picked above.
        assertEquals("Hall temperature", shown.titleText.getText().toString());
        shown.actionButton.performClick();
        AppTestSupport.await("removed", () -> fragment.elements.isEmpty());
        // One tap on the row's action button must send exactly one REMOVE_ASSIGNED_ELEMENT
        // request.
        assertEquals(1, controller.requestCount(Command.REMOVE_ASSIGNED_ELEMENT));
    }

    /** The user taps add, then goes back before the controller lists the transmitters: the late list is dropped. */
    @Test
    @SuppressWarnings("unchecked")
    public void elementsLeftBeforeTheirCandidatesAnswer() throws Exception {
        DevicesScreen.login();
        ControllerStandIn controller = AppTestSupport.controller;
        JsonObject entry = new JsonObject();
        entry.addProperty("channel", 1);
        entry.addProperty("alias", "Office");
        entry.addProperty("value", 210);
        entry.addProperty("temperature", 205);
        entry.addProperty("temperature_set", 210);
        entry.addProperty("temperature_icon", 1);
        entry.addProperty("range_min", 50);
        entry.addProperty("range_max", 350);
        int rgt = controller.addDevice(1, 17, "RGT-21 Office", entry);
        DevicesScreen screen = new DevicesScreen(false);
        screen.pickAction(rgt, 1, UiAction.DEVICE_ASSIGN_EXTERNAL_ELEMENT);
        AssignExternalElementActivity activity = AppTestSupport.awaitActivity(AssignExternalElementActivity.class);
        AssignExternalElementFragment fragment = (AssignExternalElementFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Unlike the first test, only the end of the refresh is awaited before the handler is
        // swapped.
        AppTestSupport.await("elements listed", () -> !fragment.binding.swipeRefresh.isRefreshing());

        // the controller holds its answer to the transmitters' list
        Field field = ControllerStandIn.class.getDeclaredField("handlers");
        field.setAccessible(true);
        // Saved before on() below replaces it, so the held exchange can later be answered by the
        // original handler.
        ControllerStandIn.Handler real = ((Map<Command, ControllerStandIn.Handler>) field.get(controller)).get(Command.FETCH_TRANSMITTERS);
        Exchange[] held = new Exchange[1];
        // The replacement only stores the exchange, so the transmitters request stays unanswered
        // until it is released below.
        controller.on(Command.FETCH_TRANSMITTERS, x -> held[0] = x);
        AppTestSupport.tap(fragment.binding.addButton);
        AppTestSupport.await("transmitters requested", () -> held[0] != null);

        // Order matters: the screen is closed and destroyed first, and only then is the held
        // answer handed to the original handler, so it arrives after its fragment is gone.
        AppTestSupport.tap(activity.findViewById(R.id.ivGoBack));
        AppTestSupport.await("elements closed", activity::isDestroyed);
        synchronized (controller) {
            real.handle(held[0]);
        }
        // Gives the late answer time to be delivered; the devices list still being shown
        // afterwards shows it did not take the app anywhere else.
        AppTestSupport.idle(500);
        assertTrue(screen.list().isShown());
    }
}
