package pl.pelvovik.extafreenew.activities.devices;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.model.FuncType;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigGlobalROB21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigGlobalSLR21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigHiddenFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigRCTFragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigROB21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigSLR21Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigSRP22Fragment;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigTestSupport;
import unnamed.ReceiverConfigFragment;

/** Job 19a: the configuration screen shown for a model (and, for ROB-21 and SLR/SLN-21, for the global flag). */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigActivityTest {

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
    public void eachModelGetsItsScreen() {
        int rob = AppTestSupport.controller.addReceiver(9, "ROB-21", 2);
        int sln = AppTestSupport.controller.addReceiver(22, "SLN-21", 1);
        assertScreen(DeviceConfigGlobalROB21Fragment.class, FuncType.RECEIVER, rob, true);
        assertScreen(DeviceConfigROB21Fragment.class, FuncType.RECEIVER, rob, false);
        assertScreen(DeviceConfigGlobalSLR21Fragment.class, FuncType.RECEIVER, sln, true);
        assertScreen(DeviceConfigSLR21Fragment.class, FuncType.RECEIVER, sln, false);
        assertScreen(DeviceConfigSRP22Fragment.class, FuncType.RECEIVER, AppTestSupport.controller.addReceiver(7, "SRM-22", 1), true);
        assertScreen(ReceiverConfigFragment.class, FuncType.RECEIVER, AppTestSupport.controller.addReceiver(11, "RPW-21", 1), false);
        assertScreen(DeviceConfigHiddenFragment.class, FuncType.RECEIVER, AppTestSupport.controller.addReceiver(26, "RTN-21", 1), false);
        assertScreen(DeviceConfigRCTFragment.class, FuncType.SENSOR, 5, false);
    }

    private static void assertScreen(Class<? extends Fragment> expected, FuncType type, int id, boolean global) {
        DeviceConfigActivity activity = DeviceConfigTestSupport.open(DeviceConfigTestSupport.device(type, id, 1), global);
        assertEquals(expected, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        activity.finish();
    }
}
