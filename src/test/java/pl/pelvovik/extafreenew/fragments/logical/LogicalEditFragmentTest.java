/*
 * Drives the logic-function editor, which opens from the function list's menu. Each test adds a
 * sensor condition on the conditions page and may add or remove a scene result on the results
 * page, then checks what the save sends to the controller. page finds one of the editor's tab
 * fragments among its child fragments. choose taps a part of the first condition row and picks an
 * option from the dialog that opens. openEditorWithSensorCondition fills c, activity, edit and
 * conditions, which addSceneResult and the tests use afterwards, so every test calls it first.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.pelvovik.extafreenew.AppTestSupport.await;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.clickRow;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.dialog;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.pick;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.rowOf;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.logical.LogicalActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalEditActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragment;
import standin.ControllerStandIn;
import unnamed.AddDeviceDialog;

/** Job 30: a logic function's conditions and results (LogicalEditActivity from the function's menu). */
@RunWith(RobolectricTestRunner.class)
public class LogicalEditFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Returns the first child fragment of the editor that is an instance of type. The editor's
     * pages are its child fragments, so this reaches a tab's fragment without going through the
     * pager.
     */
    static <T extends Fragment> T page(LogicalEditFragment edit, Class<T> type) {
        for (Fragment f : edit.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing with the type's name makes a missing page plain at once, instead of surfacing
        // later as a null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a part of the first condition row and picks a choice in the dialog it opens. */
    static void choose(LogicalEditConditionFragment conditions, int part, int choice) {
        AppTestSupport.tap(rowOf(conditions.requireView().findViewById(R.id.list_view), 0).findViewById(part));
        // The choice dialog opens asynchronously, so the test waits for it before clicking its
        // list.
        await("choices", () -> dialog(conditions.getChildFragmentManager(), unnamed.LogicalConditionEditDialog.class) != null);
        clickRow(dialog(conditions.getChildFragmentManager(), unnamed.LogicalConditionEditDialog.class).contentView, R.id.recycler_view, choice);
        // Waiting for the dialog to close makes sure the choice is applied before the next step
        // touches the row.
        await("chosen", () -> dialog(conditions.getChildFragmentManager(), unnamed.LogicalConditionEditDialog.class) == null);
    }

    /**
     * Set by openEditorWithSensorCondition and shared by the helpers and tests.
     */
    ControllerStandIn c;
    LogicalEditActivity activity;
    LogicalEditFragment edit;
    LogicalEditConditionFragment conditions;

    /** Opens the editor of "Night guard" from its menu and adds the condition "Hall temperature > 22", closing the list. */
    void openEditorWithSensorCondition() throws Exception {
        c = AppTestSupport.startController();
        LogicalActivity logical = AppTestSupport.openFromDesktop(R.id.menu_logical, LogicalActivity.class);
        LogicalFragment list = (LogicalFragment) logical.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The list holds one function, so row 0 is the one whose menu is opened.
        await("functions", () -> list.functions.size() == 1);
        rowOf(list.requireView().findViewById(R.id.listView), 0).findViewById(R.id.item_list_three_dots).performClick();
        pick(list.getChildFragmentManager(), logical.getString(R.string.edit_logic));

        activity = AppTestSupport.awaitActivity(LogicalEditActivity.class);
        edit = (LogicalEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        conditions = page(edit, LogicalEditConditionFragment.class);
        // Waits until the editor has requested the function's config before anything is edited.
        await("config", () -> c.requestCount(Command.GET_LOGICAL_FUNCTION_CONFIG) >= 1);
        conditions.requireView().findViewById(R.id.fab).performClick();
        // The menu entry is matched by the text of a raw string resource id.
        pick(conditions.getChildFragmentManager(), activity.getString(2132017584));
        await("sensors", () -> dialog(conditions.getChildFragmentManager(), AddDeviceDialog.class) != null);
        // Row 0 of the device list is the sensor whose id the save test later expects, the one of
        // RCT-21 Hall.
        clickRow(dialog(conditions.getChildFragmentManager(), AddDeviceDialog.class).contentView, R.id.recycler_view, 0);
        await("condition", () -> conditions.elements.size() == 1);
        // the sensor condition: "> 22", closing the list
        choose(conditions, R.id.relation_container, 0);
        choose(conditions, R.id.operator_container, 2);
        // The value field is tapped, filled with 22, and then the looper runs briefly so the row
        // sees the new text.
        android.widget.EditText value = rowOf(conditions.requireView().findViewById(R.id.list_view), 0).findViewById(R.id.condition_value);
        AppTestSupport.tap(value);
        value.setText("22");
        AppTestSupport.idle(50);
    }

    /** Results tab: "Evening" picked in the scene list the tab opens. */
    LogicalEditResultFragment addSceneResult() {
        // Tab 1 is the results page; the pager switches to it before its fragment is looked up.
        edit.mViewPagerTab.getTabAt(1).performClick();
        LogicalEditResultFragment results = page(edit, LogicalEditResultFragment.class);
        // Idling lets the results page finish its view before its fab is clicked.
        AppTestSupport.idle(100);
        results.requireView().findViewById(R.id.fab_menu).performClick();
        // This entry leaves the editor for the scene list, and the scene picked there comes back
        // as a result.
        pick(results.getChildFragmentManager(), activity.getString(R.string.logic_create_scene));
        SceneActivity scenes = AppTestSupport.awaitActivity(SceneActivity.class);
        ScenesListFragment sceneList = (ScenesListFragment) scenes.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("scenes", () -> sceneList.scenes.size() == 1);
        rowOf(sceneList.requireView().findViewById(R.id.scenesList), 0).findViewById(R.id.sceneItem).performClick();
        // Exactly one result is expected: the scene from row 0 of a list holding one scene.
        await("scene result", () -> results.elements.size() == 1);
        return results;
    }

    @Test
    public void sensorConditionAndSceneResultAreSaved() throws Exception {
        openEditorWithSensorCondition();
        LogicalEditResultFragment results = addSceneResult();

        // Save is tapped on the results page, yet the request carries the conditions page's data
        // as well.
        AppTestSupport.tap(results.requireView().findViewById(R.id.save_button));
        await("saved", () -> c.requestCount(Command.UPDATE_LOGICAL_FUNCTION_CONFIG) == 1);
        JsonObject saved = c.lastRequest(Command.UPDATE_LOGICAL_FUNCTION_CONFIG).getAsJsonObject();
        // The condition sits in the first contents entry of the first conditions group.
        JsonObject condition = saved.getAsJsonArray("conditions").get(0).getAsJsonObject().getAsJsonArray("contents")
                .get(0).getAsJsonObject().getAsJsonObject("conditionObject");
        assertEquals(c.idOf("RCT-21 Hall"), condition.get("id").getAsInt());
        assertEquals(">", condition.get("relationOperator").getAsString());
        // The 22 typed into the value field is sent as 220, ten times the entered number.
        assertEquals(220, condition.get("value").getAsInt());
        assertEquals("end", condition.get("logicOperator").getAsString());
        assertEquals(c.idOf("Evening"), saved.getAsJsonObject("results").getAsJsonObject("sceneObject").get("id").getAsInt());
        // A successful save also closes the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void conditionsEndingWithAnOperatorAreNotSaved() throws Exception {
        openEditorWithSensorCondition();
        // A second tap on the add button; the entry picked by another raw string id adds an
        // operator row, which raises the element count to 2.
        conditions.requireView().findViewById(R.id.fab).performClick();
        pick(conditions.getChildFragmentManager(), activity.getString(2132018018));
        assertEquals(2, conditions.elements.size());
        // the list shows the operator row, which marks the conditions incomplete: save is off and does nothing
        assertEquals(activity.getString(2132017826), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The save frame is clicked anyway, and 300 ms of idling gives any save request time to go
        // out before the checks.
        conditions.requireView().findViewById(R.id.add_save_button_frame).performClick();
        AppTestSupport.idle(300);
        assertTrue(!conditions.mSaveButton.isSelected());
        assertEquals(0, c.requestCount(Command.UPDATE_LOGICAL_FUNCTION_CONFIG));
    }

    @Test
    public void removedSceneResultIsSavedAsNone() throws Exception {
        openEditorWithSensorCondition();
        LogicalEditResultFragment results = addSceneResult();
        // The result row's three-dots button opens a plain AlertDialog menu, fetched through
        // Robolectric's latest-dialog shadow.
        rowOf(results.requireView().findViewById(R.id.list_containers), 0).findViewById(R.id.sceneThreeDots).performClick();
        AppTestSupport.idle(100);
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Menu item 1 removes the result, as the wait that follows confirms.
        menu.getListView().performItemClick(null, 1, 1);
        await("result removed", () -> results.elements.isEmpty());
        results.requireView().findViewById(R.id.save_button).performClick();
        await("saved", () -> c.requestCount(Command.UPDATE_LOGICAL_FUNCTION_CONFIG) == 1);
        com.google.gson.JsonElement saved = c.lastRequest(Command.UPDATE_LOGICAL_FUNCTION_CONFIG).getAsJsonObject().get("results");
        // Any of four forms counts as no scene: no results key, a JSON null for results, results
        // without sceneObject, or a null sceneObject.
        assertTrue(saved == null || saved.isJsonNull() || !saved.getAsJsonObject().has("sceneObject")
                || saved.getAsJsonObject().get("sceneObject").isJsonNull());
    }
}
