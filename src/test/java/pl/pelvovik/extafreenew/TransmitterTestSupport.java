/*
 * Reproduces what the pairing, transmitter and scene-button screens do without opening them. It
 * starts ConnectionService against the controller, logs in through LoginManager, and fetches
 * devices and scenes through their managers. Each fetch collects its results in a list that the
 * test polls with AppTestSupport.await, and every failure callback throws an AssertionError. The
 * fragment helpers look for dialogs below a host fragment, lay out RecyclerViews so their rows
 * exist, and click rows or action entries, idling briefly after each click so its effects run.
 */
package pl.pelvovik.extafreenew;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.TCPClient;
import pl.nortara.command.Error;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.managers.scene.SceneManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.scene.Scene;
import pl.nortara.model.user.EnhancedUser;
import pl.pelvovik.extafreenew.connection.service.ConnectionService;
import standin.ControllerStandIn;
import unnamed.ActionDialog;
import unnamed.AppSettings;
import unnamed.NetworkPreference;

/** Test support of the pairing, transmitter and scene-button screens: fetches objects the way the screens do and clicks rows. */
public final class TransmitterTestSupport {

    private TransmitterTestSupport() {
    }

    /** Starts the stand-in and logs in to it as the login screens do (connection service, LOGIN, network preference), without the desktop. */
    public static ControllerStandIn login() throws Exception {
        // The service gets the controller's address and port as extras. The login waits until the
        // controller sees a client and the TCP client reports it is connected, because sending
        // LOGIN earlier would find no connection.
        ControllerStandIn c = AppTestSupport.startController();
        Robolectric.buildService(ConnectionService.class, new Intent(AppTestSupport.app(), ConnectionService.class)
                .putExtra("ARG_IP", "127.0.0.1").putExtra("ARG_PORT", c.getPort())).create().startCommand(0, 1);
        AppTestSupport.await("connected", () -> c.clientCount() > 0 && !TCPClient.isDisconnected(TCPClient.getInstance()));
        LoginManager.loginFromList(AppTestSupport.LOGIN, AppTestSupport.PASSWORD, "Stand-in", new LoginManager.OnLoginResponseListener() {
            @Override
            public void onSuccess(EnhancedUser user) {
                AppSettings.getInstance().setUser(user);
                // On success the user is stored and the network preference is set to mode 1, as
                // the login screens do. The wait below needs both the logged-in flag and a stored
                // user.
                NetworkPreference.getInstance().setMode(1);
            }

            @Override
            public void onFailure(Error error) {
                throw new AssertionError(error.getMessage());
            }
        });
        AppTestSupport.await("logged in", () -> AppSettings.getInstance().isLoggedIn() && AppSettings.getInstance().getUser() != null);
        return c;
    }

    /** The paired devices of a kind, as the app fetches them. */
    public static List<Device> devices(FuncType type) {
        List<Device> out = new ArrayList<>();
        DeviceManager.fetchDevices(type, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> elements) {
                out.addAll(elements);
            }

            @Override
            public void onFailure(Error error) {
                throw new AssertionError(error.getMessage());
            }
        });
        // The wait ends on the first non-empty result, so a kind with no paired devices makes this
        // wait time out instead of returning an empty list.
        AppTestSupport.await("devices", () -> !out.isEmpty());
        return out;
    }

    public static Device device(FuncType type, String name) {
        for (Device d : devices(type)) {
            if (name.equals(d.getName())) {
                return d;
            }
        }
        // name is compared with equals on the name side, so a null device name does not fail the
        // comparison, but a null name argument would.
        throw new AssertionError("no device " + name);
    }

    public static Scene scene(String name) {
        List<Scene> out = new ArrayList<>();
        SceneManager.fetchScenes(1, new SceneManager.OnSceneListResponseListener() {
            @Override
            public void onSuccess(List<Scene> scenes) {
                out.addAll(scenes);
            }

            @Override
            public void onFailure(Error error) {
                throw new AssertionError(error.getMessage());
            }
        });
        // As with devices, an empty scene list makes this wait time out, and a missing name fails
        // with the assertion below.
        AppTestSupport.await("scenes", () -> !out.isEmpty());
        for (Scene s : out) {
            if (name.equals(s.getName())) {
                return s;
            }
        }
        throw new AssertionError("no scene " + name);
    }

    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The dialog of this class shown by the fragment or by one of its dialogs, once it is showing. */
    public static <T extends DialogFragment> T dialog(Fragment host, Class<T> cls) {
        // The list is cleared on each poll so that matches from earlier polls do not pile up.
        // Searching from the host's parent manager includes the host's siblings and all of their
        // child fragments, so dialogs opened by the host's own dialogs are found too.
        List<T> found = new ArrayList<>();
        AppTestSupport.await("dialog " + cls.getSimpleName(), () -> {
            found.clear();
            find(host.getParentFragmentManager().getFragments(), cls, found);
            // Only the first match counts, and its Dialog must exist and be showing, because the
            // fragment is added before its window appears.
            return !found.isEmpty() && found.get(0).getDialog() != null && found.get(0).getDialog().isShowing();
        });
        return found.get(0);
    }

    private static <T> void find(List<Fragment> fragments, Class<T> cls, List<T> found) {
        for (Fragment f : fragments) {
            // Fragments already being removed are skipped, so a dialog that is closing is never
            // returned. The recursion still descends into every fragment, whether or not it
            // matches.
            if (cls.isInstance(f) && !f.isRemoving()) {
                found.add(cls.cast(f));
            }
            find(f.getChildFragmentManager().getFragments(), cls, found);
        }
    }

    /** The row views of a list once it shows count rows. */
    public static View row(RecyclerView list, int count, int index) {
        AppTestSupport.await("rows", () -> {
            // as wide as the screen gives it, as tall as all rows (a finger scrolls to them)
            int width = list.getWidth() > 0 ? list.getWidth() : 1080;
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
            // The wait needs both the adapter's item count and the created child views to equal
            // count, so index addresses a bound row view.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        return list.getChildAt(index);
    }

    /** Clicks the view clickId in the row at this index of a dialog's list. */
    public static void clickInDialog(DialogFragment dialog, int listId, int index, int clickId) {
        RecyclerView list = dialog.getDialog().findViewById(listId);
        // The expected count is the adapter's current item count, so this waits only until every
        // row has a view, not for any particular data.
        row(list, list.getAdapter().getItemCount(), index).findViewById(clickId).performClick();
        AppTestSupport.idle(100);
    }

    /** Picks the entry of an action menu shown by the fragment. */
    public static void pickAction(Fragment host, int titleRes) {
        // Waits for the ActionDialog shown from the host, then compares each entry's title with
        // the string resource. contentEquals tolerates styled CharSequence labels. An entry
        // without a title view is skipped, and no match at all fails with an AssertionError.
        ViewGroup actions = dialog(host, ActionDialog.class).getDialog().findViewById(R.id.actions_container);
        String title = host.getString(titleRes);
        for (int i = 0; i < actions.getChildCount(); i++) {
            TextView label = actions.getChildAt(i).findViewById(R.id.action_title);
            if (label != null && title.contentEquals(label.getText())) {
                actions.getChildAt(i).performClick();
                AppTestSupport.idle(100);
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }
}
