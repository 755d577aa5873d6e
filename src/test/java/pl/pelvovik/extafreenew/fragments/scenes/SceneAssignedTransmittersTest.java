/*
 * Exercises SceneAssignedTransmittersFragment, the list of transmitter buttons bound to a scene,
 * which can be reached from three places. Those places are SceneActivity's scene list, the scenes
 * tab of DevicesActivity, and the scene row on a configuration card. The first test binds a button
 * through the floating button, PhysicalButtonsDialog and ChooseButtonDialog, then checks the
 * controller's config under "sceneBtn:" plus the scene id. It finishes by removing that binding
 * through the row menu and the delete confirmation. The other two tests only check that the
 * fragment opens for the right scene.
 */
package pl.pelvovik.extafreenew.fragments.scenes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.TransmitterTestSupport;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import standin.ControllerStandIn;
import unnamed.ChooseButtonDialog;
import unnamed.PhysicalButtonsDialog;

/** Job 28: attaching a transmitter button to a scene, and removing it. */
@RunWith(RobolectricTestRunner.class)
public class SceneAssignedTransmittersTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void attachesAndRemovesATransmitterButton() throws Exception {
        ControllerStandIn c = AppTestSupport.startController();
        FragmentActivity a = AppTestSupport.openFromDesktop(R.id.menu_scenes, SceneActivity.class);
        ScenesListFragment list = (ScenesListFragment) TransmitterTestSupport.shown(a);
        // The list loads from the controller asynchronously; await polls until it holds the
        // controller's single scene.
        AppTestSupport.await("scenes", () -> list.scenes.size() == 1);
        // rowOf lays the RecyclerView out first, so the row's view holder exists before its menu
        // button is clicked.
        ScenesListFragmentTest.rowOf(list.requireView().findViewById(R.id.scenesList), 0).findViewById(R.id.sceneThreeDots).performClick();
        // In SceneActivity the action menu is a child of the list fragment, so it is looked up in
        // that fragment's child manager.
        ScenesListFragmentTest.pick(list.getChildFragmentManager(), a.getString(R.string.scene_menu_buttons));
        AppTestSupport.await("scene buttons", () -> TransmitterTestSupport.shown(a) instanceof SceneAssignedTransmittersFragment);
        SceneAssignedTransmittersFragment f = (SceneAssignedTransmittersFragment) TransmitterTestSupport.shown(a);
        AppTestSupport.idle(300);
        a.findViewById(R.id.fab).performClick();
        // Picks the first device in the transmitters dialog, which leads on to ChooseButtonDialog.
        TransmitterTestSupport.clickInDialog(TransmitterTestSupport.dialog(f, PhysicalButtonsDialog.class), R.id.devices_list_view, 0, R.id.device_root);
        androidx.recyclerview.widget.RecyclerView buttonList = TransmitterTestSupport.dialog(f, ChooseButtonDialog.class).getDialog().findViewById(R.id.list_recycler_view);
        // Taps the row at index 1 of the button list; the controller stores that choice as button
        // 2, as asserted below.
        AppTestSupport.tap(TransmitterTestSupport.row(buttonList, buttonList.getAdapter().getItemCount(), 1).findViewById(R.id.item_root));
        // The view is fetched now, while the binding is shown, and is used again later to open its
        // menu.
        View row = TransmitterTestSupport.row(a.findViewById(R.id.remote_transmitters), 1, 0);
        // The controller keeps bindings in its config under "sceneBtn:" plus the scene's id, as an
        // array with one object per binding holding remote_id and button.
        JsonArray buttons = c.snapshot().getAsJsonObject("conf").getAsJsonArray("sceneBtn:" + c.idOf("Evening"));
        JsonObject attached = buttons.get(0).getAsJsonObject();
        assertEquals(c.idOf("P-457/4 Entrance"), attached.get("remote_id").getAsInt());
        assertEquals(2, attached.get("button").getAsInt());
        // The fragment's own list also shows the new binding, with its transmitter resolved to a
        // name.
        assertEquals("P-457/4 Entrance", f.transmitters.get(0).getTransmitter().getName());

