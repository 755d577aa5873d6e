package pl.pelvovik.extafreenew.fragments.clock;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.view;

import android.content.Intent;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pl.nortara.command.Command;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.V6Steps;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivity;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivityGCK;
import pl.pelvovik.extafreenew.dialogs.CustomTimePickerDialog;
import pl.pelvovik.extafreenew.dialogs.CustomTimePickerDialogHoursOnly;
import pl.pelvovik.extafreenew.dialogs.EditClockScheduleDialog;
import standin.ControllerStandIn;
import standin.V6Devices;

/** Jobs 35 and 36: the weekly schedules of an RGT-01 and a GCK-01, shown per day and given a new hour range. */
@RunWith(RobolectricTestRunner.class)
public class ClockFragmentTest {

    private ControllerStandIn controller;

    @Before
    public void setUp() throws Exception {
        controller = AppTestSupport.startController();
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private static ClockFragment day(FragmentActivity activity, int day) {
        ClockFragment[] found = new ClockFragment[1];
        AppTestSupport.await("day " + day, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment page : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    found[0] = page instanceof ClockFragment && ((ClockFragment) page).dayNumber == day ? (ClockFragment) page : found[0];
                }
                found[0] = f instanceof ClockFragment && ((ClockFragment) f).dayNumber == day ? (ClockFragment) f : found[0];
            }
            return found[0] != null && found[0].scheduleDay != null;
        });
        return found[0];
    }

    private static void time(FragmentActivity activity, boolean hoursOnly, int hour) {
        unnamed.BaseDialog d = hoursOnly ? dialog(activity, CustomTimePickerDialogHoursOnly.class) : dialog(activity, CustomTimePickerDialog.class);
        TimePicker picker = (TimePicker) view(d, R.id.dialog_time_picker_timepicker);
        picker.setHour(hour);
        picker.setMinute(0);
        view(d, R.id.dialog_timepicker_btn_save).performClick();
        AppTestSupport.idle(100);
    }

    /** Sets the user temperature from 06:00 to 08:00 in the day's edit dialog and saves. */
    private static void addUserRange(FragmentActivity activity, ClockFragment day, boolean hoursOnly) {
        day.getView().findViewById(R.id.fab_text).performClick();
        EditClockScheduleDialog edit = dialog(activity, EditClockScheduleDialog.class);
        view(edit, hoursOnly ? R.id.user_text : R.id.user_image).performClick();
        view(edit, R.id.from_hour).performClick();
        time(activity, hoursOnly, 6);
        view(edit, R.id.to_hour).performClick();
        time(activity, hoursOnly, 8);
        view(edit, R.id.save_button).performClick();
    }

    private JsonArray slots(String key) {
        return controller.snapshot().getAsJsonObject("conf").getAsJsonObject(key).getAsJsonArray("temperatures");
    }

    @Test
    public void rgtDayScheduleGetsAUserTemperatureRange() {
        AppTestSupport.loginLan();
        RGT01Receiver rgt = (RGT01Receiver) V6Steps.receiver(d -> d instanceof RGT01Receiver);
        FragmentActivity a = (FragmentActivity) AppTestSupport.launch(new Intent(AppTestSupport.app(), ClockSettingActivity.class)
                .putExtra(ClockSettingActivity.argSensor, rgt));
        ClockFragment monday = day(a, 1);
        assertEquals(4, monday.scheduleDay.getGlobalTemperatures().size());

        addUserRange(a, monday, false);
        AppTestSupport.await("saved", () -> controller.requestCount(Command.EDIT_RGT_SCHEDULE_NEW_HOUR) > 0);
        AppTestSupport.idle(300);
        JsonArray slots = slots("sched:rgt:" + rgt.getId() + ":1:1");
        assertEquals(1, slots.get(11).getAsInt());
        assertEquals(3, slots.get(12).getAsInt());
        assertEquals(3, slots.get(15).getAsInt());
        assertEquals(2, slots.get(16).getAsInt());
    }

    @Test
    public void gckScheduleOfTheNextModeGetsAUserTemperatureRange() {
        int id = V6Devices.addGck(controller);
        AppTestSupport.loginLan();
        GCK01Receiver gck = (GCK01Receiver) V6Steps.receiver(d -> d instanceof GCK01Receiver);
        FragmentActivity a = (FragmentActivity) AppTestSupport.launch(new Intent(AppTestSupport.app(), ClockSettingActivityGCK.class)
                .putExtra(ClockSettingActivityGCK.argSensor, gck));
        ClockFragment monday = day(a, 1);
        monday.mModeLayout.performClick();
        AppTestSupport.await("mode 1", () -> controller.lastRequest(Command.FETCH_GCK_SCHEDULE).getAsJsonObject().get("mode").getAsInt() == 1);

        addUserRange(a, monday, true);
        AppTestSupport.await("saved", () -> controller.requestCount(Command.EDIT_GCK_SCHEDULE) > 0);
        AppTestSupport.idle(300);
        JsonArray slots = slots("sched:gck:" + id + ":1:1:1");
        assertEquals(1, slots.get(11).getAsInt());
        assertEquals(3, slots.get(12).getAsInt());
        assertEquals(3, slots.get(15).getAsInt());
        assertEquals(2, slots.get(16).getAsInt());
    }
}
