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
import pl.pelvovik.extafreenew.activities.logical.LogicalActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalTimeConditionActivity;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import standin.ControllerStandIn;

/** Job 31: the time condition of a logic function (LogicalTimeConditionActivity from the function's menu). */
@RunWith(RobolectricTestRunner.class)
public class LogicalTimeConditionTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    static void pickTime(BaseLogicalTimeConditionFragment screen, int field, int hour, int minute) {
        screen.requireView().findViewById(field).performClick();
        await("time picker", () -> dialog(screen.getChildFragmentManager(), ConfigTimeDialog.class) != null);
        ConfigTimeDialog time = dialog(screen.getChildFragmentManager(), ConfigTimeDialog.class);
        TimePicker picker = time.contentView.findViewById(R.id.config_time_picker);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        time.contentView.findViewById(R.id.dialog_config_time_save).performClick();
        AppTestSupport.idle(50);
    }

    @Test
    public void hoursConditionIsSaved() throws Exception {
        ControllerStandIn c = AppTestSupport.startController();
        LogicalActivity logical = AppTestSupport.openFromDesktop(R.id.menu_logical, LogicalActivity.class);
        LogicalFragment list = (LogicalFragment) logical.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("functions", () -> list.functions.size() == 1);
        rowOf(list.requireView().findViewById(R.id.listView), 0).findViewById(R.id.item_list_three_dots).performClick();
        pick(list.getChildFragmentManager(), logical.getString(R.string.change_picture));

        LogicalTimeConditionActivity activity = AppTestSupport.awaitActivity(LogicalTimeConditionActivity.class);
        await("condition screen", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof LogicalTimeConditionTimeRangeFragment
                && !((LogicalTimeConditionTimeRangeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getArguments().getBoolean("first"));
        LogicalTimeConditionTimeRangeFragment hours = (LogicalTimeConditionTimeRangeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        pickTime(hours, R.id.time_condition_hour_start_value_tv, 7, 30);
        pickTime(hours, R.id.time_condition_hour_stop_value_tv, 22, 0);
        hours.requireView().findViewById(R.id.switch_io_conditions_time_condition).performClick();
        hours.requireView().findViewById(R.id.time_settings_save_btn).performClick();

        await("saved", () -> c.requestCount(Command.EDIT_TIME_CONDITION) == 1);
        JsonObject saved = c.lastRequest(Command.EDIT_TIME_CONDITION).getAsJsonObject().getAsJsonObject("object");
        assertEquals("07:30-22:00 type 1 active true", saved.get("start").getAsString() + "-" + saved.get("stop").getAsString()
                + " type " + saved.get("type").getAsInt() + " active " + saved.get("active").getAsBoolean());
        await("closed", activity::isFinishing);
        assertTrue(c.object(c.idOf("Night guard")).getAsJsonObject("state").get("time_condition_active").getAsBoolean());
    }
}
