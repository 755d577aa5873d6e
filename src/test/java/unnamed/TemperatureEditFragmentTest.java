/*
 * Drives the app's logic-function screens under Robolectric to create a weekly temperature
 * controller named "Heating", fill in its tabs with real clicks and check the requests recorded by
 * the controller object kept in c. createWeeklyController starts the controller, opens the logic
 * screen from the desktop and returns the editor once its configuration has loaded. chooseSensor
 * and addOutput then work on the editor's child fragments, which they find with tab, so they can
 * only run after createWeeklyController has returned the editor. Each test ends by reading c's
 * request count and last request for a Command.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.AppTestSupport.await;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.clickRow;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.dialog;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.pick;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.nortara.command.Command;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.logical.LogicalActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalEditActivity;
import pl.pelvovik.extafreenew.dialogs.AssignReceiversStateDialog;
import pl.pelvovik.extafreenew.fragments.logical.LogicalFragment;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest;
import standin.ControllerStandIn;

/** Job 32: a weekly temperature controller: its sensor, outputs and schedule. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureEditFragmentTest {

    /**
     * Set by createWeeklyController and read by the tests through requestCount, lastRequest and
     * idOf; it is null until that call.
     */
    ControllerStandIn c;

    /**
     * JUnit runs this after every test, failed ones too, so the reset happens whatever a test
     * leaves behind.
     */
    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Creates a weekly controller from the logic functions screen; the app then opens its editor. */
    TemperatureEditFragment createWeeklyController() throws Exception {
        // The controller is started before any screen opens, and the object returned is kept for
        // the assertions.
        c = AppTestSupport.startController();
        LogicalActivity logical = AppTestSupport.openFromDesktop(pl.pelvovik.extafreenew.R.id.menu_logical, LogicalActivity.class);
        LogicalFragment list = (LogicalFragment) logical.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits until the list holds exactly one function before the add button is pressed.
        await("functions", () -> list.functions.size() == 1);
        list.requireView().findViewById(R.id.addLogicalFab).performClick();
        // Chooses the menu entry whose text is the algorithm_featuers string.
        pick(list.getChildFragmentManager(), logical.getString(R.string.algorithm_featuers));
        AlertDialog algorithm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the third entry (position 2, id 2), which this test takes to be the weekly
        // controller.
        algorithm.getListView().performItemClick(null, 2, 2);
        // The name field is the first child of the dialog's custom panel.
        EditText name = (EditText) ((android.view.ViewGroup) algorithm.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        name.setText("Heating");
        algorithm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogicalEditActivity edit = AppTestSupport.awaitActivity(LogicalEditActivity.class);
        TemperatureEditFragment editor = (TemperatureEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A non-null temperatureJson means the editor has its configuration; the tests later read
        // and change it.
        await("configuration", () -> editor.temperatureJson != null);
        return editor;
    }

    /**
     * Returns the first child fragment of the editor that has the given type, so a missing tab
     * fails the test with that type's name.
     */
    static <T extends Fragment> T tab(TemperatureEditFragment editor, Class<T> type) {
        for (Fragment f : editor.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks the (only) sensor in the sensors tab. */
    static LogicalConditionFragment chooseSensor(TemperatureEditFragment editor) {
        LogicalConditionFragment sensors = tab(editor, LogicalConditionFragment.class);
        sensors.binding.addDeviceButton.performClick();
        await("sensors", () -> dialog(sensors.getChildFragmentManager(), AddDeviceDialog.class) != null);
        // Row 0 is the only sensor in the dialog.
        clickRow(dialog(sensors.getChildFragmentManager(), AddDeviceDialog.class).contentView, R.id.recycler_view, 0);
        await("sensor chosen", () -> sensors.adapter.getItemCount() == 1);
        ScenesListFragmentTest.rowOf(sensors.binding.recyclerView, 0);
        return sensors;
    }

    /** Adds the kitchen's channel 2 in the outputs tab. */
    static LogicalReceiversFragment addOutput(TemperatureEditFragment editor) {
        // Switches to the second page without animation, so the outputs fragment is present before
        // tab looks for it.
        editor.binding.viewPager.setCurrentItem(1, false);
        LogicalReceiversFragment outputs = tab(editor, LogicalReceiversFragment.class);
        outputs.binding.addButton.performClick();
        await("receivers", () -> dialog(outputs.getChildFragmentManager(), AssignReceiversStateDialog.class) != null);
        AssignReceiversStateDialog receivers = dialog(outputs.getChildFragmentManager(), AssignReceiversStateDialog.class);
        // Scans from index 0 for the first ROP22 receiver on channel 2; its index is the row that
        // gets clicked.
        int kitchen2 = 0;
        while (((Receiver) receivers.receivers.get(kitchen2)).getModel() != DeviceModel.ROP22
                || ((Receiver) receivers.receivers.get(kitchen2)).getChannel() != 2) {
            kitchen2++;
        }
        clickRow(receivers.contentView, R.id.receivers_list, kitchen2);
        receivers.contentView.findViewById(R.id.assign_receivers_state_save_button).performClick();
        // One row in the adapter shows that the dialog's selection reached the tab.
        await("output shown", () -> outputs.adapter.getItemCount() == 1);
        return outputs;
    }

    @Test
    public void sensorAndOutputsAreSaved() throws Exception {
        TemperatureEditFragment editor = createWeeklyController();
        LogicalConditionFragment sensors = chooseSensor(editor);
        // set-point T0 one step up (15.0 -> 15.1)
        ((TemperatureAdapter.ViewHolder) sensors.binding.recyclerView.findViewHolderForAdapterPosition(0)).weekLayout.t0Button.performClick();
        await("set-point dialog", () -> dialog(sensors.getChildFragmentManager(), TimerTempDialogFragment.class) != null);
        TimerTempDialogFragment setPoint = dialog(sensors.getChildFragmentManager(), TimerTempDialogFragment.class);
        View plus = setPoint.binding.temperatureSlider.plusButton;
        // A DOWN then UP touch pair, rather than performClick, presses the slider's plus once; the
        // await below expects 151, so the value is kept in tenths of a degree.
        plus.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        plus.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        setPoint.binding.confirmButton.performClick();
        await("set-point", () -> editor.temperatureJson.getT0() == 151);

        addOutput(editor);
        // Taken before saving, because the save closes the screen and requireActivity throws once
        // the fragment is no longer attached.
        android.app.Activity edit = editor.requireActivity();
        editor.binding.saveButton.performClick();
        // Exactly one save request must be sent.
        await("saved", () -> c.requestCount(Command.SAVE_LOGIC_TEMP_CONFIG) == 1);
        JsonObject saved = c.lastRequest(Command.SAVE_LOGIC_TEMP_CONFIG).getAsJsonObject().getAsJsonObject("state");
        // device_in must hold the single sensor picked in chooseSensor.
        assertEquals(c.idOf("RCT-21 Hall"), saved.getAsJsonArray("device_in").get(0).getAsJsonObject().get("id").getAsInt());
        JsonObject output = saved.getAsJsonArray("device_out").get(0).getAsJsonObject();
        // Joins id and channel as "id/channel" so that one failure message shows both, e.g. "7/2"
        // when the kitchen receiver has id 7.
        assertEquals(c.idOf("ROP-22 Kitchen") + "/2", output.get("id").getAsInt() + "/" + output.get("channel").getAsInt());
        assertEquals(151, saved.get("T0").getAsInt());
        // A successful save finishes the editor activity.
        await("closed", edit::isFinishing);
    }

    @Test
    public void weeklyScheduleDayIsSaved() throws Exception {
        TemperatureEditFragment editor = createWeeklyController();
        LogicalConditionFragment sensors = chooseSensor(editor);
        ((TemperatureAdapter.ViewHolder) sensors.binding.recyclerView.findViewHolderForAdapterPosition(0)).weekLayout.scheduleButton.performClick();

        // The schedule button opens the clock setting screen in a separate activity.
        pl.pelvovik.extafreenew.activities.clock.ClockSettingActivity schedule =
                AppTestSupport.awaitActivity(pl.pelvovik.extafreenew.activities.clock.ClockSettingActivity.class);
        ClockSettingLogicalFragment week = (ClockSettingLogicalFragment) schedule.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A one-element array lets the lambda below hand back the fragment it finds.
        TemperatureScheduleFragment[] monday = new TemperatureScheduleFragment[1];
        await("monday", () -> {
            for (Fragment f : week.getChildFragmentManager().getFragments()) {
                // Only the fragment with dayNumber 1 and a loaded scheduleDay counts; it can
                // appear after the activity starts, hence the await.
                if (f instanceof TemperatureScheduleFragment && ((TemperatureScheduleFragment) f).dayNumber == 1
                        && ((TemperatureScheduleFragment) f).scheduleDay != null) {
                    monday[0] = (TemperatureScheduleFragment) f;
                }
            }
            return monday[0] != null;
        });
        // Looked up before painting; the saved request's id must equal it.
        int heating = c.idOf("Heating");
        // pick T2 and paint the first two slots with it
        AppTestSupport.tap(monday[0].binding.globalTemperaturesGrid.getChildAt(2));
        AppTestSupport.tap(monday[0].binding.scheduleGrid.getChildAt(0));
        AppTestSupport.tap(monday[0].binding.scheduleGrid.getChildAt(1));
        org.junit.Assert.assertTrue("painting enables the save button", monday[0].binding.saveButton.isEnabled());
        AppTestSupport.tap(monday[0].binding.saveButton);
        await("day saved", () -> c.requestCount(Command.SAVE_SCHEDULE_LOGICAL) == 1);
        JsonObject saved = c.lastRequest(Command.SAVE_SCHEDULE_LOGICAL).getAsJsonObject();
        // The expected text is "<id> day 1: 2 2", meaning slots 0 and 1 both hold index 2, the T2
        // chosen from the global grid.
        assertEquals(heating + " day 1: 2 2", saved.get("id").getAsInt() + " day " + saved.get("day").getAsInt() + ": "
                + saved.getAsJsonArray("temperatures").get(0) + " " + saved.getAsJsonArray("temperatures").get(1));
        // the saved day is the screen's saved copy: Save is off and leaving asks nothing
        await("save disabled", () -> !monday[0].binding.saveButton.isEnabled());
        // With nothing unsaved, going back must close the screen at once and show no exit
        // confirmation.
        schedule.onBackPressed();
        org.junit.Assert.assertNull(schedule.getSupportFragmentManager().findFragmentByTag("ExitConfirmationDialogTag"));
        await("left", schedule::isFinishing);
    }

    @Test
    public void controllerWithoutOutputsIsNotSaved() throws Exception {
        TemperatureEditFragment editor = createWeeklyController();
        chooseSensor(editor);
        LogicalReceiversFragment outputs = addOutput(editor);
        // Clicking the only row opens its menu, where pick chooses Delete.
        ScenesListFragmentTest.clickRow(outputs.requireView(), R.id.recycler_view, 0);
        pick(outputs.getChildFragmentManager(), editor.getString(R.string.delete));
        // The removal must show both in the tab's adapter and in the configuration's device_out
        // list.
        await("output removed", () -> outputs.adapter.getItemCount() == 0 && editor.temperatureJson.getDevice_out().isEmpty());
        editor.binding.saveButton.performClick();
        // The absence of a request cannot be awaited, so the app is given 300 ms to send one
        // before the count is checked.
        AppTestSupport.idle(300);
        assertEquals(0, c.requestCount(Command.SAVE_LOGIC_TEMP_CONFIG));
    }
}
