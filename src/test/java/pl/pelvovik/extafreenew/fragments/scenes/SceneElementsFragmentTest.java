/*
 * Tests SceneElementsFragment, the editor of a scene's elements, opened through the "edit" entry
 * of the scene list menu in SceneActivity. Shared fields carry the controller, activity and editor
 * between the helpers, and openEditor needs activity to be set first. openEditorAndAddKitchen2
 * starts the controller, opens the editor and adds channel 2 of the ROP22 device through
 * AssignReceiversStateDialog. It also checks that the receiver's name and the save button show in
 * full. The tests save a switched-on new element, save a typed delay and read it back, and check
 * that an element without state blocks saving.
 */
package pl.pelvovik.extafreenew.fragments.scenes;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.AppTestSupport.await;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.dialogs.AssignReceiversStateDialog;
import standin.ControllerStandIn;

/** Job 26: editing the elements of a scene (SceneActivity, menu "edit"). */
@RunWith(RobolectricTestRunner.class)
public class SceneElementsFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /**
     * Set by each test or by openEditorAndAddKitchen2; openEditor reads activity and assigns
     * editor.
     */
    ControllerStandIn c;
    SceneActivity activity;
    SceneElementsFragment editor;

    /** Opens the editor of "Evening" from the scene list's menu. */
    void openEditor() {
        ScenesListFragment list = (ScenesListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // await polls the list until the controller's single scene has loaded.
        await("scenes", () -> list.scenes.size() == 1);
        ScenesListFragmentTest.rowOf(list.requireView().findViewById(R.id.scenesList), 0).findViewById(R.id.sceneThreeDots).performClick();
        ScenesListFragmentTest.pick(list.getChildFragmentManager(), activity.getString(R.string.scene_menu_edit));

        // After "edit" is picked, the fragment container holds the editor in place of the list.
        editor = (SceneElementsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // "Evening" holds two elements on the controller, so two rows mean the elements have
        // loaded.
        await("elements", () -> editor.elements.size() == 2);
    }

    /** Opens the editor of "Evening" and adds the kitchen's channel 2 to it. */
    void openEditorAndAddKitchen2() throws Exception {
        c = AppTestSupport.startController();
        activity = AppTestSupport.openFromDesktop(R.id.menu_scenes, SceneActivity.class);
        openEditor();
        editor.requireView().findViewById(R.id.fab).performClick();
        await("receivers", () -> dialog(editor.getChildFragmentManager(), AssignReceiversStateDialog.class) != null);
        AssignReceiversStateDialog pickReceivers = dialog(editor.getChildFragmentManager(), AssignReceiversStateDialog.class);
        int kitchen2 = 0;
        // Searches linearly for the receiver whose model is ROP22 and whose channel is 2; the loop
        // has no end check of its own.
        while (((Device) pickReceivers.receivers.get(kitchen2)).getModel() != DeviceModel.ROP22
                || ((pl.nortara.model.device.receiver.Receiver) pickReceivers.receivers.get(kitchen2)).getChannel() != 2) {
            kitchen2++;
        }
        androidx.recyclerview.widget.RecyclerView receivers = pickReceivers.contentView.findViewById(R.id.receivers_list);
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that has
        // not been laid out.
        receivers.scrollToPosition(kitchen2);
        AppTestSupport.idle(50);
        android.widget.TextView name = receivers.findViewHolderForAdapterPosition(kitchen2).itemView.findViewById(R.id.name);
        // The name must sit on one line, and its measured text width must fit the view's width
        // minus left and right padding, so nothing is cut off.
        org.junit.Assert.assertTrue(name.getText() + " shows whole", name.getLayout().getLineCount() == 1
                && name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight() >= name.getPaint().measureText(name.getText().toString()));
        AppTestSupport.tap(receivers.findViewHolderForAdapterPosition(kitchen2).itemView);
        android.view.View save = pickReceivers.contentView.findViewById(R.id.assign_receivers_state_save_button);
        android.graphics.Rect inView = new android.graphics.Rect();
        // The visible rect's height must equal the button's full height, so the save button is not
        // clipped by the dialog.
        org.junit.Assert.assertTrue("save in view", save.getGlobalVisibleRect(inView) && inView.height() == save.getHeight());
        AppTestSupport.tap(save);
        // Three rows: the two existing elements plus the added one.
        await("added", () -> editor.elements.size() == 3);
    }

    @Test
    public void addReceiverToSceneAndSave() throws Exception {
        openEditorAndAddKitchen2();
        // a new element has no state yet: switched on in its row
        ScenesListFragmentTest.rowOf(editor.requireView().findViewById(R.id.list), 2).findViewById(R.id.devices_device_switch).performClick();
        AppTestSupport.idle(50);

        // Saves only after the new row's switch was turned on; elementWithoutStateIsNotSaved shows
        // that saving is refused otherwise.
        editor.requireView().findViewById(R.id.scene_save_button).performClick();
        await("saved", () -> c.requestCount(Command.SAVE_SCENE) == 1);
        await("back to the list", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScenesListFragment);
        // The controller's stored element count for the scene rises from 2 to 3.
        assertEquals(3, c.object(c.idOf("Evening")).getAsJsonObject("state").get("elements").getAsInt());
        // The added element is the third one, at index 2, in the request; its value 1 matches the
        // switch turned on in its row.
        com.google.gson.JsonObject added = c.lastRequest(Command.SAVE_SCENE).getAsJsonObject().getAsJsonArray("elements").get(2).getAsJsonObject();
        assertEquals(c.idOf("ROP-22 Kitchen"), added.get("device_id").getAsInt());
        assertEquals(2, added.get("channel").getAsInt());
        assertEquals(1, added.get("value").getAsInt());
    }

    /**
     * Returns a row's delay label, laying out the editor's list through rowOf so the row exists.
     */
    android.widget.TextView delayLabel(int row) {
        return ScenesListFragmentTest.rowOf(editor.requireView().findViewById(R.id.list), row).findViewById(R.id.add_delay_label);
    }

    @Test
    public void delayTypedIsSavedAndShownOnReopening() throws Exception {
        c = AppTestSupport.startController();
        activity = AppTestSupport.openFromDesktop(R.id.menu_scenes, SceneActivity.class);
        openEditor();
        // Row 1 already has a stored delay, which is shown with one decimal place.
        assertEquals("Delay: 1.0 s", delayLabel(1).getText().toString());
        delayLabel(0).performClick();
        await("delay dialog", () -> dialog(editor.getChildFragmentManager(), pl.pelvovik.extafreenew.dialogs.SceneAddDelayDialog.class) != null);
        pl.pelvovik.extafreenew.dialogs.SceneAddDelayDialog delay = dialog(editor.getChildFragmentManager(), pl.pelvovik.extafreenew.dialogs.SceneAddDelayDialog.class);
        ((android.widget.EditText) delay.contentView.findViewById(R.id.delay_edit_text)).setText("2.5");
        delay.contentView.findViewById(R.id.delay_save_button).performClick();
        AppTestSupport.idle(50);
        assertEquals(2, editor.elements.size());
        editor.requireView().findViewById(R.id.scene_save_button).performClick();
        await("saved", () -> c.requestCount(Command.SAVE_SCENE) == 1);
        com.google.gson.JsonArray saved = c.lastRequest(Command.SAVE_SCENE).getAsJsonObject().getAsJsonArray("elements");
        // The typed 2.5 s is sent as 25 and the untouched 1.0 s as 10, so delays go to the
        // controller in tenths of a second.
        assertEquals("25 10", saved.get(0).getAsJsonObject().get("delay") + " " + saved.get(1).getAsJsonObject().get("delay"));

        await("back to the list", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScenesListFragment);
        // Reopening after the save checks that the new delay comes back as 2.5 s.
        openEditor();
        assertEquals("Delay: 2.5 s", delayLabel(0).getText().toString());
    }

    @Test
    public void elementWithoutStateIsNotSaved() throws Exception {
        openEditorAndAddKitchen2();
        editor.requireView().findViewById(R.id.scene_save_button).performClick();
        // Nothing is awaited here because no request is expected; the idle lets the toast and any
        // stray request run before the checks.
        AppTestSupport.idle(300);
        // The new element was never switched on, so saving is refused with the save_error toast,
        // no SAVE_SCENE is sent and the editor stays shown.
        assertEquals(activity.getString(R.string.save_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, c.requestCount(Command.SAVE_SCENE));
        assertEquals(editor, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // the editor's unsaved changes (SaveStateEvent) make back ask first
        activity.onBackPressed();
        AppTestSupport.idle(50);
        // The confirmation is found by its tag in the activity's fragment manager instead of the
        // editor staying or closing.
        org.junit.Assert.assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ExitConfirmationDialogTag"));
    }
}
