package pl.pelvovik.extafreenew.fragments.devices;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.activities.login.LoginSplashActivity;
import unnamed.AppSettings;
import unnamed.ConfigChooserDialog;
import unnamed.UiAction;

/** Opens device configuration screens the way the devices menu does and picks entries of their lists. */
public final class DeviceConfigTestSupport {

    private DeviceConfigTestSupport() {
    }

    /** Stand-in started and the app logged in by its launcher (the desktop it then asks for is not started). */
    public static void login() throws Exception {
        AppTestSupport.startController();
        AppTestSupport.launch(LoginSplashActivity.class);
        AppTestSupport.await("logged in", () -> AppSettings.getInstance().isLoggedIn());
    }

    /** Stand-in started and the app logged in by its launcher, landing on the desktop (for the menus below). */
    public static void loginToDesktop() throws Exception {
        login();
        showDesktop();
    }

    /** After login: the desktop the launcher asked for is started. */
    public static void showDesktop() {
        DevicesScreen.desktop = AppTestSupport.awaitActivity(DesktopActivity.class);
    }

    /** The device (channel) with this id as the app lists it. */
    public static Device device(FuncType type, int id, int channel) {
        Object[] found = new Object[1];
        DeviceManager.fetchDevices(type, false, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> elements) {
                for (Device d : elements) {
                    if (d.getId() == id && (!(d instanceof Receiver) || ((Receiver) d).getChannel() == channel)) {
                        found[0] = d;
                    }
                }
            }

            @Override
            public void onFailure(Error error) {
                found[0] = error;
            }
        });
        AppTestSupport.await("devices", () -> found[0] != null);
        return (Device) found[0];
    }

    /** Menu "configuration": the full configuration is fetched, then DeviceConfigActivity shows it. */
    public static DeviceConfigActivity open(Device device, boolean global) {
        Object[] conf = new Object[1];
        ReceiverManager.fetchDeviceFullConfiguration(device, new ReceiverManager.OnConfigConfigurationListener() {
            @Override
            public void onSuccess(FullDeviceConfiguration configuration) {
                conf[0] = configuration;
            }

            @Override
            public void onFailure(Error error) {
                conf[0] = error;
            }
        });
        AppTestSupport.await("configuration", () -> conf[0] != null);
        Intent intent = new Intent(AppTestSupport.app(), DeviceConfigActivity.class);
        intent.putExtra(DeviceConfigActivity.deviceArgKey, device);
        intent.putExtra(DeviceConfigActivity.globalArgKey, global);
        intent.putExtra(DeviceConfigActivity.configurationArgKey, (FullDeviceConfiguration) conf[0]);
        return (DeviceConfigActivity) AppTestSupport.launch(intent);
    }

    /** The devices list's way in (after loginToDesktop): the desktop's Devices, then the entry of the receiver row's menu. */
    public static void pickFromMenu(int id, UiAction action) throws Exception {
        new DevicesScreen(false).pickAction(id, 1, action);
    }

    /** Menu "configuration" or "main settings" of the receiver row: DeviceConfigActivity. */
    public static DeviceConfigActivity openFromMenu(int id, UiAction action) throws Exception {
        pickFromMenu(id, action);
        return AppTestSupport.awaitActivity(DeviceConfigActivity.class);
    }

    public static <T extends Fragment> T screen(FragmentActivity activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** Clicks a view and lets the app run. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppTestSupport.idle(50);
    }

    /** Picks a state (list position) on a ROP-22 screen. */
    public static void pickRop22State(FragmentActivity activity, int position) {
        DeviceConfigROP22Fragment screen = screen(activity, DeviceConfigROP22Fragment.class);
        click(screen.requireView(), R.id.device_config_rop22_state);
        choose(screen.getChildFragmentManager(), position);
    }

    /** Picks the entry at this position of the list dialog the fragment shows. */
    public static void choose(FragmentManager fm, int position) {
        AppTestSupport.idle(50);
        ConfigChooserDialog dialog = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ConfigChooserDialog) {
                dialog = (ConfigChooserDialog) f;
            }
        }
        RecyclerView list = dialog.requireDialog().findViewById(R.id.list_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, list.getMeasuredHeight());
        list.getChildAt(position).findViewById(R.id.choose_option_root).performClick();
        AppTestSupport.idle(50);
    }
}
