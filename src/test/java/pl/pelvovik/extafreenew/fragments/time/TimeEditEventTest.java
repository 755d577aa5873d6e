/*
 * Robolectric tests that edit a timer's schedule through the editor screens, save it, and check
 * what the controller started by AppTestSupport stored. Each test reaches the timer list from the
 * desktop menu and opens a timer's editor from its row menu through edit. It then changes days,
 * time and scene through dialogs with the helpers weekdays, dayRow, ticked, setTime and pickDay,
 * presses save, and reads the stored timer back through saved() or the controller snapshot. The
 * fields are filled by openMorning and reused by saved() and by the reopening step of the weekly
 * test. The third test keeps its own list and fragment in locals instead.
 */
package pl.pelvovik.extafreenew.fragments.time;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.V6Steps.clickInRow;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.enter;
import static pl.pelvovik.extafreenew.V6Steps.pick;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.activities.time.TimeActivity;
import pl.pelvovik.extafreenew.activities.time.TimeEditEventActivity;
import pl.pelvovik.extafreenew.dialogs.AddTimeDialog;
import pl.pelvovik.extafreenew.dialogs.ChooseWeekdaysDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigDateDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import pl.pelvovik.extafreenew.dialogs.DaysPickerDialog;
import standin.ControllerStandIn;

