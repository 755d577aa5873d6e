/*
 * Robolectric tests that open the devices screen through DevicesScreen, tap switches, blind
 * arrows, dimmer favourites and the colour wheel, and then check the effect in two directions.
 * Each test acts on a row view, waits with AppTestSupport.await until ControllerStandIn has
 * recorded the request or changed its device state, and then reads the request or the state back.
 * The first test also goes the other way: it changes the state on the controller and waits for the
 * row to follow. The tests share AppTestSupport's static controller, which tearDown resets after
 * every test, so no test depends on what another one left behind.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ColorPickerWithWhiteScaleDialog;
import standin.ControllerStandIn;

/** Job 12: controlling receivers from the devices screen (opened from the desktop). */
@RunWith(RobolectricTestRunner.class)
public class DevicesControlTest {

    @After
    public void tearDown() {
        // Resets the shared app and controller state, so that receivers added with addReceiver and
        // recorded requests do not carry over into the next test.
        AppTestSupport.reset();
    }

    @Test
    public void switchingReceiverOnReachesControllerAndPushUpdatesRow() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn controller = AppTestSupport.controller;
        // The receiver is looked up by the name it has on the controller. The row itself shows its
        // alias, which the next assertion checks.
        int rop = controller.idOf("ROP-22 Kitchen");
        assertEquals("Kitchen light", ((TextView) screen.row(rop, 1).findViewById(R.id.deviceName)).getText().toString());
        assertTrue(screen.row(rop, 1).findViewById(R.id.deviceSwitch).isShown());

        // Toggles channel 1 of the receiver from its row. The await then holds until at least one
        // CONTROL_DEVICE request has reached the controller.
        screen.row(rop, 1).findViewById(R.id.deviceSwitch).performClick();
        AppTestSupport.await("control request", () -> controller.requestCount(Command.CONTROL_DEVICE) > 0);
        JsonObject sent = controller.lastRequest(Command.CONTROL_DEVICE).getAsJsonObject();
        assertEquals(rop, sent.get("id").getAsInt());
        assertEquals(1, sent.get("channel").getAsInt());
        // Checks the controller's own stored state, and not only the request, so this proves that
        // the request was applied to channel 1.
        assertEquals(1, controller.deviceState(rop, 1).get("power").getAsInt());

