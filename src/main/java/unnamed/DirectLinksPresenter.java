/*
 * Loads and shows the direct links of one object. reload walks receivers, sensors and scenes into
 * a shared items list for a share dialog. loadLogs, fetchLink and shareDirect fetch existing links
 * and their share strings. All network work goes through DeviceManager, SceneManager and
 * DirectsManager callbacks, which update the view only while it exists. The onEvent handlers react
 * to create, delete, rename, dialog-action and category events. Delete and rename both end by
 * reloading logs for the stored object.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.ErrorCode;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.directs.DirectsManager;
import pl.nortara.managers.directs.json.DirectShareString;
import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.nortara.managers.scene.SceneManager;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;

/**
 * Hands itself to EventBus.getDefault().register on construction and is unregistered in onDestroy, which also clears
 * view; callbacks that return after that find view null and skip their UI work.
 */
public class DirectLinksPresenter implements BaseView {

    public DirectsListFragment view;
    /**
     * The object whose logs are reloaded after a delete or rename. loadLogs itself uses whatever
     * object it is given.
     */
    public EfObject object;
    /**
     * Holds a mix of Device and scene entries gathered by the loading chain. Only reload clears
     * it.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Mirrors the last list delivered to loadLogs and is replaced as a whole on each success.
     */
    public List<DirectsLogObject> logs = new ArrayList<>();


    public DirectLinksPresenter(DirectsListFragment view, EfObject object) {
        this.view = view;
        this.object = object;
        EventBus.getDefault().register(this);
    }

    /**
     * Stops if the view exists but is hidden. With a visible view, it ends refreshing and hands
     * the whole items list to the share dialog. With a null view, it does nothing.
     */
    private void publishItems() {
        if (view != null && !view.isUserVisible()) {
            return;
        }

        if (view != null) {
            view.setRefreshing(false);
            view.showShareDialog(items);
        }

    }