/** Job 34: a timer's schedule and its scene, edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class TimeEditEventTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones, so each test starts from the
        // support's reset state.
        AppTestSupport.reset();
    }

    /**
     * Set by openMorning; controller is also assigned directly by the third test, and saved()
     * reads it.
     */
    private ControllerStandIn controller;
    private TimeActivity list;
    private TimeFragment timers;

    /** Logs in, opens the timer list and, from "Morning"'s menu, its schedule editor. */
    private TimeEditEventActivity openMorning() throws Exception {
        controller = AppTestSupport.startController();
        list = AppTestSupport.openFromDesktop(R.id.menu_time, TimeActivity.class);
        timers = (TimeFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The timer list loads asynchronously, so the wait for a non-empty list has to come before
        // edit indexes into it.
        AppTestSupport.await("timers", () -> !timers.timers.isEmpty());
        return edit(list, timers, "Morning");
    }

    /** Opens the editor of the named timer from its row menu in the timer list. */
    private static TimeEditEventActivity edit(TimeActivity list, TimeFragment timers, String name) {
        // A fixed measure and layout pass makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition can return a holder for the chosen row.
        timers.mTimeList.measure(1000, 2000);
        timers.mTimeList.layout(0, 0, 1000, 2000);
        // Linear search by name; a name not in the list runs past the end, and get then throws
        // IndexOutOfBoundsException, failing the test.
        int row = 0;
        while (!name.equals(timers.timers.get(row).getName())) {
            row++;
        }
        // Opens the row's three-dots menu, from which pick then chooses the edit entry.
        timers.mTimeList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.time_event_three_dots).performClick();
        pick(list, R.string.device_fragment_change_events_edit);
        return AppTestSupport.awaitActivity(TimeEditEventActivity.class);
    }

    /**
     * The caller must already have opened the time dialog by clicking a time row; for example,
     * setTime(editor, 8, 30) leaves the editor showing "08:30", and the short idle lets that
     * result reach it.
     */
    private static void setTime(TimeEditEventActivity editor, int hour, int minute) {
        ConfigTimeDialog time = dialog(editor, ConfigTimeDialog.class);
        TimePicker picker = time.contentView.findViewById(R.id.config_time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        time.contentView.findViewById(R.id.dialog_config_time_save).performClick();
        AppTestSupport.idle(100);
    }

    /**
     * Waits for at least one EDIT_TIMER_CONFIG request, then idles so the request is applied, and
     * returns the "timer:<id>" entry of the conf snapshot; it always reads the "Morning" timer.
     */
    private JsonObject saved() {
        AppTestSupport.await("saved", () -> controller.requestCount(pl.nortara.command.Command.EDIT_TIMER_CONFIG) > 0);
        AppTestSupport.idle(300);
        return controller.snapshot().getAsJsonObject("conf").getAsJsonObject("timer:" + controller.idOf("Morning"));
    }

    /** Taps the editor's days row and drags the weekday picker (a bottom sheet, Monday first) up to show Sunday and Save. */
    private static ChooseWeekdaysDialog weekdays(TimeEditEventActivity editor) {
        AppTestSupport.tap(editor.findViewById(R.id.time_fragment_add_edit_event_weekday_rl));
        ChooseWeekdaysDialog picker = dialog(editor, ChooseWeekdaysDialog.class);
        ((BottomSheetDialog) picker.getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // The pause lets the expanded sheet lay out its rows, so dayRow can find a holder for each
        // of the seven days.
        AppTestSupport.idle(300);
        return picker;
    }

    /**
     * Row 0 is Monday and row 6 is Sunday; a row without a bound holder makes
     * findViewHolderForAdapterPosition return null.
     */
    private static View dayRow(ChooseWeekdaysDialog picker, int row) {
        RecyclerView rows = picker.contentView.findViewById(R.id.dialog_choose_weekdays_list);
        return rows.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The rows whose toggles are on. */
    private static List<Integer> ticked(ChooseWeekdaysDialog picker) {
        List<Integer> on = new ArrayList<>();
        // Checks all seven rows in order; with Monday to Friday on, the result is [0, 1, 2, 3, 4].
        for (int row = 0; row < 7; row++) {
            if (((ToggleButton) dayRow(picker, row).findViewById(R.id.days_toggle_button)).isChecked()) {
                on.add(row);
            }
        }
        return on;
    }

    @Test
    public void weeklyScheduleGetsNewTimeAndSceneSaved() throws Exception {
        TimeEditEventActivity editor = openMorning();
        TimeEditWeeklyEventFragment weekly = (TimeEditWeeklyEventFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The stored time "07:00" appearing shows that the timer's config has been read, so the
        // days text asserted next is the loaded one.
        AppTestSupport.await("config shown", () -> "07:00".equals(weekly.mTimeTv.getText().toString()));
        // Expected texts are built from string resources and joined with ", ", so the checks do
        // not depend on the display language.
        String mon = editor.getString(R.string.checkDateMon);
        String wed = editor.getString(R.string.checkDateWed);
        String sun = editor.getString(R.string.checkDateSun);
        assertEquals(mon + ", " + editor.getString(R.string.checkDateTue) + ", " + wed + ", " + editor.getString(R.string.checkDateThu)
                + ", " + editor.getString(R.string.checkDateFri), weekly.mDateTv.getText().toString());
        ChooseWeekdaysDialog picker = weekdays(editor);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), ticked(picker));
        // Each tap toggles a row: starting from [0..4], rows 1, 3 and 4 go off and 6 goes on,
        // leaving [0, 2, 6], that is Monday, Wednesday and Sunday.
        for (int row : new int[]{1, 3, 4, 6}) {
            AppTestSupport.tap(dayRow(picker, row));
        }
        AppTestSupport.tap(picker.contentView.findViewById(R.id.dialog_choose_weekdays_save));
        AppTestSupport.await("days set", () -> (mon + ", " + wed + ", " + sun).equals(weekly.mDateTv.getText().toString()));

        // Opens the time dialog that setTime then fills in and saves.
        editor.findViewById(R.id.time_fragment_add_edit_event_time_rl).performClick();
        setTime(editor, 8, 30);
        AppTestSupport.await("time set", () -> "08:30".equals(weekly.mTimeTv.getText().toString()));

        // Opens the scene list; picking "Evening" there hands the scene back to the weekly editor.
        editor.findViewById(R.id.time_fragment_add_edit_event_add_device_popup_b).performClick();
        clickInRow(AppTestSupport.awaitActivity(SceneActivity.class), "Evening", R.id.sceneItem);
        AppTestSupport.await("scene set", () -> "Evening".equals(weekly.mSceneTextView.getText().toString()));

        editor.findViewById(R.id.time_fragment_add_edit_event_save_b).performClick();
        JsonObject saved = saved();
        // The weekly editor's save stores type 2, together with the new time and the id of the
        // picked scene.
        assertEquals(2, saved.get("type").getAsInt());
        assertEquals("08:30", saved.getAsJsonObject("conf").get("time").getAsString());
        assertEquals(controller.idOf("Evening"), saved.getAsJsonObject("conf").get("scene").getAsInt());
        // The days are checked in the request sent to the controller: a JSON array of the same
        // zero-based row indices the picker uses.
        assertEquals("[0,2,6]", controller.lastRequest(pl.nortara.command.Command.EDIT_TIMER_CONFIG).getAsJsonObject()
                .getAsJsonObject("conf").get("days").toString());

        // Saving closes the editor, and the wait makes sure it is gone before the same timer is
        // opened again from the list.
        AppTestSupport.await("closed", editor::isDestroyed);
        TimeEditEventActivity again = edit(list, timers, "Morning");
        TimeEditWeeklyEventFragment reopened = (TimeEditWeeklyEventFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("read back", () -> (mon + ", " + wed + ", " + sun).equals(reopened.mDateTv.getText().toString()));
        // The reopened picker ticks the same three rows, so the days survive a save and a reload.
        assertEquals(Arrays.asList(0, 2, 6), ticked(weekdays(again)));
    }

    /**
     * The day is 1-based, so pickDay(editor, 10) scrolls to and clicks adapter position 9; the
     * layout pass after the scroll binds that cell before its holder is looked up.
     */
    private static void pickDay(TimeEditEventActivity editor, int day) {
        DaysPickerDialog days = dialog(editor, DaysPickerDialog.class);
        RecyclerView grid = days.contentView.findViewById(R.id.dialog_days_picker_grid);
        grid.scrollToPosition(day - 1);
        grid.measure(1000, 2000);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(day - 1).itemView.findViewById(R.id.d_day_number).performClick();
        days.contentView.findViewById(R.id.dialog_days_picker_ok).performClick();
        AppTestSupport.idle(100);
    }

    @Test
    public void switchedToMonthlyDaysTheTimerSavesItsDayRange() throws Exception {
        TimeEditEventActivity editor = openMorning();
        // The type row offers the schedule kinds; picking monthly days replaces the weekly
        // fragment in the same container, which the next wait checks.
        editor.findViewById(R.id.time_fragment_weekly_type_rl).performClick();
        pick(editor, R.string.time_edit_event_monthly_days_btn);
        AppTestSupport.await("monthly editor", () -> editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof TimeEditMonthlyDaysEventFragment);
        TimeEditMonthlyDaysEventFragment monthly = (TimeEditMonthlyDaysEventFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        editor.findViewById(R.id.edit_start_date_layout).performClick();
        pickDay(editor, 3);
        editor.findViewById(R.id.edit_end_date_layout).performClick();
        pickDay(editor, 10);
        editor.findViewById(R.id.edit_time_layout).performClick();
        setTime(editor, 7, 30);
        editor.findViewById(R.id.assignment_event).performClick();
        clickInRow(AppTestSupport.awaitActivity(SceneActivity.class), "Evening", R.id.sceneItem);
        // The monthly fragment is checked through its selectedScene field rather than a scene
        // label.
        AppTestSupport.await("scene set", () -> monthly.selectedScene != null);

        editor.findViewById(R.id.save_btn).performClick();
        JsonObject saved = saved();
        // The saved type is 4, and day_start and day_end come from the two pickDay calls, 3 and
        // 10.
        assertEquals(4, saved.get("type").getAsInt());
        JsonObject conf = saved.getAsJsonObject("conf");
        assertEquals(3, conf.get("day_start").getAsInt());
        assertEquals(10, conf.get("day_end").getAsInt());
        assertEquals("07:30", conf.get("time").getAsString());
    }

    @Test
    public void newTimerSavedOnceReopensWithItAndIsSetUpAsAstronomic() throws Exception {
        // saved() is not used here, because it reads only the "Morning" timer.
        controller = AppTestSupport.startController();
        TimeActivity list = AppTestSupport.openFromDesktop(R.id.menu_time, TimeActivity.class);
        TimeFragment timers = (TimeFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("timers", () -> !timers.timers.isEmpty());
        list.findViewById(R.id.time_fragment_add_fab).performClick();
        // Types "Holiday" into the add dialog and presses its save button; the new timer then
        // shows up in the fragment's list.
        enter(dialog(list, AddTimeDialog.class), R.id.edit_text, "Holiday", R.id.add_time_save_button);
        AppTestSupport.await("created", () -> timers.timers.stream().anyMatch(t -> "Holiday".equals(t.getName())));

        TimeEditEventActivity editor = edit(list, timers, "Holiday");
        TimeEditOneTimeEventFragment once = (TimeEditOneTimeEventFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A new timer reads back with the date "00/01/1900", while the date row stays empty, as
        // the next assertion checks.
        AppTestSupport.await("placeholder read", () -> "00/01/1900".equals(once.date));
        assertEquals("", once.mDateTv.getText().toString());
        editor.findViewById(R.id.days_rl).performClick();
        ConfigDateDialog date = dialog(editor, ConfigDateDialog.class);
        ((DatePicker) date.contentView.findViewById(R.id.config_date_picker)).updateDate(2030, 4, 17);
        // DatePicker months are zero-based, so month 4 becomes "05" in the date the reopened
        // editor shows.
        date.contentView.findViewById(R.id.dialog_config_date_save).performClick();
        AppTestSupport.idle(100);
        editor.findViewById(R.id.time_rl).performClick();
        setTime(editor, 9, 15);
        editor.findViewById(R.id.assigned_elements_rl).performClick();
        clickInRow(AppTestSupport.awaitActivity(SceneActivity.class), "Evening", R.id.sceneItem);
        AppTestSupport.await("scene set", () -> "Evening".equals(once.mSceneTextView.getText().toString()));
        editor.findViewById(R.id.save_button).performClick();
        // Exactly one request means this is the first save of the new timer, and the editor must
        // also have closed.
        AppTestSupport.await("saved and closed", () -> controller.requestCount(pl.nortara.command.Command.EDIT_TIMER_CONFIG) == 1 && editor.isDestroyed());

        TimeEditEventActivity again = edit(list, timers, "Holiday");
        TimeEditOneTimeEventFragment reopened = (TimeEditOneTimeEventFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Date, time and scene shown after reopening all come from what the first save stored.
        AppTestSupport.await("read back", () -> "17/05/2030".equals(reopened.mDateTv.getText().toString()));
        assertEquals("09:15", reopened.mTimeTv.getText().toString());
        assertEquals("Evening", reopened.mSceneTextView.getText().toString());

        again.findViewById(R.id.type_rl).performClick();
        // Switching the type to the clock option swaps in the astronomic fragment.
        pick(again, R.string.time_edit_event_clock_btn);
        AppTestSupport.await("astronomic editor", () -> again.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof TimeEditAstronomicEventFragment);
        TimeEditAstronomicEventFragment sun = (TimeEditAstronomicEventFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits for the sunset hour to be filled in, so scenes are assigned only after the
        // fragment has loaded.
        AppTestSupport.await("sun times", () -> sun.mSunsetHourEditText.getText().length() > 0);
        again.findViewById(R.id.scene_at_sunset_assigned_elements_btn).performClick();
        clickInRow(AppTestSupport.awaitActivity(SceneActivity.class), "Evening", R.id.sceneItem);
        again.findViewById(R.id.scene_at_sunrise_assigned_elements_btn).performClick();
        clickInRow(AppTestSupport.awaitActivity(SceneActivity.class), "Evening", R.id.sceneItem);
        // The save button's selected state is the signal that the editor has both scenes.
        AppTestSupport.await("scenes set", () -> sun.mSaveButton.isSelected());
        again.findViewById(R.id.edit_event_save_btn).performClick();
        // A count of 2 means the astronomic save came after the one-time save; the idle gives the
        // controller time to apply it.
        AppTestSupport.await("saved astronomic", () -> controller.requestCount(pl.nortara.command.Command.EDIT_TIMER_CONFIG) == 2);
        AppTestSupport.idle(300);
        JsonObject saved = controller.snapshot().getAsJsonObject("conf").getAsJsonObject("timer:" + controller.idOf("Holiday"));
        // The astronomic save stores type 6, with the picked scene's id under scene_start.
        assertEquals(6, saved.get("type").getAsInt());
        assertEquals(controller.idOf("Evening"), saved.getAsJsonObject("conf").get("scene_start").getAsInt());
    }
}
