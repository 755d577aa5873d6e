package pl.pelvovik.extafreenew.fragments.time;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.V6Steps.clickText;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.pick;

import android.widget.TimePicker;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.activities.time.TimeActivity;
import pl.pelvovik.extafreenew.activities.time.TimeEditEventActivity;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import standin.ControllerStandIn;

/** Job 34: a timer's schedule and its scene, edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class TimeEditEventTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void weeklyScheduleGetsNewTimeAndSceneSaved() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        AppTestSupport.loginLan();
        TimeActivity list = AppTestSupport.launch(TimeActivity.class);
        TimeFragment timers = (TimeFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("timers", () -> !timers.timers.isEmpty());
        timers.mTimeList.measure(1000, 2000);
        timers.mTimeList.layout(0, 0, 1000, 2000);
        timers.mTimeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time_event_three_dots).performClick();
        pick(list, R.string.device_fragment_change_events_edit);

        TimeEditEventActivity editor = AppTestSupport.awaitActivity(TimeEditEventActivity.class);
        TimeEditWeeklyEventFragment weekly = (TimeEditWeeklyEventFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("config shown", () -> "07:00".equals(weekly.mTimeTv.getText().toString()));
        assertEquals(5, weekly.weekdays.size());

        editor.findViewById(R.id.time_fragment_add_edit_event_time_rl).performClick();
        ConfigTimeDialog time = dialog(editor, ConfigTimeDialog.class);
        TimePicker picker = time.contentView.findViewById(R.id.config_time_picker);
        picker.setHour(8);
        picker.setMinute(30);
        time.contentView.findViewById(R.id.dialog_config_time_save).performClick();
        AppTestSupport.await("time set", () -> "08:30".equals(weekly.mTimeTv.getText().toString()));

        editor.findViewById(R.id.time_fragment_add_edit_event_add_device_popup_b).performClick();
        clickText(AppTestSupport.awaitActivity(SceneActivity.class), "Evening");
        AppTestSupport.await("scene set", () -> "Evening".equals(weekly.mSceneTextView.getText().toString()));

        editor.findViewById(R.id.time_fragment_add_edit_event_save_b).performClick();
        int id = controller.idOf("Morning");
        AppTestSupport.await("saved", () -> controller.requestCount(pl.nortara.command.Command.EDIT_TIMER_CONFIG) > 0);
        AppTestSupport.idle(300);
        JsonObject saved = controller.snapshot().getAsJsonObject("conf").getAsJsonObject("timer:" + id);
        assertEquals(2, saved.get("type").getAsInt());
        assertEquals("08:30", saved.getAsJsonObject("conf").get("time").getAsString());
        assertEquals(controller.idOf("Evening"), saved.getAsJsonObject("conf").get("scene").getAsInt());
        assertEquals(5, saved.getAsJsonObject("conf").getAsJsonArray("days").size());
    }
}
