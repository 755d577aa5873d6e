package pl.pelvovik.extafreenew.fragments.devices;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;
import unnamed.ActionDialog;
import unnamed.DeviceActionsFragment;
import unnamed.DeviceDialogAction;
import unnamed.UiAction;

/** Test helper: logs in to the stand-in, opens the devices screen from the desktop and works its receivers tab as a user would. */
final class DevicesScreen {
    final DevicesActivity activity;
    final DeviceActionsFragment tab;

    DevicesScreen() throws Exception {
        this(true);
    }

    /** Opens the screen from the desktop's navigation bar, after logging in first unless the test already did. */
    DevicesScreen(boolean login) throws Exception {
        if (login) {
            login();
        }
        AppTestSupport.navTap(desktop, R.id.fragmentDevices);
        activity = AppTestSupport.awaitActivity(DevicesActivity.class);
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        DeviceActionsFragment[] found = new DeviceActionsFragment[1];
        AppTestSupport.await("receivers listed", () -> {
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof DeviceActionsFragment && ((DeviceActionsFragment) f).devices != null
                        && !((DeviceActionsFragment) f).devices.isEmpty()) {
                    found[0] = (DeviceActionsFragment) f;
                }
            }
            return found[0] != null;
        });
        tab = found[0];
    }

    /** The desktop the app opens after its start. */
    static Activity desktop;

    /** Starts the stand-in and logs in the way the app does at start, landing on the desktop. */
    static void login() throws Exception {
        AppTestSupport.startController();
        desktop = AppTestSupport.loginLan();
    }

    /** The device as the app reads it from the controller. */
    static Device fetch(FuncType type, int id) {
        Device[] found = new Device[1];
        DeviceManager.fetchDevices(type, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> devices) {
                for (Device d : devices) {
                    if (d.getId() == id) {
                        found[0] = d;
                    }
                }
            }

            @Override
            public void onFailure(Error error) {
            }
        });
        AppTestSupport.await("device " + id, () -> found[0] != null);
        return found[0];
    }

    /** Taps the tab at this index in the tab strip and returns its page. */
    <T extends Fragment> T showTab(int index, Class<T> cls) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.viewpagertab)).getChildAt(0);
        strip.getChildAt(index).performClick();
        AppTestSupport.idle(300);
        return find(tab.getParentFragmentManager(), cls);
    }

    RecyclerView list() {
        return tab.requireView().findViewById(R.id.list_devices);
    }

    int rowOf(int id, int channel) {
        for (int i = 0; i < tab.devices.size(); i++) {
            EfObject o = tab.devices.get(i);
            if (o.getId() == id && (!(o instanceof Receiver) || ((Receiver) o).getChannel() == channel)) {
                return i;
            }
        }
        return -1;
    }

    Receiver receiver(int id, int channel) {
        return (Receiver) tab.devices.get(rowOf(id, channel));
    }

    /** The view of a row (scrolled into place first). */
    View row(int id, int channel) {
        int row = rowOf(id, channel);
        list().scrollToPosition(row);
        AppTestSupport.idle(50);
        return list().findViewHolderForAdapterPosition(row).itemView;
    }

    /** Opens the row's menu and taps the entry with this action. */
    void pickAction(int id, int channel, UiAction action) {
        View row = row(id, channel);
        View menuButton = row.findViewById(R.id.deviceExpandOptions);
        (menuButton != null ? menuButton : row.findViewById(R.id.details_button)).performClick();
        FragmentManager fm = tab.getChildFragmentManager();
        AppTestSupport.await("device menu", () -> find(fm, ActionDialog.class) != null);
        ActionDialog menu = find(fm, ActionDialog.class);
        ViewGroup rows = menu.contentView.findViewById(R.id.actions_container);
        for (ActionDialog.ActionItem item : menu.items) {
            if (((DeviceDialogAction) item.event).getAction() == action) {
                for (int i = 0; i < rows.getChildCount(); i++) {
                    TextView title = rows.getChildAt(i).findViewById(R.id.action_title);
                    if (title != null && item.title.contentEquals(title.getText())) {
                        rows.getChildAt(i).performClick();
                        AppTestSupport.idle(100);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no menu entry " + action);
    }

    /** Waits for a dialog of this class on the receivers tab. */
    <T> T awaitDialog(Class<T> cls) {
        AppTestSupport.await(cls.getSimpleName(), () -> find(tab.getChildFragmentManager(), cls) != null);
        return find(tab.getChildFragmentManager(), cls);
    }

    static <T> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }
}
