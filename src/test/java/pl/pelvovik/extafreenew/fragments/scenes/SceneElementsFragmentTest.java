package pl.pelvovik.extafreenew.fragments.scenes;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.AppTestSupport.await;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.clickRow;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.dialogs.AssignReceiversStateDialog;
import standin.ControllerStandIn;

/** Job 26: editing the elements of a scene (SceneActivity, menu "edit"). */
@RunWith(RobolectricTestRunner.class)
public class SceneElementsFragmentTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
        java.lang.reflect.Field f = unnamed.ConnectionState.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void addReceiverToSceneAndSave() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ControllerStandIn c = AppTestSupport.startController();
        ScenesListFragmentTest.login();
        SceneActivity activity = AppTestSupport.launch(SceneActivity.class);
        ScenesListFragment list = (ScenesListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("scenes", () -> list.scenes.size() == 1);
        ScenesListFragmentTest.rowOf(list.requireView().findViewById(R.id.scenesList), 0).findViewById(R.id.sceneThreeDots).performClick();
        ScenesListFragmentTest.pick(list.getChildFragmentManager(), activity.getString(R.string.scene_menu_edit));

        SceneElementsFragment editor = (SceneElementsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("elements", () -> editor.elements.size() == 2);
        editor.requireView().findViewById(R.id.fab).performClick();
        await("receivers", () -> dialog(editor.getChildFragmentManager(), AssignReceiversStateDialog.class) != null);
        AssignReceiversStateDialog pickReceivers = dialog(editor.getChildFragmentManager(), AssignReceiversStateDialog.class);
        int bedroom = 0;
        while (((Device) pickReceivers.receivers.get(bedroom)).getModel() != pl.nortara.model.device.DeviceModel.SRP22) {
            bedroom++;
        }
        clickRow(pickReceivers.contentView, R.id.receivers_list, bedroom);
        System.out.println("SELECTED " + pickReceivers.adapter.getSelectedReceivers());
        pickReceivers.contentView.findViewById(R.id.assign_receivers_state_save_button).performClick();
        await("added", () -> editor.elements.size() == 3);

        editor.requireView().findViewById(R.id.scene_save_button).performClick();
        await("saved", () -> c.requestCount(Command.SAVE_SCENE) == 1);
        await("back to the list", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScenesListFragment);
        assertEquals(3, c.object(c.idOf("Evening")).getAsJsonObject("state").get("elements").getAsInt());
        assertEquals(c.idOf("SRP-22 Bedroom"), c.lastRequest(Command.SAVE_SCENE).getAsJsonObject().getAsJsonArray("elements")
                .get(2).getAsJsonObject().get("device_id").getAsInt());
    }
}
