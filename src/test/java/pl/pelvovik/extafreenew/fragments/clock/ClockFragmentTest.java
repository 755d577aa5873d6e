/*
 * Robolectric tests for the weekly schedule screens of two receiver types, driven through the UI
 * and checked against the controller's schedule records. openSchedule walks from the desktop to
 * the receivers tab and opens a device's schedule; day finds one day's page, including pages
 * nested as child fragments; addUserRange fills the edit dialog through the time pickers; slots
 * reads the saved temperature array from the controller snapshot. Tests check request counts and
 * slot values after saving, copying, hour editing and mode changes.
 */
package pl.pelvovik.extafreenew.fragments.clock;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.view;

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
import pl.pelvovik.extafreenew.dialogs.ChooseDayDialog;
import pl.pelvovik.extafreenew.dialogs.CustomTimePickerDialog;
import pl.pelvovik.extafreenew.dialogs.CustomTimePickerDialogHoursOnly;
import pl.pelvovik.extafreenew.dialogs.EditClockScheduleDialog;
import standin.ControllerStandIn;
import standin.V6Devices;

/** Jobs 35 and 36: the weekly schedules of an RGT-01 and a GCK-01, shown per day, given a new hour range, copied to other days and edited hour by hour. */
@RunWith(RobolectricTestRunner.class)
public class ClockFragmentTest {

