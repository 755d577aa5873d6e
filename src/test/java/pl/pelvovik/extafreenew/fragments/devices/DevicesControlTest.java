package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import standin.ControllerStandIn;

/** Job 12: controlling receivers from the devices screen. */
@RunWith(RobolectricTestRunner.class)
public class DevicesControlTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void switchingReceiverOnReachesControllerAndPushUpdatesRow() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn controller = AppTestSupport.controller;
        int rop = controller.idOf("ROP-22 Kitchen");

        screen.row(rop, 1).findViewById(R.id.deviceSwitch).performClick();
        AppTestSupport.await("control request", () -> controller.requestCount(Command.CONTROL_DEVICE) > 0);
        JsonObject sent = controller.lastRequest(Command.CONTROL_DEVICE).getAsJsonObject();
        assertEquals(rop, sent.get("id").getAsInt());
        assertEquals(1, sent.get("channel").getAsInt());
        assertEquals(1, controller.deviceState(rop, 1).get("power").getAsInt());

        // a change made elsewhere reaches the row through the device-state push
        JsonObject off = new JsonObject();
        off.addProperty("power", 0);
        controller.setDeviceState(rop, 1, off);
        AppTestSupport.await("row switched off", () -> screen.receiver(rop, 1).getPower() == 0);
        AppTestSupport.idle(200);
        assertFalse(((CompoundButton) screen.row(rop, 1).findViewById(R.id.deviceSwitch)).isChecked());
    }
}
