/*
 * Drives the time-condition screen of a logic function and checks what the save sends to the
 * controller and what the controller then stores. The screen is reached either from the function
 * list's menu or from a card's element menu, and both paths end in savesHours. savesHours sets an
 * hours range, switches the condition on and saves. pickTime opens the time dialog for one field,
 * sets the hour and minute and saves them. A further test switches the condition type to
 * astronomical and checks the day/night choice shown.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.pelvovik.extafreenew.AppTestSupport.await;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.dialog;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.pick;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.rowOf;

import android.widget.TimePicker;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.V6Steps;
import pl.pelvovik.extafreenew.activities.desktop.DesktopConfigurationActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalTimeConditionActivity;
import pl.pelvovik.extafreenew.dialogs.ConfigDayNightDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import standin.ControllerStandIn;

/** Job 31: the time condition of a logic function (LogicalTimeConditionActivity from the function's menu). */
@RunWith(RobolectricTestRunner.class)
public class LogicalTimeConditionTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Clicking the field opens ConfigTimeDialog in the fragment's child manager; the hour and
     * minute are set on its picker and then committed with the dialog's save button.
     */
    static void pickTime(BaseLogicalTimeConditionFragment screen, int field, int hour, int minute) {
        screen.requireView().findViewById(field).performClick();
        await("time picker", () -> dialog(screen.getChildFragmentManager(), ConfigTimeDialog.class) != null);
        ConfigTimeDialog time = dialog(screen.getChildFragmentManager(), ConfigTimeDialog.class);
        TimePicker picker = time.contentView.findViewById(R.id.config_time_picker);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        time.contentView.findViewById(R.id.dialog_config_time_save).performClick();
        // A short idle lets the chosen time reach the screen before the next field is picked.
        AppTestSupport.idle(50);
    }

    @Test
    public void hoursConditionIsSaved() throws Exception {
        ControllerStandIn c = AppTestSupport.startController();
        LogicalActivity logical = AppTestSupport.openFromDesktop(R.id.menu_logical, LogicalActivity.class);
        LogicalFragment list = (LogicalFragment) logical.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("functions", () -> list.functions.size() == 1);
        rowOf(list.requireView().findViewById(R.id.listView), 0).findViewById(R.id.item_list_three_dots).performClick();
        // The change_picture entry of the function's menu is the one that opens the time-condition
        // activity.
        pick(list.getChildFragmentManager(), logical.getString(R.string.change_picture));

        savesHours(c, AppTestSupport.awaitActivity(LogicalTimeConditionActivity.class));
    }

    /** On a card (Configuration, "Living room") the function's menu entry opens the same screen. */
    @Test
    public void cardMenuOpensTheConditionAndSavesIt() throws Exception {
        ControllerStandIn c = AppTestSupport.startController();
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentConfiguration);
        DesktopConfigurationActivity configuration = AppTestSupport.awaitActivity(DesktopConfigurationActivity.class);
        // Opens the Living room card, then the icon of the Night guard element in it, whose menu
        // offers the same entry.
        V6Steps.clickText(configuration, "Living room");
        V6Steps.clickInRow(configuration, "Night guard", R.id.icon);
        V6Steps.pick(configuration, R.string.house_elements_action_item);
        savesHours(c, AppTestSupport.awaitActivity(LogicalTimeConditionActivity.class));
    }

    /** Sets 07:30-22:00 on the hours condition of "Night guard", switches it on and saves. */
    static void savesHours(ControllerStandIn c, LogicalTimeConditionActivity activity) {
        // Waits for a time-range fragment whose first argument is false; only such an instance is
        // filled in.
        await("condition screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof LogicalTimeConditionTimeRangeFragment
                && !((LogicalTimeConditionTimeRangeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getArguments().getBoolean("first"));
        LogicalTimeConditionTimeRangeFragment hours = (LogicalTimeConditionTimeRangeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        pickTime(hours, R.id.time_condition_hour_start_value_tv, 7, 30);
        pickTime(hours, R.id.time_condition_hour_stop_value_tv, 22, 0);
        // The switch turns the condition on, and the saved active flag and the object's
        // time_condition_active are expected to follow it.
        hours.requireView().findViewById(R.id.switch_io_conditions_time_condition).performClick();
        hours.requireView().findViewById(R.id.time_settings_save_btn).performClick();

        // Exactly one edit request is expected.
        await("saved", () -> c.requestCount(Command.EDIT_TIME_CONDITION) == 1);
        JsonObject saved = c.lastRequest(Command.EDIT_TIME_CONDITION).getAsJsonObject().getAsJsonObject("object");
        // All four fields are joined into one string so that one assertion checks them: start
        // 07:30, stop 22:00, type 1 and active true.
        assertEquals("07:30-22:00 type 1 active true", saved.get("start").getAsString() + "-" + saved.get("stop").getAsString()
                + " type " + saved.get("type").getAsInt() + " active " + saved.get("active").getAsBoolean());
        // Saving closes the activity.
        await("closed", activity::isFinishing);
        // Night guard's object on the controller then reports the time condition as active.
        assertTrue(c.object(c.idOf("Night guard")).getAsJsonObject("state").get("time_condition_active").getAsBoolean());
    }

    /** Switching the condition to astronomical and choosing night in the day/night dialog shows "Night". */
    @Test
    public void astronomicalConditionShowsTheChosenNight() throws Exception {
        AppTestSupport.startController();
        LogicalActivity logical = AppTestSupport.openFromDesktop(R.id.menu_logical, LogicalActivity.class);
        LogicalFragment list = (LogicalFragment) logical.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("functions", () -> list.functions.size() == 1);
        rowOf(list.requireView().findViewById(R.id.listView), 0).findViewById(R.id.item_list_three_dots).performClick();
        pick(list.getChildFragmentManager(), logical.getString(R.string.change_picture));
        LogicalTimeConditionActivity activity = AppTestSupport.awaitActivity(LogicalTimeConditionActivity.class);
        await("condition screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof LogicalTimeConditionTimeRangeFragment);
        // The type button opens a choice menu in the current fragment's child manager.
        AppTestSupport.tap(activity.findViewById(R.id.time_settings_type_btn));
        pick(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager(),
                activity.getString(R.string.io_configuration_astro));
        // The fragment is replaced by the astronomical one, and its view must also exist before it
        // is tapped.
        await("astronomical", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LogicalTimeConditionAstronomicalFragment
                && activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView() != null);
        LogicalTimeConditionAstronomicalFragment sun = (LogicalTimeConditionAstronomicalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.tap(sun.requireView().findViewById(R.id.time_condition_day_night_layout));
        ConfigDayNightDialog dayNight = dialog(sun.getChildFragmentManager(), ConfigDayNightDialog.class);
        // Row 1 of the day/night list is the night choice, as the final assertion shows.
        rowOf(dayNight.contentView.findViewById(R.id.choose_days_list), 1).findViewById(R.id.dayButton).performClick();
        AppTestSupport.tap(dayNight.contentView.findViewById(R.id.choose_days_save));
        // The choice appears in time_condition_day_night_tv as the night string.
        assertEquals(activity.getString(R.string.night), ((android.widget.TextView) sun.requireView().findViewById(R.id.time_condition_day_night_tv)).getText().toString());
    }
}
