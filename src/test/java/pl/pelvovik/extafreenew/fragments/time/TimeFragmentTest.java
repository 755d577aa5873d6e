/*
 * Robolectric test of the timer list screen against the controller started by AppTestSupport.
 * setUp logs in, opens the list from the desktop menu and waits for the timers to load. The single
 * test then creates, enables, renames and deletes one timer through the list's buttons and row
 * menu, and checks the controller's object for that id after each step. shown and row find a timer
 * or its row by name in the fragment's current list.
 */
package pl.pelvovik.extafreenew.fragments.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.model.timer.Timer;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.time.TimeActivity;
import pl.pelvovik.extafreenew.dialogs.AddTimeDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import standin.ControllerStandIn;

import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.enter;
import static pl.pelvovik.extafreenew.V6Steps.pick;

/** Job 33: the timer list, and creating, enabling, renaming and deleting a timer. */
@RunWith(RobolectricTestRunner.class)
public class TimeFragmentTest {

    private ControllerStandIn controller;
    private TimeActivity activity;
    private TimeFragment fragment;

    @Before
    public void setUp() throws Exception {
        controller = AppTestSupport.startController();
        activity = AppTestSupport.openFromDesktop(R.id.menu_time, TimeActivity.class);
        fragment = (TimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The list loads asynchronously, and the tests look timers up in it, so setUp waits until
        // it is non-empty.
        AppTestSupport.await("timers", () -> !fragment.timers.isEmpty());
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Returns null when no timer has that name, which the deletion check relies on.
     */
    private Timer shown(String name) {
        for (Timer t : fragment.timers) {
            if (name.equals(t.getName())) {
                return t;
            }
        }
        return null;
    }

    private RecyclerView.ViewHolder row(String name) {
        // A fixed layout pass makes the RecyclerView bind its rows before a holder is looked up by
        // list index.
        fragment.mTimeList.measure(1000, 2000);
        fragment.mTimeList.layout(0, 0, 1000, 2000);
        return fragment.mTimeList.findViewHolderForAdapterPosition(fragment.timers.indexOf(shown(name)));
    }

    @Test
    public void timersAreListedCreatedEnabledRenamedAndDeleted() {
        assertTrue(shown("Morning") != null);

        activity.findViewById(R.id.time_fragment_add_fab).performClick();
        enter(dialog(activity, AddTimeDialog.class), R.id.edit_text, "Noon", R.id.add_time_save_button);
        AppTestSupport.await("created", () -> shown("Noon") != null);
        // The id taken from the list is the key the test uses to read the same timer from the
        // controller.
        int id = shown("Noon").getId();
        assertEquals("Noon", controller.object(id).get("alias").getAsString());

        JsonObject state = controller.object(id).getAsJsonObject("state");
        // The state is recorded before the click and the wait looks for it to flip, so the check
        // holds whether the new timer starts running or not.
        boolean running = state.get("running").getAsBoolean();
        row("Noon").itemView.findViewById(R.id.enabled_switch).performClick();
        AppTestSupport.await("enabled", () -> controller.object(id).getAsJsonObject("state").get("running").getAsBoolean() != running);

        row("Noon").itemView.findViewById(R.id.time_event_three_dots).performClick();
        pick(activity, R.string.device_dialog_change_name);
        enter(dialog(activity, EditNameDialog.class), R.id.edit_text, "Night", R.id.save);
        AppTestSupport.await("renamed", () -> shown("Night") != null);
        assertEquals("Night", controller.object(id).get("alias").getAsString());

        row("Night").itemView.findViewById(R.id.time_event_three_dots).performClick();
        pick(activity, R.string.device_fragment_change_events_delete);
        dialog(activity, EditObjectDeleteDialog.class).contentView.findViewById(R.id.yes).performClick();
        AppTestSupport.await("deleted", () -> shown("Night") == null);
        // After deletion the controller no longer returns an object for the id.
        assertEquals(null, controller.object(id));
    }
}
