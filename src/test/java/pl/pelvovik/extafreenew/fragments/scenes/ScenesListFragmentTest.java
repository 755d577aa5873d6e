/*
 * Tests ScenesListFragment in SceneActivity and provides static helpers that the other scene tests
 * reuse. dialog finds a fragment by type in a tree of fragment managers, pick clicks an
 * action-menu entry by label, and rowOf lays out a RecyclerView and returns one row. clickRow and
 * tapUsers click rows in dialogs, and login logs in without opening the desktop. Before each test,
 * setUp starts the controller, opens SceneActivity from the desktop and waits for its single
 * scene. The tests cover creating, renaming, copying and deleting scenes, card and user
 * assignment, running a scene, and sending a dragged order.
 */
package pl.pelvovik.extafreenew.fragments.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.pelvovik.extafreenew.AppTestSupport.await;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.TransmitterTestSupport;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import standin.ControllerStandIn;
import unnamed.AppSettings;

/** Jobs 25 and 27: the scene list of SceneActivity against the stand-in controller. */
@RunWith(RobolectricTestRunner.class)
public class ScenesListFragmentTest {

    /**
     * Assigned in setUp before every test and read by the tests and row helpers.
     */
    ControllerStandIn c;
    SceneActivity activity;
    ScenesListFragment list;