    // Loading chain: receivers, then sensors, then scenes, then the collected items are shown
    private void fetchReceivers() {
        if (!view.isUserVisible()) {
            return;
        }

        DeviceManager.fetchDevices(FuncType.RECEIVER, true, true, new DeviceManager.OnDeviceResponseListener() {

            @Override
            public void onSuccess(List devices) {
                if (devices.size() > 0) {
                    // Receivers go through ChannelFormatter before filtering, so the filter sees
                    // the formatted entries rather than the raw devices.
                    List channellist = new ChannelFormatter().format(devices, true, true);
                    List<Device> list = new ArrayList<>();
                    for (Device device : (List<Device>) channellist) {
                        // Keeps only devices whose additional settings carry direct links; all
                        // others are dropped.
                        if ((device.getAdditionalSettings() != null) && (device.getAdditionalSettings().getDirectLinks() != null)) {
                            list.add(device);
                        }
                    }
                    items.addAll(list);
                }

                // Sensors load next whether or not any receiver matched, including after an empty
                // list.
                fetchSensors();
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // An UNKNOWN error ends the chain here, while any other code continues to sensors.
                // The error message is shown in both cases.
                if (error.getCode() != ErrorCode.UNKNOWN) {
                    fetchSensors();
                }
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    private void fetchSensors() {
        // A null view lets this step run; only a view that exists and is hidden stops it.
        if (view != null && !view.isUserVisible()) {
            return;
        }

        DeviceManager.fetchDevices(FuncType.SENSOR, true, new DeviceManager.OnDeviceResponseListener() {

            @Override
            public void onSuccess(List devices) {
                if (devices.size() > 0) {
                    List<Device> list = new ArrayList<>();
                    // Sensors are filtered as delivered, without the formatting step used for
                    // receivers.
                    for (Device device : (List<Device>) devices) {
                        if ((device.getAdditionalSettings() != null) && (device.getAdditionalSettings().getDirectLinks() != null)) {
                            list.add(device);
                        }
                    }
                    items.addAll(list);
                }

                fetchScenes();
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // As with receivers, an UNKNOWN error stops the chain before scenes, and other
                // codes continue.
                if (error.getCode() != ErrorCode.UNKNOWN) {
                    fetchScenes();
                }
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    private void fetchScenes() {
        // Here a null view also stops the chain, so nothing is fetched or published once the view
        // is gone.
        if (view == null || !view.isUserVisible()) {
            return;
        }

        SceneManager.fetchScenes(1, new SceneManager.OnSceneListResponseListener() {

            @Override
            public void onSuccess(List scenes) {
                if (scenes.size() > 0) {
                    // Scenes are added without any direct-link filtering.
                    items.addAll(scenes);
                }

                publishItems();
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // A scene failure still publishes whatever receivers and sensors were already
                // collected.
                publishItems();
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    /**
     * Starts a full reload. items is cleared first so the chain rebuilds it from scratch,
     * refreshing is shown, and receivers begin the chain.
     */
    public void reload() {
        if (!view.isUserVisible()) {
            return;
        }

        items.clear();

        if (view != null) {
            view.setRefreshing(true);
        }

        fetchReceivers();
    }

    /**
     * Loads the links for the given object. On success, both logs and the view receive the new
     * list; on failure, a profile error is shown.
     */
    public void loadLogs(EfObject object) {
        if (view != null) {
            view.setRefreshing(true);
        }
        DirectsManager.getListDirections(object, new DirectsManager.OnLogsListResponse() {
            @Override
            public void onSuccess(List list) {
                if (view != null) {
                    view.setRefreshing(false);
                    // Clearing before adding keeps logs equal to the latest response only. This
                    // update is skipped when the view is gone.
                    DirectLinksPresenter.this.logs.clear();
                    DirectLinksPresenter.this.logs.addAll(list);
                    view.setDirects(list);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showProfileError(error);
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Downloads the share string for one log, stores its URL on that same log, then asks the view
     * to show the widget pin dialog for it.
     */
    public void fetchLink(DirectsLogObject log) {
        if (view != null) {
            view.setRefreshing(true);
        }
        DirectsManager.downloadDirectString(log, new DirectsManager.OnShareStringResponse() {

            @Override
            public void onSuccess(DirectShareString shareString) {
                if (view != null) {
                    view.setRefreshing(false);
                    // The passed log is changed in place, so any other holder of that object sees
                    // the new link.
                    log.setLink(shareString.getUrl());
                    view.showWidgetPinDialog(log);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showProfileError(error);
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Runs the same download as fetchLink, but passes the share string straight to the view's
     * share action and leaves the log unchanged.
     */
    public void shareDirect(DirectsLogObject log) {
        if (view != null) {
            view.setRefreshing(true);
        }
        DirectsManager.downloadDirectString(log, new DirectsManager.OnShareStringResponse() {

            @Override
            public void onSuccess(DirectShareString shareString) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.shareLink(shareString);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showProfileError(error);
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    /**
     * EventBus calls each onEvent overload for posted events of its parameter type while this
     * presenter is registered. This one creates a link from the event's name and object, then
     * opens the configuration for the returned log.
     */
    public void onEvent(CreateLinkEvent event) {
        if (view != null && !view.isUserVisible()) {
            return;
        }

        if (view != null) {
            view.setRefreshing(true);
        }

        DirectsManager.createNewLink(event.getName(), event.getObject(), new DirectsManager.OnSuccesCreateResponse() {

            @Override
            public void onSuccess(DirectsLogObject log) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.openDirectionConfig(log);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showErrorMessage(error);
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        });
    }

    public void onEvent(DeviceDialogAction event) {
        if (view == null) return;
        // The payload is cast to DirectsLogObject, so this event must carry one; any other payload
        // type throws ClassCastException.
        view.handleAction((DirectsLogObject) event.getPayload(), event.getAction());
    }

    public void onEvent(DeleteDirectEvent event) {
        if (view == null) return;
        // Deletes the event's link. On success it shows a short toast from a string resource id
        // and reloads logs for the presenter's stored object, not for an object taken from the
        // event.
        DirectsManager.removeDirect(event.getDirect(), new DirectsManager.OnSuccessResponse() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    Toast.makeText(view.getContext(), 2132018402, Toast.LENGTH_SHORT).show();
                }
                // loadLogs runs even when the view has gone, because its own callbacks check the
                // view.
                loadLogs(object);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showErrorMessage(error);
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        });
    }

    public void onEvent(RenameDirectEvent event) {
        if (view == null) return;

        // Renames the event's link, then follows the same toast-and-reload path as delete, using a
        // different string resource.
        DirectsManager.renameDirect(event.getDirect(), new DirectsManager.OnSuccessResponse() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    Toast.makeText(view.getContext(), 2132018443, Toast.LENGTH_SHORT).show();
                }
                loadLogs(object);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showErrorMessage(error);
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Switches refreshing off, closes the dialog tagged DirectLinkTag, and shows details for the
     * event's object.
     */
    public void onEvent(CategoryEvent event) {
        if (view != null && !view.isUserVisible()) {
            return;
        }

        if (view != null) {
            view.setRefreshing(false);
            view.dismissDialog("DirectLinkTag");
            view.showDetails(event.getObject());
        }
    }
}
