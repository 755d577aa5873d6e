package unnamed;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.AppTestSupport.await;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.clickRow;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.dialog;
import static pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest.pick;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.nortara.command.Command;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.activities.logical.LogicalActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalEditActivity;
import pl.pelvovik.extafreenew.dialogs.AssignReceiversStateDialog;
import pl.pelvovik.extafreenew.fragments.logical.LogicalFragment;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragmentTest;
import standin.ControllerStandIn;

/** Job 32: a weekly temperature controller: its sensor, outputs and schedule. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureEditFragmentTest {

    ControllerStandIn c;

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
        java.lang.reflect.Field f = ConnectionState.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Creates a weekly controller from the logic functions screen; the app then opens its editor. */
    TemperatureEditFragment createWeeklyController() throws Exception {
        c = AppTestSupport.startController();
        ScenesListFragmentTest.login();
        LogicalActivity logical = AppTestSupport.launch(LogicalActivity.class);
        LogicalFragment list = (LogicalFragment) logical.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("functions", () -> list.functions.size() == 1);
        list.requireView().findViewById(R.id.addLogicalFab).performClick();
        pick(list.getChildFragmentManager(), logical.getString(R.string.algorithm_featuers));
        AlertDialog algorithm = (AlertDialog) ShadowDialog.getLatestDialog();
        algorithm.getListView().performItemClick(null, 2, 2);
        EditText name = (EditText) ((android.view.ViewGroup) algorithm.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        name.setText("Heating");
        algorithm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogicalEditActivity edit = AppTestSupport.awaitActivity(LogicalEditActivity.class);
        TemperatureEditFragment editor = (TemperatureEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await("configuration", () -> editor.temperatureJson != null);
        return editor;
    }

    static <T extends Fragment> T tab(TemperatureEditFragment editor, Class<T> type) {
        for (Fragment f : editor.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void sensorAndOutputsAreSaved() throws Exception {
        TemperatureEditFragment editor = createWeeklyController();
        LogicalConditionFragment sensors = tab(editor, LogicalConditionFragment.class);
        sensors.binding.addDeviceButton.performClick();
        await("sensors", () -> dialog(sensors.getChildFragmentManager(), AddDeviceDialog.class) != null);
        clickRow(dialog(sensors.getChildFragmentManager(), AddDeviceDialog.class).contentView, R.id.recycler_view, 0);
        await("sensor chosen", () -> editor.temperatureJson.getDevice_in() != null && editor.temperatureJson.getDevice_in().size() == 1);

        editor.binding.viewPager.setCurrentItem(1, false);
        LogicalReceiversFragment outputs = tab(editor, LogicalReceiversFragment.class);
        outputs.binding.addButton.performClick();
        await("receivers", () -> dialog(outputs.getChildFragmentManager(), AssignReceiversStateDialog.class) != null);
        AssignReceiversStateDialog receivers = dialog(outputs.getChildFragmentManager(), AssignReceiversStateDialog.class);
        int kitchen2 = 0;
        while (((Receiver) receivers.receivers.get(kitchen2)).getModel() != DeviceModel.ROP22
                || ((Receiver) receivers.receivers.get(kitchen2)).getChannel() != 2) {
            kitchen2++;
        }
        clickRow(receivers.contentView, R.id.receivers_list, kitchen2);
        receivers.contentView.findViewById(R.id.assign_receivers_state_save_button).performClick();
        await("output shown", () -> outputs.adapter.getItemCount() == 1);

        editor.binding.saveButton.performClick();
        await("saved", () -> c.requestCount(Command.SAVE_LOGIC_TEMP_CONFIG) == 1);
        JsonObject saved = c.lastRequest(Command.SAVE_LOGIC_TEMP_CONFIG).getAsJsonObject();
        System.out.println("SAVED " + saved);
    }
}