    /**
     * Set for each test from startController and read by slots and by the request-count waits.
     */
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
        // Searches top-level fragments and their child fragments, keeping the last ClockFragment
        // whose dayNumber matches, and waits until its scheduleDay is loaded.
        AppTestSupport.await("day " + day, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Child fragments are read only from added fragments; others contribute an empty
                // list.
                for (Fragment page : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    found[0] = page instanceof ClockFragment && ((ClockFragment) page).dayNumber == day ? (ClockFragment) page : found[0];
                }
                found[0] = f instanceof ClockFragment && ((ClockFragment) f).dayNumber == day ? (ClockFragment) f : found[0];
            }
            return found[0] != null && found[0].scheduleDay != null;
        });
        return found[0];
    }

    /** Desktop grid, Devices, the receivers tab, the device's menu entry "Schedule": the app opens the schedule screen. */
    private static <T extends FragmentActivity> T openSchedule(java.util.function.Predicate<Object> which, Class<T> cls) {
        FragmentActivity devices = AppTestSupport.openFromDesktop(R.id.menu_devices, pl.pelvovik.extafreenew.activities.devices.DevicesActivity.class);
        unnamed.DeviceActionsFragment[] tab = new unnamed.DeviceActionsFragment[1];
        // Waits until a DeviceActionsFragment tab has loaded at least one device that matches the
        // predicate.
        AppTestSupport.await("receivers", () -> {
            for (Fragment f : devices.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
                tab[0] = f instanceof unnamed.DeviceActionsFragment && ((unnamed.DeviceActionsFragment) f).devices != null
                        && ((unnamed.DeviceActionsFragment) f).devices.stream().anyMatch(which) ? (unnamed.DeviceActionsFragment) f : tab[0];
            }
            return tab[0] != null;
        });
        // Finds the first matching row; the wait above ensures one exists, so the loop ends.
        int row = 0;
        while (!which.test(tab[0].devices.get(row))) {
            row++;
        }
        androidx.recyclerview.widget.RecyclerView list = tab[0].requireView().findViewById(R.id.list_devices);
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        list.scrollToPosition(row);
        AppTestSupport.idle(50);
        android.view.View item = list.findViewHolderForAdapterPosition(row).itemView;
        android.view.View menu = item.findViewById(R.id.deviceExpandOptions);
        (menu != null ? menu : item.findViewById(R.id.details_button)).performClick();
        // Picks the schedule entry by its title string.
        V6Steps.pick(devices, R.string.dialog_title_fan_schedule);
        return AppTestSupport.awaitActivity(cls);
    }

    private static void time(FragmentActivity activity, boolean hoursOnly, int hour) {
        // GCK schedules use the hours-only picker, RGT schedules the full one.
        unnamed.BaseDialog d = hoursOnly ? dialog(activity, CustomTimePickerDialogHoursOnly.class) : dialog(activity, CustomTimePickerDialog.class);
        TimePicker picker = (TimePicker) view(d, R.id.dialog_time_picker_timepicker);
        picker.setHour(hour);
        picker.setMinute(0);
        view(d, R.id.dialog_timepicker_btn_save).performClick();
        AppTestSupport.idle(100);
    }

    /** Sets the user temperature from 06:00 to 08:00 in the day's edit dialog and saves. */
    private static void addUserRange(FragmentActivity activity, ClockFragment day, boolean hoursOnly) {
        day.getView().findViewById(hoursOnly ? R.id.dayClockFragmentGCK01FAB : R.id.fab_text).performClick(); // the add button the day shows
        EditClockScheduleDialog edit = dialog(activity, EditClockScheduleDialog.class);
        // The user temperature is a text view on the GCK dialog and an image on the RGT one.
        view(edit, hoursOnly ? R.id.user_text : R.id.user_image).performClick();
        view(edit, R.id.from_hour).performClick();
        time(activity, hoursOnly, 6);
        view(edit, R.id.to_hour).performClick();
        time(activity, hoursOnly, 8);
        AppTestSupport.tap(view(edit, R.id.save_button));
    }

    private JsonArray slots(String key) {
        // Reads the temperatures array of conf.<key> in the controller snapshot; the tests build
        // keys from the receiver id and the day number.
        return controller.snapshot().getAsJsonObject("conf").getAsJsonObject(key).getAsJsonArray("temperatures");
    }

    @Test
    public void rgtDayScheduleGetsAUserTemperatureRange() {
        FragmentActivity a = openSchedule(d -> d instanceof RGT01Receiver, ClockSettingActivity.class);
        // The schedule activity carries the RGT receiver in its intent under argSensor; its id
        // builds the schedule key.
        RGT01Receiver rgt = (RGT01Receiver) a.getIntent().getSerializableExtra(ClockSettingActivity.argSensor);
        ClockFragment monday = day(a, 1);
        // Monday starts with four global temperatures from the controller's data.
        assertEquals(4, monday.scheduleDay.getGlobalTemperatures().size());

        addUserRange(a, monday, false);
        AppTestSupport.await("saved", () -> controller.requestCount(Command.EDIT_RGT_SCHEDULE_NEW_HOUR) > 0);
        AppTestSupport.idle(300);
        JsonArray slots = slots("sched:rgt:" + rgt.getId() + ":1:1");
        // Checks both edges of the new run: slots 12 and 15 hold 3, while their outer neighbours
        // 11 and 16 hold 1 and 2.
        assertEquals(1, slots.get(11).getAsInt());
        assertEquals(3, slots.get(12).getAsInt());
        assertEquals(3, slots.get(15).getAsInt());
        assertEquals(2, slots.get(16).getAsInt());
    }

    @Test
    public void rgtDayIsCopiedToPickedDaysAndItsHoursEdited() {
        FragmentActivity a = openSchedule(d -> d instanceof RGT01Receiver, ClockSettingActivity.class);
        RGT01Receiver rgt = (RGT01Receiver) a.getIntent().getSerializableExtra(ClockSettingActivity.argSensor);
        // Tapping Monday's clock opens the day dialog with its copy and edit entries.
        day(a, 1).getView().findViewById(R.id.clock_view).performClick();
        V6Steps.clickText(dialog(a, unnamed.DayAssignDialog.class), a.getString(R.string.common_system_config_copy_schedule));
        ChooseDayDialog days = dialog(a, ChooseDayDialog.class);
        // Wednesday is picked, so the copy is expected under the key ending in day 3.
        V6Steps.clickText(days, a.getString(R.string.checkDateWed));
        view(days, R.id.days_save).performClick();
        AppTestSupport.await("copied", () -> controller.requestCount(Command.EDIT_RGT_SCHEDULE) == 1);
        AppTestSupport.idle(300);
        // The schedule sent in the copy request must be exactly what the controller now holds for
        // Wednesday.
        assertEquals(controller.lastRequest(Command.EDIT_RGT_SCHEDULE).getAsJsonObject().get("schedule"), controller.snapshot()
                .getAsJsonObject("conf").get("sched:rgt:" + rgt.getId() + ":1:3"));

        day(a, 1).getView().findViewById(R.id.clock_view).performClick();
        V6Steps.clickText(dialog(a, unnamed.DayAssignDialog.class), a.getString(R.string.common_system_config_edit_schedule));
        FragmentActivity hours = AppTestSupport.awaitActivity(pl.pelvovik.extafreenew.activities.clock.EditDaySchedulesActivity.class);
        androidx.recyclerview.widget.RecyclerView list = hours.findViewById(R.id.mSchedulesList);
        // Measure and layout give the hour list its rows before the first is clicked.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainLayout).performClick();
        EditClockScheduleDialog edit = dialog(hours, EditClockScheduleDialog.class);
        view(edit, R.id.user_image).performClick();
        // Only the user temperature is chosen for the first hour row; its times are left as they
        // are.
        view(edit, R.id.save_button).performClick();
        AppTestSupport.await("edited", () -> controller.requestCount(Command.EDIT_RGT_SCHEDULE_NEW_HOUR) == 1);
        AppTestSupport.idle(300);
        // Monday's slot 0 now holds 3, the value the hour edit saved.
        assertEquals(3, slots("sched:rgt:" + rgt.getId() + ":1:1").get(0).getAsInt());
        // The list is laid out again on each poll until the first row is named
        // clock_schedule_individual.
        AppTestSupport.await("hours shown again", () -> {
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
            return hours.getString(R.string.clock_schedule_individual).equals(((android.widget.TextView)
                    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.scheduleName)).getText().toString());
        });
    }

    /** Monday's and Tuesday's pages, once their reloads are answered, show the mode-1 schedule the stand-in holds for their own day (its default when none was saved). */
    private void pagesShowTheirOwnDay(FragmentActivity a, int id, int fetches, JsonArray unsaved) {
        // Waits for at least the expected number of fetches, then idles so their answers reach the
        // pages.
        AppTestSupport.await("reloads", () -> controller.requestCount(Command.FETCH_GCK_SCHEDULE) >= fetches);
        AppTestSupport.idle(300);
        for (int d = 1; d <= 2; d++) {
            String key = "sched:gck:" + id + ":1:" + d + ":1";
            // A day with no saved record is compared with the unsaved array that the test captured
            // from Tuesday before any change.
            JsonArray held = controller.snapshot().getAsJsonObject("conf").has(key) ? slots(key) : unsaved;
            // Compared as JSON trees, so the page's temperatures must match the held array element
            // for element.
            assertEquals("day " + d, held, new com.google.gson.Gson().toJsonTree(day(a, d).scheduleDay.getTemperatures()));
        }
    }

    @Test
    public void gckScheduleOfTheNextModeGetsAUserTemperatureRange() {
        // Adds a GCK receiver to the controller and keeps its id for the schedule keys.
        int id = V6Devices.addGck(controller);
        FragmentActivity a = openSchedule(d -> d instanceof GCK01Receiver, ClockSettingActivityGCK.class);
        ClockFragment monday = day(a, 1);
        // Tuesday's temperatures before any change serve as the default that an unsaved day is
        // expected to show.
        JsonArray unsaved = new com.google.gson.Gson().toJsonTree(day(a, 2).scheduleDay.getTemperatures()).getAsJsonArray();
        AppTestSupport.tap(monday.mModeLayout);
        // The mode in the latest fetch request confirms that one tap moved the screen to mode 1.
        AppTestSupport.await("mode 1", () -> controller.lastRequest(Command.FETCH_GCK_SCHEDULE).getAsJsonObject().get("mode").getAsInt() == 1);

        // Fetch count taken before the save, so the later wait counts only the fetches the save
        // triggers.
        int fetches = controller.requestCount(Command.FETCH_GCK_SCHEDULE);
        addUserRange(a, monday, true);
        AppTestSupport.await("saved", () -> controller.requestCount(Command.EDIT_GCK_SCHEDULE) > 0);
        AppTestSupport.idle(300);
        JsonArray slots = slots("sched:gck:" + id + ":1:1:1");
        assertEquals(1, slots.get(11).getAsInt());
        assertEquals(3, slots.get(12).getAsInt());
        assertEquals(3, slots.get(15).getAsInt());
        assertEquals(2, slots.get(16).getAsInt());
        // after the save (a reload of each page) Tuesday keeps its own day; after a round of mode taps back to mode 1
        // (each tap: Monday's own reload and one of each page) Monday shows its saved range again
        pagesShowTheirOwnDay(a, id, fetches + 2, unsaved);
        // Counted again so the next wait covers only the fetches caused by the mode taps.
        fetches = controller.requestCount(Command.FETCH_GCK_SCHEDULE);
        for (int tap = 0; tap < 4; tap++) {
            AppTestSupport.tap(monday.mModeLayout);
            AppTestSupport.idle(300);
        }
        pagesShowTheirOwnDay(a, id, fetches + 4 * 3, unsaved);
    }
}
