/*
 * Robolectric tests of the energy meter readings screen, driven through ControllerStandIn. Each
 * test adds a meter to the controller, opens its readings screen and then changes the controller's
 * state for that device. It then waits until the shown power follows the change. addMeter builds
 * the MEM-21 entry from per-phase powers, and openMeter launches DataActivityEnergyMeter with the
 * fetched sensor and checks the first total. The third test makes one sensor reading throw and
 * checks that later readings still reach the screen, and tearDown resets AppTestSupport after
 * every test.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.nortara.command.Command;
import pl.nortara.model.FuncType;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DataActivityEnergyMeter;
import standin.ControllerStandIn;
import standin.HistoryHandlers;

/** Job 16: live readings of an energy meter (MEM-21) and of a ROG-21 opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class EnergyMeterTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Builds one JSON phase for each given power, in argument order, each with the same 230.0
     * voltage and 2.2 current; with no arguments the array is empty.
     */
    private static JsonArray phases(int... power) {
        JsonArray a = new JsonArray();
        for (int p : power) {
            JsonObject phase = new JsonObject();
            phase.addProperty("voltage", 230.0);
            phase.addProperty("current", 2.2);
            phase.addProperty("active_power", p);
            a.add(phase);
        }
        return a;
    }

    /** A MEM-21 on the controller drawing 500, 400 and 300 W on its three phases. */
    private static int addMeter() {
        JsonObject entry = new JsonObject();
        entry.addProperty("channel", 1);
        entry.addProperty("alias", "Mains");
        entry.addProperty("channel_state", 0);
        entry.addProperty("total_energy", 150000000L);
        entry.addProperty("price_energy", -2);
        entry.add("phase", phases(500, 400, 300));
        // The returned id is what the tests pass to openMeter and to setDeviceState.
        return AppTestSupport.controller.addDevice(3, 67, "MEM-21 Meter", entry);
    }

    /** The meter's readings screen; returns its total power once it shows the first reading. */
    private static TextView openMeter(int mem) throws Exception {
        Intent open = new Intent(AppTestSupport.app(), DataActivityEnergyMeter.class)
                .putExtra(DataActivityEnergyMeter.sensorKey, DevicesScreen.fetch(FuncType.SENSOR, mem));
        DataActivityEnergyMeter activity = (DataActivityEnergyMeter) AppTestSupport.launch(open);
        Fragment analysis = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TextView consumption = analysis.requireView().findViewById(R.id.mGlobalParamsSumValue);
        // The sum of the three phases set in addMeter, 500 + 400 + 300 = 1200, shown with a space
        // grouping the thousands.
        assertEquals("1 200 W", consumption.getText().toString());
        return consumption;
    }

    @Test
    public void meterScreenShowsPolledPower() throws Exception {
        DevicesScreen.login();
        int mem = addMeter();
        TextView consumption = openMeter(mem);

        JsonObject change = new JsonObject();
        change.add("phase", phases(2000, 400, 100));
        // Only the phase array changes, and the new sum is 2000 + 400 + 100 = 2500, so the text
        // can change only through a later reading from the controller, not the opening fetch.
        AppTestSupport.controller.setDeviceState(mem, 1, change);
        AppTestSupport.await("polled power", () -> "2 500 W".equals(consumption.getText().toString()), 20000);
    }

    @Test
    public void rogRowOpensItsLiveReadings() throws Exception {
        DevicesScreen.login();
        // The ROG-21 comes from HistoryHandlers, and its screen must show 230 W before the state
        // change below.
        int rog = HistoryHandlers.addEnergyMeter(AppTestSupport.controller, true);
        DevicesScreen screen = new DevicesScreen(false);
        screen.row(rog, 1).findViewById(R.id.deviceRowLayout).performClick(); // the row opens
        // Gives the row time to expand, because the readings link below is asserted shown before
        // it is clicked.
        AppTestSupport.idle(100);
        View readings = screen.row(rog, 1).findViewById(R.id.deviceExpandTextsMore);
        assertTrue(readings.isShown());
        readings.performClick();
        DataActivityEnergyMeter activity = AppTestSupport.awaitActivity(DataActivityEnergyMeter.class);
        TextView power = activity.findViewById(R.id.dataActivePower);
        assertEquals("230 W", power.getText().toString());

        JsonObject change = new JsonObject();
        change.addProperty("active_power", 1500);
        AppTestSupport.controller.setDeviceState(rog, 1, change);
        // No grouping space here: the single active power of 1500 is expected as "1500 W", unlike
        // the meter's grouped sum.
        AppTestSupport.await("polled power", () -> "1500 W".equals(power.getText().toString()), 20000);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void meterPollingGoesOnAfterAFailedRequest() throws Exception {
        DevicesScreen.login();
        ControllerStandIn c = AppTestSupport.controller;
        int mem = addMeter();
        TextView consumption = openMeter(mem);

        // the next reading fails once (a brief drop), the later ones are answered as before
        Field field = ControllerStandIn.class.getDeclaredField("handlers");
        field.setAccessible(true);
        ControllerStandIn.Handler real = ((Map<Command, ControllerStandIn.Handler>) field.get(c)).get(Command.GET_SELECTED_SENSORS);
        AtomicBoolean failed = new AtomicBoolean();
        c.on(Command.GET_SELECTED_SENSORS, x -> {
            // compareAndSet flips false to true only on the first call, so exactly that request
            // throws and every later one goes to the saved handler.
            if (failed.compareAndSet(false, true)) {
                throw new IllegalStateException("reading lost");
            }
            real.handle(x);
        });
        // Waiting for the failure before the state change means the 2500 W below can only come
        // from a request made after the failed one.
        AppTestSupport.await("failed reading", failed::get, 20000);

        JsonObject change = new JsonObject();
        change.add("phase", phases(2000, 400, 100));
        c.setDeviceState(mem, 1, change);
        AppTestSupport.await("polled power", () -> "2 500 W".equals(consumption.getText().toString()), 20000);
    }
}
