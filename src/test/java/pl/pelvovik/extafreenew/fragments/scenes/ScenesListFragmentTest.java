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
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import standin.ControllerStandIn;
import unnamed.AppSettings;

/** Jobs 25 and 27: the scene list of SceneActivity against the stand-in controller. */
@RunWith(RobolectricTestRunner.class)
public class ScenesListFragmentTest {

    ControllerStandIn c;
    SceneActivity activity;
    ScenesListFragment list;

    @Before
    public void setUp() throws Exception {
        c = AppTestSupport.startController();
        login();
        activity = AppTestSupport.launch(SceneActivity.class);
        list = (ScenesListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("scenes", () -> list.scenes.size() == 1);
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** Logs in as the app does at start, without opening the desktop. */
    public static void login() {
        AppTestSupport.launch(LoginSplashActivity.class);
        await("logged in", () -> AppSettings.getInstance().isLoggedIn(), 15000);
    }

    /** The dialog of the given type shown by the fragment manager (or its children). */
    public static <T extends Fragment> T dialog(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? dialog(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Picks the menu entry with this label in the open action menu. */
    public static void pick(FragmentManager fm, String label) {
        AppTestSupport.idle(50);
        unnamed.ActionDialog menu = dialog(fm, unnamed.ActionDialog.class);
        LinearLayout items = menu.contentView.findViewById(R.id.actions_container);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.action_title);
            if (title != null && title.getText().toString().equals(label)) {
                View row = items.getChildAt(i);
                row.performClick();
                AppTestSupport.idle(50);
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    View row(int position) {
        RecyclerView rv = list.requireView().findViewById(R.id.scenesList);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    String name(int i) {
        return ((pl.nortara.model.scene.Scene) list.scenes.get(i)).getName();
    }

    @Test
    public void createRenameCopyAndDeleteScenes() {
        assertEquals("Evening", name(0));
        FragmentManager fm = activity.getSupportFragmentManager();

        list.requireView().findViewById(R.id.scenesFab).performClick();
        AppTestSupport.idle(50);
        pl.pelvovik.extafreenew.dialogs.AddSceneDialog add = dialog(fm, pl.pelvovik.extafreenew.dialogs.AddSceneDialog.class);
        add.nameInput.setText("Night");
        add.contentView.findViewById(R.id.add_scene_save_button).performClick();
        await("created", () -> list.scenes.size() == 2);
        assertEquals("Night", c.object(c.idOf("Night")).get("alias").getAsString());

        row(0).findViewById(R.id.sceneThreeDots).performClick();
        pick(list.getChildFragmentManager(), activity.getString(R.string.lbl_rename));
        pl.pelvovik.extafreenew.dialogs.EditNameDialog rename = dialog(fm, pl.pelvovik.extafreenew.dialogs.EditNameDialog.class);
        ((EditText) rename.contentView.findViewById(R.id.edit_text)).setText("Late evening");
        rename.contentView.findViewById(R.id.save).performClick();
        await("renamed", () -> "Late evening".equals(name(0)));

        row(0).findViewById(R.id.sceneThreeDots).performClick();
        pick(list.getChildFragmentManager(), activity.getString(R.string.scene_menu_copy));
        pl.pelvovik.extafreenew.dialogs.CopySceneDialog copy = dialog(fm, pl.pelvovik.extafreenew.dialogs.CopySceneDialog.class);
        ((EditText) copy.contentView.findViewById(R.id.tiet_name_content)).setText("Evening 2");
        copy.contentView.findViewById(R.id.btn_save).performClick();
        await("copied", () -> list.scenes.size() == 3);
        assertEquals(2, c.object(c.idOf("Evening 2")).getAsJsonObject("state").get("elements").getAsInt());

        row(1).findViewById(R.id.sceneThreeDots).performClick();
        pick(list.getChildFragmentManager(), activity.getString(R.string.delete));
        dialog(fm, pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog.class).contentView.findViewById(R.id.yes).performClick();
        await("deleted", () -> list.scenes.size() == 2);
        assertTrue(c.requestCount(Command.REMOVE_SCENE) == 1);
    }
}