        AppTestSupport.tap(row.findViewById(R.id.deviceThreeDots));
        TransmitterTestSupport.pickAction(f, R.string.remove_remote_transmitter);
        TransmitterTestSupport.dialog(f, EditObjectDeleteDialog.class).getDialog().findViewById(R.id.yes).performClick();
        // Removal is confirmed twice: the fragment's list empties and the controller's binding
        // array drops to size 0.
        AppTestSupport.await("removed", () -> f.transmitters.isEmpty());
        assertEquals(0, c.snapshot().getAsJsonObject("conf").getAsJsonArray("sceneBtn:" + c.idOf("Evening")).size());
    }

    /** The same menu entry in the scenes tab of the devices screen opens the scene's buttons there. */
    @Test
    public void scenesTabOfTheDevicesScreenOpensTheButtons() throws Exception {
        AppTestSupport.startController();
        FragmentActivity a = AppTestSupport.openFromDesktop(R.id.menu_devices, pl.pelvovik.extafreenew.activities.devices.DevicesActivity.class);
        // A one-element array lets the lambda given to await store the found tab, since a local
        // captured by a lambda must be effectively final.
        unnamed.ScenesFragment[] tab = new unnamed.ScenesFragment[1];
        AppTestSupport.await("scenes tab", () -> {
            // Each poll rescans the shown fragment's children; a ScenesFragment found replaces the
            // held one, and the earlier find is kept when no child matches.
            for (androidx.fragment.app.Fragment f : TransmitterTestSupport.shown(a).getChildFragmentManager().getFragments()) {
                tab[0] = f instanceof unnamed.ScenesFragment ? (unnamed.ScenesFragment) f : tab[0];
            }
            // scenes may still be null before the tab has loaded, so it is checked before its
            // size.
            return tab[0] != null && tab[0].scenes != null && tab[0].scenes.size() == 1;
        });
        ((com.ogaclejapan.smarttablayout.SmartTabLayout) a.findViewById(R.id.viewpagertab)).getTabAt(2).performClick();
        AppTestSupport.idle(100);
        ScenesListFragmentTest.rowOf(tab[0].requireView().findViewById(R.id.scenesList), 0).findViewById(R.id.sceneThreeDots).performClick();
        // Here the action menu is found through the activity's fragment manager, not under the
        // list fragment as in SceneActivity.
        ScenesListFragmentTest.pick(a.getSupportFragmentManager(), a.getString(R.string.scene_menu_buttons));
        AppTestSupport.await("scene buttons", () -> TransmitterTestSupport.shown(a) instanceof SceneAssignedTransmittersFragment);
    }

    /** On a card (Configuration, "Living room") the scene row's menu opens, and the scene's buttons from it. */
    @Test
    public void sceneMenuOfACardOpensTheButtons() throws Exception {
        AppTestSupport.startController();
        AppTestSupport.navTap(AppTestSupport.loginLan(), R.id.fragmentConfiguration);
        FragmentActivity a = AppTestSupport.awaitActivity(pl.pelvovik.extafreenew.activities.desktop.DesktopConfigurationActivity.class);
        pl.pelvovik.extafreenew.V6Steps.clickText(a, "Living room");
        pl.pelvovik.extafreenew.V6Steps.clickInRow(a, "Evening", R.id.sceneThreeDots);
        pl.pelvovik.extafreenew.V6Steps.pick(a, R.string.scene_physical_buttons);
        // Besides the fragment type, the shown fragment must be bound to the scene named
        // "Evening", so the menu opened the clicked scene's buttons.
        AppTestSupport.await("scene buttons", () -> TransmitterTestSupport.shown(a) instanceof SceneAssignedTransmittersFragment
                && ((SceneAssignedTransmittersFragment) TransmitterTestSupport.shown(a)).scene.getName().equals("Evening"));
    }
}