        // a change made elsewhere reaches the row through the device-state push
        JsonObject off = new JsonObject();
        off.addProperty("power", 0);
        controller.setDeviceState(rop, 1, off);
        // This await watches the Receiver model object, not the view. The short idle that follows
        // gives the row time to rebind before its switch is read.
        AppTestSupport.await("row switched off", () -> screen.receiver(rop, 1).getPower() == 0);
        AppTestSupport.idle(200);
        assertFalse(((CompoundButton) screen.row(rop, 1).findViewById(R.id.deviceSwitch)).isChecked());
    }

    @Test
    public void blindArrowAndDimmerFavouritesReachController() throws Exception {
        DevicesScreen screen = new DevicesScreen();
        ControllerStandIn controller = AppTestSupport.controller;
        int srp = controller.idOf("SRP-22 Bedroom");
        int rdp = controller.idOf("RDP-21 Living room");

        // Channel 1 of the blind receiver gets an up tap. Success is judged by the controller's
        // last_dir field, not by a request count.
        screen.row(srp, 1).findViewById(R.id.deviceArrowUp).performClick();
        AppTestSupport.await("blind up", () -> "up".equals(controller.deviceState(srp, 1).get("last_dir").getAsString()));

        // a tap on the dimmer's row opens its favourite values; the 25% one is sent as the value
        screen.row(rdp, 1).findViewById(R.id.deviceRowLayout).performClick();
        AppTestSupport.idle(200);
        // Child 1 of the percent layout is the favourite that is expected to read 25%. The isShown
        // check confirms that the row tap really expanded the favourites.
        TextView quarter = (TextView) ((ViewGroup) screen.row(rdp, 1).findViewById(R.id.devicePercentLayout)).getChildAt(1);
        assertTrue(quarter.isShown());
        assertEquals("25%", quarter.getText().toString());
        quarter.performClick();
        // The dimmer's value on the controller must become exactly 25, matching the label that was
        // tapped.
        AppTestSupport.await("dimmed", () -> controller.deviceState(rdp, 1).get("value").getAsInt() == 25);

        // a long press on a favourite stores the dimmer's present value in its place
        TextView last = (TextView) ((ViewGroup) screen.row(rdp, 1).findViewById(R.id.devicePercentLayout)).getChildAt(3);
        last.performLongClick();
        // Exactly one favourite request is expected, so the long press must not send more than
        // one.
        AppTestSupport.await("favourite stored", () -> controller.requestCount(Command.SET_FAVORITE_VALUE_OF_RECEIVER) == 1);
        // The dimmer was set to 25 just above, so slot 3 of the fav array now holds 25 and the
        // tapped label shows 25%.
        assertEquals(25, controller.deviceState(rdp, 1).getAsJsonArray("fav").get(3).getAsInt());
        assertEquals("25%", last.getText().toString());
    }

    @Test
    public void switchingDrs985ReachesControllerAndSwitchComesBack() throws Exception {
        DevicesScreen.login();
        ControllerStandIn controller = AppTestSupport.controller;
        // The receiver is added after login but before the screen opens, so its row is there when
        // the list first loads. DevicesScreen(false) skips a second login, which would start a
        // fresh controller without this receiver.
        int drs = controller.addReceiver(27, "DRS-985 Porch", 1);
        DevicesScreen screen = new DevicesScreen(false);

        screen.row(drs, 1).findViewById(R.id.deviceSwitch).performClick();
        AppTestSupport.await("control request", () -> controller.requestCount(Command.CONTROL_DEVICE) > 0);
        assertEquals(1, controller.deviceState(drs, 1).get("power").getAsInt());
        // Waits until the switch is enabled again before its checked state is read, and then idles
        // so the row can redraw.
        AppTestSupport.await("switch usable again", () -> screen.row(drs, 1).findViewById(R.id.deviceSwitch).isEnabled());
        AppTestSupport.idle(300);
        assertTrue(((CompoundButton) screen.row(drs, 1).findViewById(R.id.deviceSwitch)).isChecked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel's colour is read from its drawn pixels
    public void colourAndBrightnessPickedReachController() throws Exception {
        DevicesScreen.login();
        ControllerStandIn controller = AppTestSupport.controller;
        // As with the switch test, the lamp receiver has to exist on the controller before the
        // screen is built.
        int slr = controller.addReceiver(21, "SLR-22 Lamp", 1);
        DevicesScreen screen = new DevicesScreen(false);

        screen.row(slr, 1).findViewById(R.id.deviceColorPicker).performClick();
        // The picker dialog is looked up in the tab's parent fragment manager, and the await polls
        // until it has been attached.
        AppTestSupport.await("colour picker", () -> DevicesScreen.find(screen.tab.getParentFragmentManager(), ColorPickerWithWhiteScaleDialog.class) != null);
        View picker = DevicesScreen.find(screen.tab.getParentFragmentManager(), ColorPickerWithWhiteScaleDialog.class).contentView;
        AppTestSupport.idle(100);
        View wheel = picker.findViewById(R.id.colorWheel);
        // Touches the wheel at one third of its width and height. The colour drawn at that spot is
        // what the picker sends.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 3f, wheel.getHeight() / 3f);
        // The down and up events together form one tap, after which exactly one CONTROL_DEVICE
        // request is expected.
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() / 3f, wheel.getHeight() / 3f);
        AppTestSupport.await("colour sent", () -> controller.requestCount(Command.CONTROL_DEVICE) == 1);
        // the wheel's colour as RRGGBB, then the brightness byte (32 bits)
        assertEquals(0x8E24AA, (int) controller.deviceState(slr, 1).get("mode_val").getAsLong() >>> 8);

        View brightness = picker.findViewById(R.id.brightnessPicker);
        // A touch in the middle of the brightness picker should give about half of full
        // brightness. The colour sent with it must stay the same as before.
        touch(brightness, MotionEvent.ACTION_DOWN, brightness.getWidth() / 2f, brightness.getHeight() / 2f);
        touch(brightness, MotionEvent.ACTION_UP, brightness.getWidth() / 2f, brightness.getHeight() / 2f);
        AppTestSupport.await("brightness sent", () -> controller.requestCount(Command.CONTROL_DEVICE) == 2);
        long sent = controller.deviceState(slr, 1).get("mode_val").getAsLong();
        assertEquals(0x8E24AA, (int) sent >>> 8);
        // purple's red byte 0x8E tops the 32-bit RRGGBBAA value, which reaches the controller as an unsigned number
        assertEquals(0x8E24AAL, sent >>> 8);
        // The low byte is the brightness. Any value from 119 to 137 passes, for example 127 or 128
        // for a touch at the exact middle.
        assertTrue(Math.abs((sent & 0xFF) - 128) < 10);
    }

    /**
     * Builds one MotionEvent with the same down time and event time and no meta state, and
     * dispatches it straight to the view. It then idles 50 ms so that work the view posts can run
     * before the next event.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        AppTestSupport.idle(50);
    }
}
