package pl.pelvovik.extafreenew.fragments.logical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.pelvovik.extafreenew.AppTestSupport.await;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.dialog;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.pick;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.rowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.model.logical.LogicalFunction;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.logical.LogicalActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalEditActivity;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest;
import standin.ControllerStandIn;

import static org.robolectric.Shadows.shadowOf;

/** Job 29: the logic functions screen (LogicalActivity) against the stand-in controller. */
@RunWith(RobolectricTestRunner.class)
public class LogicalFragmentTest {

    ControllerStandIn c;
    LogicalActivity activity;
    LogicalFragment screen;

    @Before
    public void setUp() throws Exception {
        c = AppTestSupport.startController();
        ScenesListFragmentTest.login();
        activity = AppTestSupport.launch(LogicalActivity.class);
        screen = (LogicalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("functions", () -> screen.functions.size() == 1);
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
        java.lang.reflect.Field f = unnamed.ConnectionState.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The row of the logic-event function with this id. */
    View eventRow(int id) {
        int position = 0;
        while (screen.logicalAdapter.functions.get(position).getId() != id) {
            position++;
        }
        return rowOf(screen.requireView().findViewById(R.id.listView), position);
    }

    @Test
    public void createActivateRenameAndDeleteFunction() {
        FragmentManager fm = screen.getChildFragmentManager();
        screen.requireView().findViewById(R.id.addLogicalFab).performClick();
        pick(fm, activity.getString(R.string.logic_standard));
        pl.pelvovik.extafreenew.dialogs.AddLogicalDialog add = dialog(activity.getSupportFragmentManager(), pl.pelvovik.extafreenew.dialogs.AddLogicalDialog.class);
        add.nameInput.setText("Alarm");
        add.contentView.findViewById(R.id.add_function_save_button).performClick();
        await("created", () -> screen.functions.size() == 2);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogicalEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Alarm", ((LogicalFunction) edit.getSerializableExtra("logical_event_arg")).getName());

        int guard = c.idOf("Night guard");
        eventRow(guard).findViewById(R.id.item_list_switch).performClick();
        await("activated", () -> c.object(guard).getAsJsonObject("state").get("active").getAsBoolean());

        int loads = c.requestCount(Command.GET_LOGICAL_FUNCTIONS);
        eventRow(guard).findViewById(R.id.item_list_three_dots).performClick();
        pick(fm, activity.getString(R.string.lbl_rename));
        pl.pelvovik.extafreenew.dialogs.EditNameDialog rename = dialog(fm, pl.pelvovik.extafreenew.dialogs.EditNameDialog.class);
        ((EditText) rename.contentView.findViewById(R.id.edit_text)).setText("Day guard");
        rename.contentView.findViewById(R.id.save).performClick();
        await("renamed", () -> "Day guard".equals(c.object(guard).get("alias").getAsString()));
        // the screen reloads the list after a rename
        await("reloaded", () -> c.requestCount(Command.GET_LOGICAL_FUNCTIONS) > loads);
        AppTestSupport.idle(300);

        eventRow(guard).findViewById(R.id.item_list_three_dots).performClick();
        pick(fm, activity.getString(R.string.delete));
        dialog(fm, pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog.class).contentView.findViewById(R.id.yes).performClick();
        await("deleted", () -> screen.functions.size() == 1 && c.requestCount(Command.DELETE_LOGICAL_FUNCTION) == 1);
        assertEquals(guard, c.lastRequest(Command.DELETE_LOGICAL_FUNCTION).getAsJsonObject().get("id").getAsInt());
        assertTrue(c.object(guard) == null);
    }
}
