/*
 * Exercises the logic functions screen through its UI against the controller, checking the
 * requests it sends and the controller's objects afterwards. setUp opens the screen from the
 * desktop menu and waits until it lists one function. eventRow finds a function's row by id
 * through the adapter and the list view, and editText digs the first text field out of a view
 * tree. The tests create, switch on, rename and delete a standard function, create a temperature
 * controller and set its icon, card and users, and time the return to the screen after the
 * connection drops.
 */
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

    /**
     * Set in setUp for each test and used throughout.
     */
    ControllerStandIn c;
    LogicalActivity activity;
    LogicalFragment screen;

    @Before
    public void setUp() throws Exception {
        c = AppTestSupport.startController();
        activity = AppTestSupport.openFromDesktop(R.id.menu_logical, LogicalActivity.class);
        screen = (LogicalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The function list loads asynchronously, so tests start only once one function is shown.
        await("functions", () -> screen.functions.size() == 1);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** The row of the logic-event function with this id. */
    View eventRow(int id) {
        // Scans from position 0 with no bound, so an id that is not among the adapter's functions
        // ends in an IndexOutOfBoundsException rather than a null.
        int position = 0;
        while (screen.logicalAdapter.functions.get(position).getId() != id) {
            position++;
        }
        // Adapter position equals row position, so the index found picks the row view.
        return rowOf(screen.requireView().findViewById(R.id.listView), position);
    }

    @Test
    public void createActivateRenameAndDeleteFunction() {
        FragmentManager fm = screen.getChildFragmentManager();
        screen.requireView().findViewById(R.id.addLogicalFab).performClick();
        // The standard entry opens the name dialog, which is hosted by the activity's fragment
        // manager rather than the screen's.
        pick(fm, activity.getString(R.string.logic_standard));
        pl.pelvovik.extafreenew.dialogs.AddLogicalDialog add = dialog(activity.getSupportFragmentManager(), pl.pelvovik.extafreenew.dialogs.AddLogicalDialog.class);
        add.nameInput.setText("Alarm");
        add.contentView.findViewById(R.id.add_function_save_button).performClick();
        await("created", () -> screen.functions.size() == 2);
        // After creating the function, the screen starts the editor and passes the new function as
        // the serializable extra logical_event_arg.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogicalEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Alarm", ((LogicalFunction) edit.getSerializableExtra("logical_event_arg")).getName());

        int guard = c.idOf("Night guard");
        // The row's switch sends the activation, and the wait checks the active flag in the
        // controller's state.
        eventRow(guard).findViewById(R.id.item_list_switch).performClick();
        await("activated", () -> c.object(guard).getAsJsonObject("state").get("active").getAsBoolean());

        // The load count is taken before the rename, so the reload that follows can be told apart
        // from earlier loads.
        int loads = c.requestCount(Command.GET_LOGICAL_FUNCTIONS);
        eventRow(guard).findViewById(R.id.item_list_three_dots).performClick();
        pick(fm, activity.getString(R.string.lbl_rename));
        pl.pelvovik.extafreenew.dialogs.EditNameDialog rename = dialog(fm, pl.pelvovik.extafreenew.dialogs.EditNameDialog.class);
        ((EditText) rename.contentView.findViewById(R.id.edit_text)).setText("Day guard");
        rename.contentView.findViewById(R.id.save).performClick();
        await("renamed", () -> "Day guard".equals(c.object(guard).get("alias").getAsString()));
        // the screen reloads the list after a rename
        await("reloaded", () -> c.requestCount(Command.GET_LOGICAL_FUNCTIONS) > loads);
        // Lets the reloaded list rebind its rows before eventRow looks the function up again.
        AppTestSupport.idle(300);

        eventRow(guard).findViewById(R.id.item_list_three_dots).performClick();
        pick(fm, activity.getString(R.string.delete));
        dialog(fm, pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog.class).contentView.findViewById(R.id.yes).performClick();
        // The screen's list must shrink and exactly one delete request must arrive before the
        // request is inspected.
        await("deleted", () -> screen.functions.size() == 1 && c.requestCount(Command.DELETE_LOGICAL_FUNCTION) == 1);
        assertEquals(guard, c.lastRequest(Command.DELETE_LOGICAL_FUNCTION).getAsJsonObject().get("id").getAsInt());
        // The deleted function no longer exists on the controller.
        assertTrue(c.object(guard) == null);
    }

    /**
     * Depth-first search that returns the first EditText in v or its descendants, or null when
     * there is none.
     */
    static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void createTemperatureControllerAndSetItsIconCategoryAndUsers() {
        FragmentManager fm = screen.getChildFragmentManager();
        screen.requireView().findViewById(R.id.addLogicalFab).performClick();
        pick(fm, activity.getString(R.string.algorithm_featuers));
        androidx.appcompat.app.AlertDialog algorithm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Position 2 of the algorithm dialog's list picks the type whose created object the
        // assertion below expects to carry func_type 13.
        algorithm.getListView().performItemClick(null, 2, 2);
        // The dialog's text field is found by walking its window's decor view.
        editText(algorithm.getWindow().getDecorView()).setText("Heating");
        algorithm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The new function appears in the separate tempFunction list, not in functions.
        await("created", () -> screen.tempFunction.size() == 1);
        int heating = c.idOf("Heating");
        assertEquals(13, c.object(heating).get("func_type").getAsInt());

        // Temperature rows are handled through their action button menu, and row 0 is the only
        // one.
        rowOf(screen.requireView().findViewById(R.id.listTemp), 0).findViewById(R.id.action_button).performClick();
        pick(fm, activity.getString(R.string.lbl_select_image));
        unnamed.LogicalIconDialog icons = dialog(fm, unnamed.LogicalIconDialog.class);
        android.widget.GridView grid = icons.contentView.findViewById(R.id.grid_view);
        // Grid position 3 is expected to be stored as icon 3 in the object's state.
        grid.performItemClick(null, 3, 3);
        await("icon", () -> c.object(heating).getAsJsonObject("state").get("icon").getAsInt() == 3);

        rowOf(screen.requireView().findViewById(R.id.listTemp), 0).findViewById(R.id.action_button).performClick();
        pick(fm, activity.getString(R.string.assign_category));
        await("cards", () -> dialog(fm, pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog.class) != null);
        // Row 0 of the card dialog puts the function on the first card listed.
        ScenesListFragmentTest.clickRow(dialog(fm, pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog.class).contentView, R.id.recycler_view, 0);
        // The dialog must also have closed before the next menu is opened.
        await("put on card", () -> c.requestCount(Command.ADD_TO_CATEGORY) == 1
                && dialog(fm, pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog.class) == null);
        assertEquals(heating, c.lastRequest(Command.ADD_TO_CATEGORY).getAsJsonObject().get("id").getAsInt());

        // Two users are added on the controller before the dialog opens, so its list shows them.
        int anna = c.addUser("anna", "secret1", "user");
        int piotr = c.addUser("piotr", "secret1", "user");
        rowOf(screen.requireView().findViewById(R.id.listTemp), 0).findViewById(R.id.action_button).performClick();
        pick(fm, activity.getString(R.string.assign_user));
        await("users", () -> dialog(fm, pl.pelvovik.extafreenew.dialogs.EditConfigDialog.class) != null);
        View users = dialog(fm, pl.pelvovik.extafreenew.dialogs.EditConfigDialog.class).contentView;
        // Rows 1 and 2 of the user dialog are tapped; the expected list holds id 1 and then both
        // new ids in the order they were added.
        ScenesListFragmentTest.tapUsers(users, 1, 2);
        AppTestSupport.tap(users.findViewById(R.id.save_text));
        await("users saved", () -> c.requestCount(Command.ADD_USER_TO_LOGICAL) == 1);
        assertEquals(heating, c.lastRequest(Command.ADD_USER_TO_LOGICAL).getAsJsonObject().get("id").getAsInt());
        // The users are sent as a JSON array and compared as text, so order and formatting both
        // matter.
        assertEquals("[1," + anna + "," + piotr + "]", c.lastRequest(Command.ADD_USER_TO_LOGICAL).getAsJsonObject().get("users").toString());
    }

    /** Coming back to the list while the connection is down does not hold the main thread (about 1.1 s before). */
    @Test
    public void resumingWithoutConnectionDoesNotFreezeTheScreen() {
        // Opening Night guard's editor puts the list screen in the background.
        eventRow(c.idOf("Night guard")).findViewById(R.id.item_list_three_dots).performClick();
        pick(screen.getChildFragmentManager(), activity.getString(R.string.edit_logic));
        LogicalEditActivity edit = AppTestSupport.awaitActivity(LogicalEditActivity.class);
        // Drops the shared connection while the editor is on top, so the list resumes without one.
        unnamed.ConnectionState.getInstance().disconnect(); // the connection drops meanwhile
        await("disconnected", () -> !unnamed.ConnectionState.getInstance().isReady());
        // Finishing the editor brings the list screen back and makes it resume.
        edit.finish();
        long start = System.currentTimeMillis();
        await("back on the list", () -> screen.isResumed());
        // The return must complete within one second of wall-clock time.
        assertTrue(System.currentTimeMillis() - start < 1000);
    }
}