    @Before
    public void setUp() throws Exception {
        c = AppTestSupport.startController();
        activity = AppTestSupport.openFromDesktop(R.id.menu_scenes, SceneActivity.class);
        list = (ScenesListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The controller holds exactly one scene, "Evening", at the start of every test.
        await("scenes", () -> list.scenes.size() == 1);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Logs in as the app does at start, without opening the desktop. */
    public static void login() {
        AppTestSupport.launch(LoginSplashActivity.class);
        // Waits up to 15000 ms, passed explicitly, for AppSettings to report a login; no activity
        // start is checked.
        await("logged in", () -> AppSettings.getInstance().isLoggedIn(), 15000);
    }

    /** The dialog of the given type shown by the fragment manager (or its children). */
    public static <T extends Fragment> T dialog(FragmentManager fm, Class<T> type) {
        // Searches depth-first: each fragment is checked before its own children, and the first
        // match in list order wins; null when nothing matches anywhere.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched below, because getChildFragmentManager throws on a
            // fragment not attached to a host.
            T child = f.isAdded() ? dialog(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Picks the menu entry with this label in the open action menu. */
    public static void pick(FragmentManager fm, String label) {
        // Lets the menu appear first; if no ActionDialog is found, menu is null and the next line
        // throws.
        AppTestSupport.idle(50);
        unnamed.ActionDialog menu = dialog(fm, unnamed.ActionDialog.class);
        LinearLayout items = menu.contentView.findViewById(R.id.actions_container);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.action_title);
            // Rows without an action_title view are skipped, and the label must match exactly,
            // case included.
            if (title != null && title.getText().toString().equals(label)) {
                View row = items.getChildAt(i);
                row.performClick();
                AppTestSupport.idle(50);
                return;
            }
        }
        // Reached only when no row matches, so a changed label fails the test with that label in
        // the message.
        throw new AssertionError("no menu entry " + label);
    }

    /** Lays the list out (dialogs are not laid out by Robolectric) and returns the row's view. */
    public static View rowOf(RecyclerView rv, int position) {
        // Falls back to 1080 px when the list has no width yet, as happens inside dialogs.
        int width = rv.getWidth() > 0 ? rv.getWidth() : 1080; // as wide as the screen gives it, as tall as all rows
        // A fixed 20000 px height lets every row be bound at once, so any position, not only the
        // visible ones, gets a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + width, rv.getTop() + 20000);
        // Throws NullPointerException if the position has no view holder, for example when it is
        // past the adapter's item count.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    View row(int position) {
        return rowOf(list.requireView().findViewById(R.id.scenesList), position);
    }

    String name(int i) {
        // Reads the name from the fragment's own list, not from the controller.
        return ((pl.nortara.model.scene.Scene) list.scenes.get(i)).getName();
    }

    @Test
    public void createRenameCopyAndDeleteScenes() {
        assertEquals("Evening", name(0));
        FragmentManager fm = activity.getSupportFragmentManager();

        // The floating button opens AddSceneDialog in the activity's fragment manager, while the
        // row menus open under the list fragment.
        list.requireView().findViewById(R.id.scenesFab).performClick();
        AppTestSupport.idle(50);
        pl.pelvovik.extafreenew.dialogs.AddSceneDialog add = dialog(fm, pl.pelvovik.extafreenew.dialogs.AddSceneDialog.class);
        add.nameInput.setText("Night");
        add.contentView.findViewById(R.id.add_scene_save_button).performClick();
        await("created", () -> list.scenes.size() == 2);
        // The new scene is stored on the controller with its name as alias.
        assertEquals("Night", c.object(c.idOf("Night")).get("alias").getAsString());

        row(0).findViewById(R.id.sceneThreeDots).performClick();
        pick(list.getChildFragmentManager(), activity.getString(R.string.lbl_rename));
        pl.pelvovik.extafreenew.dialogs.EditNameDialog rename = dialog(fm, pl.pelvovik.extafreenew.dialogs.EditNameDialog.class);
        ((EditText) rename.contentView.findViewById(R.id.edit_text)).setText("Late evening");
        rename.contentView.findViewById(R.id.save).performClick();
        // The renamed scene stays at index 0.
        await("renamed", () -> "Late evening".equals(name(0)));

        row(0).findViewById(R.id.sceneThreeDots).performClick();
        pick(list.getChildFragmentManager(), activity.getString(R.string.scene_menu_copy));
        pl.pelvovik.extafreenew.dialogs.CopySceneDialog copy = dialog(fm, pl.pelvovik.extafreenew.dialogs.CopySceneDialog.class);
        ((EditText) copy.contentView.findViewById(R.id.edit_text)).setText("Evening 2");
        copy.contentView.findViewById(R.id.btn_save).performClick();
        await("copied", () -> list.scenes.size() == 3);
        // The copy carries the same two elements as "Evening".
        assertEquals(2, c.object(c.idOf("Evening 2")).getAsJsonObject("state").get("elements").getAsInt());

        row(1).findViewById(R.id.sceneThreeDots).performClick();
        pick(list.getChildFragmentManager(), activity.getString(R.string.delete));
        // Deletion takes two steps: the menu entry, then "yes" in the confirmation dialog.
        dialog(fm, pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog.class).contentView.findViewById(R.id.yes).performClick();
        await("deleted", () -> list.scenes.size() == 2);
        // The list goes from three scenes to two, and exactly one REMOVE_SCENE is sent.
        assertTrue(c.requestCount(Command.REMOVE_SCENE) == 1);
    }

    /** Lays out the list of a list dialog and clicks its row. */
    public static void clickRow(View dialogView, int listId, int position) {
        // rowOf lays the list out first, since Robolectric does not lay out dialogs.
        rowOf(dialogView.findViewById(listId), position).performClick();
        AppTestSupport.idle(50);
    }

    /** Taps these rows of a users dialog (the seed's admin and two added users) and checks that their marks show them chosen. */
    public static void tapUsers(View dialogView, int... positions) {
        RecyclerView rows = dialogView.findViewById(R.id.users_list);
        for (int p : positions) {
            // The row count of 3 passed to row covers the admin plus the two added users.
            AppTestSupport.tap(TransmitterTestSupport.row(rows, 3, p));
            // The row is fetched again after the tap, and its checkbox must now be selected.
            assertTrue(TransmitterTestSupport.row(rows, 3, p).findViewById(R.id.user_checkbox).isSelected());
        }
    }

    @Test
    public void putSceneOnCardAndChooseItsUsers() throws Exception {
        FragmentManager fm = list.getChildFragmentManager();
        int evening = c.idOf("Evening");
        row(0).findViewById(R.id.sceneThreeDots).performClick();
        pick(fm, activity.getString(R.string.assign_category));
        // Chooses the first category in the dialog; the ADD_TO_CATEGORY request must carry the
        // scene's id.
        clickRow(dialog(fm, pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog.class).contentView, R.id.recycler_view, 0);
        await("put on card", () -> c.requestCount(Command.ADD_TO_CATEGORY) == 1);
        assertEquals(evening, c.lastRequest(Command.ADD_TO_CATEGORY).getAsJsonObject().get("id").getAsInt());
        // Waits for the category dialog to close so that the users dialog looked up next is not
        // confused with it.
        await("category dialog closed", () -> dialog(fm, pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog.class) == null);

        // Users are added on the controller after setUp; their returned ids build the expected
        // users list.
        int anna = c.addUser("anna", "secret1", "user");
        int piotr = c.addUser("piotr", "secret1", "user");
        row(0).findViewById(R.id.sceneThreeDots).performClick();
        pick(fm, activity.getString(R.string.assign_user));
        await("users dialog", () -> dialog(fm, pl.pelvovik.extafreenew.dialogs.EditConfigDialog.class) != null);
        pl.pelvovik.extafreenew.dialogs.EditConfigDialog users = dialog(fm, pl.pelvovik.extafreenew.dialogs.EditConfigDialog.class);
        // Only rows 1 and 2 are tapped, yet the body starts with 1, so the admin is sent without
        // being tapped: with anna as 2 and piotr as 3 it reads "[1,2,3]".
        tapUsers(users.contentView, 1, 2);
        AppTestSupport.tap(users.contentView.findViewById(R.id.save_text));
        await("users saved", () -> c.requestCount(Command.ADD_USER_TO_SCENE) == 1);
        assertEquals("[1," + anna + "," + piotr + "]", c.lastRequest(Command.ADD_USER_TO_SCENE).getAsJsonObject().get("users").toString());
    }

    @Test
    public void runSceneAndFollowItsState() {
        pl.nortara.model.scene.Scene evening = (pl.nortara.model.scene.Scene) list.scenes.get(0);
        // Clicking the row's sceneStop view runs the idle scene: it reports running, the scene_run
        // toast shows, and channel 1 of the kitchen device gets power 1.
        row(0).findViewById(R.id.sceneStop).performClick();
        await("scene running", evening::isRunning);
        assertEquals(activity.getString(R.string.scene_run), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, c.deviceState(c.idOf("ROP-22 Kitchen"), 1).get("power").getAsInt());
        // Waits up to 5000 ms for the scene to end on its own.
        await("scene done", () -> !evening.isRunning(), 5000);
    }

    @Test
    public void draggedSceneOrderIsSent() {
        list.requireView().findViewById(R.id.scenesFab).performClick();
        AppTestSupport.idle(50);
        pl.pelvovik.extafreenew.dialogs.AddSceneDialog add = dialog(activity.getSupportFragmentManager(), pl.pelvovik.extafreenew.dialogs.AddSceneDialog.class);
        add.nameInput.setText("Night");
        add.contentView.findViewById(R.id.add_scene_save_button).performClick();
        await("created", () -> list.scenes.size() == 2);
        // the drag as ItemTouchHelper reports it, then the finger is lifted
        list.adapter.onMove(1, 0);
        View rows = list.requireView().findViewById(R.id.scenesList);
        // The order is awaited only after this lifted finger, which ends the drag.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        await("order sent", () -> c.requestCount(Command.REORDER_SCENES_LIST) == 1);
        // The order is sent as an array of scene ids in their new order, with "Night" first.
        assertEquals("[" + c.idOf("Night") + "," + c.idOf("Evening") + "]",
                c.lastRequest(Command.REORDER_SCENES_LIST).getAsJsonObject().get("order").toString());
    }
}
