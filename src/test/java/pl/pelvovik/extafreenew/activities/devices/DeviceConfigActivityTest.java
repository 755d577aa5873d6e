/*
 * Checks which configuration fragment DeviceConfigActivity shows for each device model and for the
 * global flag. It also checks that back with unsaved changes asks first, and that a list setting
 * on the generic receiver screen is saved. Each test logs in through DeviceConfigTestSupport, adds
 * devices to the controller in AppTestSupport and opens DeviceConfigActivity for one device. It
 * then inspects R.id.fragment_container or the controller's recorded requests. tearDown resets
 * AppTestSupport between tests.
 */
package pl.pelvovik.extafreenew.activities.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigGCK01Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigGlobalROB21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigGlobalSLR21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigHiddenFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRCTFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigROB21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigSLR21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigSRP22Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigTestSupport;
import unnamed.ConfigKey;
import unnamed.ReceiverConfigFragment;

/** Job 19a: the screen shown per model (and global flag); leaving with unsaved changes; list settings of the generic receiver screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigActivityTest {

    @Before
    public void setUp() throws Exception {
        DeviceConfigTestSupport.login();
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void eachModelGetsItsScreen() {
        // addReceiver returns the new device's id; ROB-21 and SLN-21 are each opened with and
        // without the global flag, which selects a different screen.
        int rob = AppTestSupport.controller.addReceiver(9, "ROB-21", 2);
        int sln = AppTestSupport.controller.addReceiver(22, "SLN-21", 1);
        assertScreen(DeviceConfigGlobalROB21Fragment.class, FuncType.RECEIVER, rob, true);
        assertScreen(DeviceConfigROB21Fragment.class, FuncType.RECEIVER, rob, false);
        assertScreen(DeviceConfigGlobalSLR21Fragment.class, FuncType.RECEIVER, sln, true);
        assertScreen(DeviceConfigSLR21Fragment.class, FuncType.RECEIVER, sln, false);
        assertScreen(DeviceConfigSRP22Fragment.class, FuncType.RECEIVER, AppTestSupport.controller.addReceiver(7, "SRM-22", 1), true);
        assertScreen(ReceiverConfigFragment.class, FuncType.RECEIVER, AppTestSupport.controller.addReceiver(11, "RPW-21", 1), false);
        assertScreen(DeviceConfigHiddenFragment.class, FuncType.RECEIVER, AppTestSupport.controller.addReceiver(26, "RTN-21", 1), false);
        assertScreen(DeviceConfigGCK01Fragment.class, FuncType.RECEIVER, AppTestSupport.controller.addReceiver(19, "GCK-01", 1), false);
        // A sensor with id 5, rather than a receiver, must get the RCT screen.
        assertScreen(DeviceConfigRCTFragment.class, FuncType.SENSOR, 5, false);
    }

    @Test
    public void backWithUnsavedChangesAsksFirst() {
        DeviceConfigActivity activity = DeviceConfigTestSupport.open(DeviceConfigTestSupport.device(FuncType.RECEIVER, 1, 1), false);
        // Picking a state other than the loaded one leaves the screen with unsaved changes.
        DeviceConfigTestSupport.pickRop22State(activity, 1);
        activity.onBackPressed();
        AppTestSupport.idle(50);
        // With unsaved changes, back must not finish the activity and must show the exit
        // confirmation instead.
        assertFalse(activity.isFinishing());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ExitConfirmationDialogTag"));

        DeviceConfigTestSupport.pickRop22State(activity, 0); // back to the loaded state: nothing to lose
        activity.onBackPressed();
        // With nothing changed, back finishes the activity at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void receiverListSettingIsSaved() throws Exception {
        int id = AppTestSupport.controller.addReceiver(11, "RPW-21", 1);
        DeviceConfigActivity activity = DeviceConfigTestSupport.open(DeviceConfigTestSupport.device(FuncType.RECEIVER, id, 1), false);
        ReceiverConfigFragment screen = DeviceConfigTestSupport.screen(activity, ReceiverConfigFragment.class);
        RecyclerView rows = screen.binding.recyclerView;
        // The list is measured 800 px wide and up to 4000 px high, then laid out, so its rows
        // exist as child views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 800, rows.getMeasuredHeight());
        // Finds the INVERSE entry's position and uses it as a child index, which holds while every
        // row fits in the laid-out height.
        int inverse = screen.entries.indexOf(screen.entries.stream().filter(e -> e.getKey() == ConfigKey.INVERSE).findFirst().get());
        DeviceConfigTestSupport.click(rows.getChildAt(inverse), R.id.list_value_text);
        // Picks option 1 in the chooser dialog that tapping the value opened.
        DeviceConfigTestSupport.choose(screen.getChildFragmentManager(), 1);

        DeviceConfigTestSupport.click(screen.requireView(), R.id.save_button);
        JsonObject conf = AppTestSupport.controller.awaitRequest(Command.SAVE_RECEIVER_CONFIG, 1, 5000).getAsJsonObject().getAsJsonObject("conf");
        // The save must send inverse true while control_mode stays 0.
        assertTrue(conf.get("inverse").getAsBoolean());
        assertEquals(0, conf.get("control_mode").getAsInt());
    }

    /**
     * Opens the device's configuration, checks the exact class of the fragment in the container,
     * and finishes the activity so the next case starts fresh.
     */
    private static void assertScreen(Class<? extends Fragment> expected, FuncType type, int id, boolean global) {
        DeviceConfigActivity activity = DeviceConfigTestSupport.open(DeviceConfigTestSupport.device(type, id, 1), global);
        assertEquals(expected, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        activity.finish();
    }
}
