package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import standin.ControllerStandIn;

/** Job 12: controlling receivers from the devices screen (opened from the desktop). */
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
        assertEquals("Kitchen light", ((TextView) screen.row(rop, 1).findViewById(R.id.deviceName)).getText().toString());
        assertTrue(screen.row(rop, 1).findViewById(R.id.deviceSwitch).isShown());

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

    @Test
    public void blindArrowAndDimmerFavouriteReachController() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn controller = AppTestSupport.controller;
        int srp = controller.idOf("SRP-22 Bedroom");
        int rdp = controller.idOf("RDP-21 Living room");

        screen.row(srp, 1).findViewById(R.id.deviceArrowUp).performClick();
        AppTestSupport.await("blind up", () -> "up".equals(controller.deviceState(srp, 1).get("last_dir").getAsString()));

        // a tap on the dimmer's row opens its favourite values; the 25% one is sent as the value
        screen.row(rdp, 1).findViewById(R.id.deviceRowLayout).performClick();
        AppTestSupport.idle(200);
        TextView quarter = (TextView) ((ViewGroup) screen.row(rdp, 1).findViewById(R.id.devicePercentLayout)).getChildAt(1);
        assertTrue(quarter.isShown());
        assertEquals("25%", quarter.getText().toString());
        quarter.performClick();
        AppTestSupport.await("dimmed", () -> controller.deviceState(rdp, 1).get("value").getAsInt() == 25);
    }
}
