package pl.pelvovik.extafreenew.fragments.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.model.FuncType;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

/** Jobs 19 and 20: a receiver's configuration is fetched, edited on its model's screen and saved to the controller. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigTest {

    @Before
    public void setUp() throws Exception {
        DeviceConfigTestSupport.login();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
        java.lang.reflect.Field f = unnamed.ConnectionState.class.getDeclaredField("instance"); // TODO drop when AppTestSupport does it
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void rop22StateIsEditedAndSaved() throws Exception {
        DeviceConfigActivity activity = DeviceConfigTestSupport.open(DeviceConfigTestSupport.device(FuncType.RECEIVER, 1, 1), false);
        DeviceConfigROP22Fragment screen = DeviceConfigTestSupport.screen(activity, DeviceConfigROP22Fragment.class);

        DeviceConfigTestSupport.click(screen.requireView(), R.id.device_config_rop22_state);
        DeviceConfigTestSupport.choose(screen.getChildFragmentManager(), 1);
        assertEquals(screen.getBOption(1), screen.mStateText.getText().toString());
        assertTrue(screen.mSave.isSelected());

        DeviceConfigTestSupport.click(screen.requireView(), R.id.deviceConfigRop22Save);
        JsonObject saved = AppTestSupport.controller.awaitRequest(Command.SAVE_RECEIVER_CONFIG, 1, 5000).getAsJsonObject();
        assertEquals(2, saved.getAsJsonObject("conf").get("state").getAsInt());
        AppTestSupport.await("screen closed", activity::isFinishing);
    }

    @Test
    public void rgt01GlobalTemperaturesAndSyncTimeAreSaved() throws Exception {
        DeviceConfigActivity activity = DeviceConfigTestSupport.open(DeviceConfigTestSupport.device(FuncType.RECEIVER, 4, 1), false);
        DeviceConfigRGT01Fragment screen = DeviceConfigTestSupport.screen(activity, DeviceConfigRGT01Fragment.class);

        DeviceConfigTestSupport.click(screen.requireView(), R.id.global_temp_layout_clickable);
        View temps = dialog(screen).requireDialog().getWindow().getDecorView();
        ((SeekBar) temps.findViewById(R.id.seekbar2)).setProgress(36);
        DeviceConfigTestSupport.click(temps, R.id.save);

        DeviceConfigTestSupport.click(screen.requireView(), R.id.sync_value);
        View sync = dialog(screen).requireDialog().getWindow().getDecorView();
        ((EditText) sync.findViewById(R.id.multiplier)).setText("2");
        DeviceConfigTestSupport.click(sync, R.id.save);
        assertTrue(screen.mSave.isSelected());

        DeviceConfigTestSupport.click(screen.requireView(), R.id.save);
        JsonObject conf = AppTestSupport.controller.awaitRequest(Command.SAVE_RECEIVER_CONFIG, 1, 5000).getAsJsonObject().getAsJsonObject("conf");
        assertEquals(230.0, conf.getAsJsonArray("global_temperatures").get(2).getAsDouble(), 0.01);
        assertEquals(2, conf.get("synch_time").getAsInt());
    }

    private static DialogFragment dialog(DeviceConfigFragment screen) {
        AppTestSupport.idle(50);
        return (DialogFragment) screen.getChildFragmentManager().getFragments().get(screen.getChildFragmentManager().getFragments().size() - 1);
    }
}
