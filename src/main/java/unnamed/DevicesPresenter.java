/*
 * Presenter that turns events from the default EventBus and dialog actions into asynchronous calls
 * on the device, receiver, category and history managers, and passes each result back to the
 * attached view. The constructor registers it on the bus and with the connection monitor, and
 * onDestroy undoes both and sets the view to null. Because of that, callbacks check the view for
 * null before touching it, since a response can arrive after teardown. Most handlers follow one
 * pattern: return if the view is inactive, show the busy splash, make one manager call, then clear
 * the splash on both success and failure and report failures through ErrorToaster. setFuncEnabled
 * and setFuncState reload the device list for one function type into the shared devices field,
 * which showCopyTargets later reads.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.Response;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.command.response.OnSuccessResponseWithObjectListener;
import pl.nortara.managers.category.CategoryManager;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.ConfigurationObject;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.config.ConfigModeFactory;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.model.notifications.Notification;
import pl.nortara.model.notifications.UpdateNotification;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.EmptyActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;

/**
 * EventBus of this library finds subscriber methods by the name onEvent and by their single
 * parameter type. Renaming any onEvent method, or changing its parameter type, silently stops
 * delivery of that event.
 */
public class DevicesPresenter implements FuncListener, ConnectionMonitor.ConnectionListener {
    /**
     * Set in the constructor and cleared in onDestroy. Asynchronous callbacks read this field when
     * they complete, not when their request started, so a response that arrives after teardown
     * sees null and skips its view work.
     */
    public DeviceEventListener view;
    /**
     * Raw list that is replaced wholesale, never cleared in place, by each successful fetch in
     * setFuncEnabled or setFuncState. It holds whichever function type was loaded last and starts
     * empty, so showCopyTargets sees nothing until a receiver list has been loaded.
     */
    public List devices = new ArrayList();
    /**
     * Holds at most one active hold timer. startHoldTimer cancels the previous timer before
     * creating a new one, so two quick holds cannot both send their action.
     */
    public CountDownTimer countDownTimer;
    /**
     * Device from the most recent DeviceUpdateEvent. updateCheckRunnable and the update success
     * callback both read it, so it must be assigned before either of them runs.
     */
    public Device selectedDevice;
    /**
     * new Handler() binds to the looper of the thread that constructs the presenter, so the
     * presenter must be created on a thread that has a looper. onRefresh uses this handler to
     * remove pending updateCheckRunnable callbacks.
     */
    public Handler handler = new Handler();

    /**
     * Requests update info for selectedDevice. Both outcomes act only while the view is attached
     * and active. A failure with UPDATE_IN_PROGRESS is ignored, so an update still running
     * produces no refresh and no error toast.
     */
    public Runnable updateCheckRunnable = new Runnable() {
        @Override
        public void run() {
            ReceiverManager.fetchReceiversUpdateInfo(selectedDevice, new ReceiverManager.OnConfigResponseListener() {
                @Override
                public void onFailure(Error error) {
                    if (view != null && view.isActive() && error.getCode() != ErrorCode.UPDATE_IN_PROGRESS) {
                        onRefresh();
                        ErrorToaster.showUpdateError(error);
                    }
                }

                @Override
                public void onSuccess(Configuration object) {
                    if (view != null && view.isActive()) {
                        ToastHelper.show(R.string.update_succes);
                        // Writes show_update_dialog as true under the same key as the
                        // DeviceUpdateEvent success path, then refreshes, which also removes this
                        // runnable from the handler.
                        PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext()).edit().putBoolean("show_update_dialog", true).apply();
                        onRefresh();
                    }
                }
            });
        }
    };

    /**
     * Registration with the bus and the connection monitor happens here. Each instance must
     * therefore reach onDestroy, or the bus and the monitor keep a reference to it and keep
     * delivering events to it.
     */
    public DevicesPresenter(DeviceEventListener view) {
        this.view = view;
        EventBus.getDefault().register(this);
        ConnectionMonitor.getInstance().addListener(this);
    }

    @Override
    public void onResume() {

    }

    /**
     * The view is cleared before unregistering, so any request already in flight finds null when
     * it completes and does no UI work.
     */
    @Override
    public void onDestroy() {
        view = null;
        EventBus.getDefault().unregister(this);
        ConnectionMonitor.getInstance().removeListener(this);
    }

    /**
     * Reloads the receiver list with loadDetails false. That path can itself retry once with
     * details on NO_VALID_LIST (see setFuncEnabled).
     */
    public void onEvent(final RefreshEvent event) {
        setFuncEnabled(FuncType.RECEIVER, false);
    }

    /**
     * Chooses a branch by receiver kind: the ROT21 model first, then any RpwRbwReceiver, and
     * otherwise a cast to GCK01Receiver. A receiver posted here that is neither ROT21 nor
     * RpwRbwReceiver must therefore be a GCK01Receiver.
     */
    public void onEvent(final ReceiverStateEvent event) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }

        final Receiver receiver = event.getReceiver();

        // For ROT21 the local state is written with updateState only after the device confirms
        // nextState, so a failed command leaves the local state as it was.
        if (event.getReceiver().getModel() == DeviceModel.ROT21) {
            final ROT21Receiver rotReceiver = (ROT21Receiver) receiver;
            rotReceiver.nextState(new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    rotReceiver.updateState(event.getState());
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                }

                @Override
                public void onFailure(Error error) {
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                    ErrorToaster.showStateError(error);
                }
            }, event.getState());
        } else if (event.getReceiver() instanceof RpwRbwReceiver) {
            RpwRbwReceiver receiverRpw = (RpwRbwReceiver) receiver;
            // updateButton runs before nextState is sent and does not depend on its outcome. The
            // failure callback clears the splash and shows a toast, with no further change to the
            // button.
            receiverRpw.updateButton(event.getState(), event.getReceiver());
            receiverRpw.nextState(new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                }

                @Override
                public void onFailure(Error error) {
                    if (view != null) {
                        view.setSplashBusy(false);
                    }

                    ErrorToaster.showStateError(error);
                }
            });
        } else {
            GCK01Receiver gply01Receiver = (GCK01Receiver) receiver;

            // State 1 selects the base value and any other state selects the current temperature.
            // The chosen value is then sent together with the state. Example: state 1 with a base
            // value of 21 sends setValue(21, 1, ...), while state 0 sends the temperature value
            // instead.
            if (event.getState() == 1) {
                gply01Receiver.setValue(gply01Receiver.getBaseValue());
            } else {
                gply01Receiver.setValue(gply01Receiver.getTemperature());
            }

            gply01Receiver.setValue(gply01Receiver.getValue(), event.getState(), new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.setSplashBusy(false);
                        // On success the receiver is passed to view.onDeviceDeleted. The ROT21 and
                        // RpwRbwReceiver branches only clear the splash.
                        view.onDeviceDeleted(receiver);
                    }
                }

                @Override
                public void onFailure(Error error) {
                    if (view != null) {
                        view.setSplashBusy(false);
                    }

                    ErrorToaster.showStateError(error);
                }
            });
        }
    }

    /**
     * Sends all devices in the event to the manager in one call. On success the same event list,
     * not a fresh server list, is handed to view.onListLoaded, and the floating button is shown
     * again.
     */
    public void onEvent(final DeviceUnpairEvent event) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }
        DeviceManager.unpairDavices(event.getDevices(), new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onListLoaded(event.getDevices());
                    view.showFabIfHidden();
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }

                // ErrorToaster also receives the view here, which may already be null if teardown
                // happened during the request.
                ErrorToaster.showUnpairError(error, view);
                // NO_SUCH_DEVICE triggers a detailed reload of the function type of the first
                // device in the event. This reads index 0, so the event list must not be empty on
                // this path.
                if (error.getCode().equals(ErrorCode.NO_SUCH_DEVICE)) {
                    setFuncEnabled(((Device) event.getDevices().get(0)).getFuncType(), true);
                }
            }
        });
    }

    /**
     * Renames the device and passes the list returned by the manager to view.onListPageLoaded,
     * keyed by the id of the renamed device.
     */
    public void onEvent(final NamedDevice event) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }
        final Device deviceN = (Device) event.getDevice();
        DeviceManager.renameDevice((Device) event.getDevice(), event.getName(), new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List list) {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onListPageLoaded(event.getDevice().getId(), list);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }

                ErrorToaster.showRenameError(error);
            }
        });
    }

    /**
     * Routes dialog actions to fetches or view calls. Actions are dropped while the view reports
     * busy, so a tap during an outstanding request does not start a second one. Many cases cast
     * the payload to Device or to a receiver subclass, so the object posted with each action must
     * be of the matching type.
     */
    public void onEvent(final DeviceDialogAction event) {
        if (!view.isActive()) {
            return;
        }

        if (view.isBusy()) {
            return;
        }

        switch (event.getAction()) {
            case DEVICE_ASSIGN_USER:
                fetchUsersForDevice((Device) event.getObject());
                break;
            case DEVICE_ASSIGN_CONF:
                showCopyTargets((Device) event.getObject());
                break;
            case DIALOG_DEVICE_ASSIGN:
                fetchAssignableDevices((Device) event.getObject());
                break;
            case DIALOG_CATEGORY_ASSIGN:
                // LOM21 devices skip the category fetch and go to view.onObjectStateChanged with
                // false. DIALOG_ZONE_MANAGEMENT uses the same view call with true.
                if (((Device) event.getObject()).getModel() == DeviceModel.LOM21) {
                    view.onObjectStateChanged(event.getObject(), false);
                } else {
                    fetchCategoriesForDevice((Device) event.getObject());
                }
                break;
            case DIALOG_DEVICE_INFO:
                loadDeviceInfo((Device) event.getObject());
                break;
            case DEVICE_DIALOG_CLOCK_SCHEDULE:
                view.onRgtReceiverUpdated((RGT01Receiver) event.getObject());
                break;
            case DEVICE_DIALOG_CLOCK_SCHEDULE_GCK:
                view.onGckReceiverUpdated((GCK01Receiver) event.getObject());
                break;
            case DIALOG_RTG_SCHEDULE:
                view.onDeviceError((Device) event.getObject());
                break;
            case DIALOG_GCK_SCHEDULE:
                view.onDeviceRemoved((Device) event.getObject());
                break;
            case DIALOG_NOTIFICATION:
                view.onObjectRemoved(event.getObject());
                break;
            case DIALOG_CHARTS_SETTINGS:
                loadChartsSettings(event.getObject());
                break;
            case DIALOG_DIRECTS_SETTINGS:
                openDirectsSettings(event.getObject());
                break;
            case DIALOG_ZONE_MANAGEMENT:
                view.onObjectStateChanged(event.getObject(), true);
                break;
            case DIALOG_DEVICE_SHOW_CONFIG:
                Device device = (Device) event.getObject();
                // RTN21 devices open at once. RCM21, RCK21, RCZ21 and RCR21 devices that are not
                // both powered and paired show details only. Every other device is either opened
                // directly, if it is a transmitter, or has its full configuration loaded. Example:
                // an unpowered RCK21 reaches the details branch, while an unpowered device of any
                // other model still loads its configuration.
                if (DeviceChecks.isRtn21(device)) {
                    view.onDeviceOpened(device);
                } else if ((device.isPowered() && device.isPaired())
                        || (device.getModel() != DeviceModel.RCM21
                        && device.getModel() != DeviceModel.RCK21
                        && device.getModel() != DeviceModel.RCZ21
                        && device.getModel() != DeviceModel.RCR21)) {
                    if (device.getFuncType() == FuncType.TRANSMITTER) {
                        view.onDeviceOpened(device);
                    } else {
                        loadFullConfiguration(device, false);
                    }
                } else {
                    // unpowered or unpaired RCM21/RCK21/RCZ21/RCR21 sensors
                    view.onDeviceDetailsShown((Device) event.getObject());
                }
                break;
            case DEVICE_ASSIGN_EXTERNAL_ELEMENT:
                view.onObjectAdded(event.getObject());
                break;
            case DIALOG_GLOBAL_SETTINGS:
                // Uses the same full-configuration fetch as the show-config case, but with
                // showGlobalSettings true. The flag is only passed through to the view.
                loadFullConfiguration((Device) event.getObject(), true);
                break;
            default:
                // Every other action is forwarded unchanged, with null as the third argument.
                view.onObjectAction(event.getObject(), event.getAction(), null);
        }
    }


    /**
     * When history is enabled in AppSettings, the history configuration is fetched for the object.
     * Otherwise the view immediately gets onConfigurationLoaded with null and no request is made.
     * The view must therefore accept a null configuration.
     */
    public final void loadChartsSettings(final EfObject object) {
        if (view != null) {
            view.setSplashBusy(true);
        }

        if (view != null) {
            if (AppSettings.getInstance().isHistoryEnabled()) {
                HistoryManager.getConfiguration(object, new HistoryManager.OnConfigResponseListener() {
                    @Override
                    public void onSuccess(ConfigurationObject configuration) {
                        if (view != null) {
                            view.setSplashBusy(false);
                            view.onConfigurationLoaded(object, configuration);
                        }
                    }

                    @Override
                    public void onFailure(Error error) {
                        if (view != null) {
                            view.setSplashBusy(false);
                        }
                        ErrorToaster.showConfigurationError(error);
                    }
                });
            } else {
                view.onConfigurationLoaded(object, null);
                if (view != null) {
                    view.setSplashBusy(false);
                }
            }
        }
    }


    /**
     * Makes no request: clears the splash and hands the object to view.onObjectUpdated.
     */
    public void openDirectsSettings(EfObject device) {
        if (view != null) {
            view.setSplashBusy(false);
            view.onObjectUpdated(device);
        }
    }

    /**
     * Makes the same fetchReceiversUpdateInfo call as updateCheckRunnable, but passes the returned
     * Configuration to view.onDeviceConfigured instead of treating success as a finished update.
     */
    private void loadDeviceInfo(final Device device) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }

        ReceiverManager.fetchReceiversUpdateInfo(device, new ReceiverManager.OnConfigResponseListener() {
            public void onSuccess(Configuration configuration) {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onDeviceConfigured(device, configuration);
                }
            }

            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showConfigurationError(error);
            }
        });
    }

    /**
     * Unlike most handlers, this method has no isActive check. showGlobalSettings is passed
     * through unchanged, so one fetch serves both the show-config action and the global-settings
     * action.
     */
    public final void loadFullConfiguration(final Device device, final boolean showGlobalSettings) {
        if (view != null) {
            view.setSplashBusy(true);
        }

        ReceiverManager.fetchDeviceFullConfiguration(device, new ReceiverManager.OnConfigConfigurationListener() {
            @Override
            public void onSuccess(FullDeviceConfiguration fullConfiguration) {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onDeviceFullConfigured(device, showGlobalSettings, fullConfiguration);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showConfigurationError(error);
            }
        });
    }

    /**
     * Builds copy targets from the cached devices list: every RGT01Receiver except the source,
     * compared by id. A source that is not an RGT01Receiver leads to no view call at all. The
     * result is empty when the last list loaded held no other RGT01Receiver.
     */
    private void showCopyTargets(Device deviceToCopy) {
        List<Device> devices = new ArrayList();
        if (deviceToCopy instanceof RGT01Receiver) {
            for (Object item : this.devices) {
                Device device = (Device) item;
                if ((device instanceof RGT01Receiver) && deviceToCopy.getId() != device.getId()) {
                    devices.add(device);
                }
            }
            if (view != null) {
                view.onDeviceListRefreshed(devices, deviceToCopy);
            }
        }
    }

    /**
     * setLoading runs before the null check. The tag string goes to view.onErrorMessage. Removing
     * updateCheckRunnable from the handler cancels any update check that is still pending.
     */
    @Override
    public void onRefresh() {
        view.setLoading(true);
        if (view != null && view.isActive()) {
            view.setSplashBusy(false);
            view.onErrorMessage("DeviceConfigUpdateReceiverDialogTag");
            handler.removeCallbacks(updateCheckRunnable);
        }
    }

    /**
     * Only DeviceNotification instances reach the view. Every other notification type is dropped,
     * and so are notifications that arrive while the view is missing or inactive.
     */
    @Override
    public void onNotification(Notification notification) {
        if (view != null &&
                view.isActive() &&
                notification instanceof DeviceNotification) {
            view.onDeviceNotification((DeviceNotification) notification);
        }
    }

    /**
     * Sends the favorite value with its channel and time. On success the returned device goes to
     * view.onDeviceDeleted. On failure the splash is cleared and nothing else happens, with no
     * error toast.
     */
    public void onEvent(final FavoriteValueEvent event) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }
        DeviceManager.setFavoriteValue(event.getDevice(), event.getFavorite(), event.getValue(), event.getChannel(), event.getTime(), new DeviceManager.OnDevicesResponseListener() {
            @Override
            public void onSuccess(Device device) {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onDeviceDeleted(device);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
            }
        });
    }

    /**
     * A null category means no category was chosen. The HouseAddEfObjectTag string goes to
     * view.onErrorMessage, and the category list is fetched again for the object, which is cast to
     * Device. That fetch sets the splash again and clears it when it completes.
     */
    public void onEvent(final CategoryEvent event) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }

        if (event.getCategory() == null) {
            view.onErrorMessage("HouseAddEfObjectTag");
            fetchCategoriesForDevice((Device) event.getObject());
            return;
        }

        CategoryManager.addEfObject(event.getCategory(), event.getObject(), new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // The toast uses the application context, so it appears even if the view was
                // detached while the request ran.
                Toast.makeText(ExtaFreeApp.getAppContext(), ExtaFreeApp.getAppContext().getString(R.string.house_all_devices_assigned_to_category), Toast.LENGTH_SHORT).show();
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onErrorMessage("AssignCategory");
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }

                ErrorToaster.showAssignError(error);
            }
        });
    }

    public void onEvent(final NameChangeEvent event) {
        if (view.isActive()) {
            if (view != null) {
                view.onNameChanged(event.getName());
            }
        }
    }

    /**
     * Unless the app is in demo mode, the update screen is started first. Then selectedDevice is
     * recorded and the update request is sent. Both outcomes post an UpdateNotification on the
     * bus, with empty JSON payloads and the device's name and id. Failures with UPDATE_IN_PROGRESS
     * are silent.
     */
    public void onEvent(final DeviceUpdateEvent event) {
        if (!view.isActive()) {
            return;
        }

        if (view != null && !ExtaFreeApp.isDemoMode()) {
            startUpdateActivity(event.getDevice());
        }
        // Assigned before the request, so the success callback reloads this device's function
        // type. A second update started before the first one finishes overwrites the value that
        // the first callback will read.
        selectedDevice = event.getDevice();
        ReceiverManager.updateReceiver(event.getDevice().getId(), new ReceiverManager.OnUpdateReceiverListener() {
            public void onSuccess() {
                if (view != null) {
                    EventBus.getDefault().post(new NotificationEvent(new UpdateNotification(
                            new Response(new JSONObject()),
                            new JSONObject(),
                            event.getDevice().getName(),
                            event.getDevice().getId(),
                            UpdateNotification.ActualState.SUCCESS)));
                    ToastHelper.show(R.string.update_succes);
                    PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext()).edit().putBoolean("show_update_dialog", true).apply();
                    onRefresh();
                    // After the refresh, reloads the updated device's function type with details,
                    // so the list reflects the state after the update.
                    setFuncEnabled(selectedDevice.getFuncType(), true);
                }
            }

            public void onFailure(Error error) {
                if (view != null && error.getCode() != ErrorCode.UPDATE_IN_PROGRESS) {
                    EventBus.getDefault().post(new NotificationEvent(new UpdateNotification(
                            new Response(new JSONObject()),
                            new JSONObject(),
                            event.getDevice().getName(),
                            event.getDevice().getId(),
                            UpdateNotification.ActualState.FAILURE)));
                    onRefresh();
                    ErrorToaster.showUpdateError(error);
                }
            }
        });
    }

    /**
     * After a successful reorder, the full list of that function type is reloaded, so the view
     * shows the order the server now holds. The category variant below does not reload anything.
     */
    public void onEvent(final DeviceReorderEvent event) {
        if (view.isActive()) {
            if (view != null) {
                view.setSplashBusy(true);
            }
            CategoryManager.reorderDevices(event.getDevices(),
                    event.getFuncType(),
                    event.getOrder(),
                    new OnSuccessResponseListener() {
                        @Override
                        public void onSuccess() {
                            if (view != null) {
                                view.setSplashBusy(false);
                                setFuncEnabled(event.getFuncType(), true);
                            }
                            Log.d("Replace device:", "success");
                        }

                        @Override
                        public void onFailure(Error error) {
                            if (view != null) {
                                view.setSplashBusy(false);
                            }
                            ErrorToaster.showReorderError(error);
                        }
                    });
        }
    }

    /**
     * Sends the new device order for one category, identified by its id. On success the splash is
     * cleared and a debug log is written, with no reload.
     */
    public void onEvent(final CategoryDeviceReorderEvent event) {
        if (view.isActive()) {
            if (view != null) {
                view.setSplashBusy(true);
            }
            CategoryManager.reorderCategoryDevices(event.getDevices(),
                    event.getCategory().getId(),
              new OnSuccessResponseListener() {
                        @Override
                        public void onSuccess() {
                            if (view != null) {
                                view.setSplashBusy(false);
                            }
                            Log.d("Replace device:", "success");
                        }

                        @Override
                        public void onFailure(Error error) {
                            if (view != null) {
                                view.setSplashBusy(false);
                            }
                            ErrorToaster.showReorderError(error);
                        }
                    });
        }
    }

    /**
     * Changes the icon and shows the returned list keyed by the id of its first device. An empty
     * list returns before any view call, so the splash state is left unchanged.
     */
    public void onEvent(final DeviceIconEvent event) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }
        DeviceManager.changeDeviceIcon(event.getDevice(), event.getIcon(), new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List list) {
                // Guards the get(0) below against an empty list.
                if (list.isEmpty()) return;

                if (view != null) {
                    view.setSplashBusy(false);
                    view.onListPageLoaded(((Device) list.get(0)).getId(), list);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showIconError(error);
            }
        });
    }

    /**
     * Chooses a pairing path, tested in this order: copy mode, then an RTN21 on the receiver side,
     * then an RTN21 on the device side, then a fixed set of device models or a LOM21 receiver, and
     * otherwise a view call. A device that matches an earlier test never reaches a later one, so
     * reordering these tests changes behaviour.
     */
    public void onEvent(final DeviceConfigEvent event) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }
        // Copy mode copies the RGT configuration from the device to the receiver, then reloads
        // receivers without details so the copied settings show up.
        if (event.getMode() == DevicesActivity.modeDevice) {
            ReceiverManager.copyRgtConfiguration(event.getDevice(), event.getReceiver(), new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.setSplashBusy(false);
                        setFuncEnabled(FuncType.RECEIVER, false);
                        ToastHelper.show(R.string.device_configuration_copied);
                    }
                }

                @Override
                public void onFailure(Error error) {
                    if (view != null) {
                        view.setSplashBusy(false);
                        ErrorToaster.showAssignError(error);
                    }
                }
            });
        } else if (DeviceChecks.isRtn21(event.getReceiver())) {
            // Sensors and receivers pair with the RTN21 through the sensor call. Any other
            // function type uses the event's transmitter instead of its device.
            if (event.getDevice().getFuncType() == FuncType.SENSOR
                    || event.getDevice().getFuncType() == FuncType.RECEIVER) {
                configureReceiverWithSensor(event.getReceiver(), event.getDevice());
            } else {
                configureReceiverWithTransmitter(event.getTransmitter(), event.getReceiver());
            }
        } else if (DeviceChecks.isRtn21(event.getDevice())) {
            // Here the roles are swapped: the RTN21 device is cast to Receiver and passed first.
            // In both RTN21 branches the RTN21 is the first argument of
            // configureReceiverWithSensor.
            configureReceiverWithSensor((Receiver) event.getDevice(), event.getReceiver());
        } else if (event.getDevice().getModel() == DeviceModel.GCK01
                || event.getDevice().getModel() == DeviceModel.RCR21
                || event.getDevice().getModel() == DeviceModel.RCK21
                || event.getDevice().getModel() == DeviceModel.RCZ21
                || event.getDevice().getModel() == DeviceModel.RPW21
                || event.getDevice().getModel() == DeviceModel.RBW21
                || event.getDevice().getModel() == DeviceModel.RPW22
                || event.getDevice().getModel() == DeviceModel.RBW22
                || event.getDevice().getModel() == DeviceModel.RPW23
                || event.getDevice().getModel() == DeviceModel.RBW23
                || event.getDevice().getModel() == DeviceModel.RGT21
                || event.getDevice().getModel() == DeviceModel.RCW21
                || event.getDevice().getModel() == DeviceModel.LOM21
                || event.getReceiver().getModel() == DeviceModel.LOM21) {
            // Mode 0 is set to 1 on the event object itself before configuring, so a repeated
            // event that already has mode 1 only clears the splash. The splash is cleared at once
            // here, and the configuration callback clears it again when the request completes.
            if (event.getMode() == 0) {
                event.setMode(1);
                configureReceiverWithSensor(event.getReceiver(), event.getDevice());
            }
            if (view != null) {
                view.setSplashBusy(false);
            }
        } else if (view != null) {
            // All other models make no request. The mode, transmitter and receiver go to
            // view.onReceiverPaired.
            view.onReceiverPaired(event.getMode(), event.getTransmitter(), event.getReceiver());
            view.setSplashBusy(false);
        }
    }

    /**
     * There is no isActive check here. The device is cast to Receiver, so only receivers may be
     * posted. When a config mode is present, its type value is applied to the receiver before the
     * view sees it.
     */
    public void onEvent(final DeviceSelectedEvent event) {
        if (view != null) {
            final Receiver receiver = (Receiver) event.getDevice();
            if (event.getConfigMode() != null) {
                receiver.setMode(event.getConfigMode().getType().getValue());
            }
            view.onDeviceAdded(receiver);
        }

        // Devices whose id passes DeviceIdChecker.isExtafreeDevice are also paired with the
        // manager. Failure is ignored.
        if (DeviceIdChecker.isExtafreeDevice(event.getDevice().getId())) {
            int mode = event.getConfigMode() != null ? event.getConfigMode().getType().getValue() : 0;
            // The model's numeric value minus 300 is sent as the pairing type. Example: a model
            // value of 305 sends 5. Without a config mode, the mode defaults to 0.
            DeviceManager.pairExtafreeDevice(mode, event.getDevice().getModel().getValue() - 300, event.getDevice().getName(), new OnSuccessResponseWithObjectListener() {
                @Override
                public void onSuccess(Device device) {
                    if (view != null) {
                        view.onTabChanged(device.getId());
                    }
                }

                @Override
                public void onFailure(Error error) {

                }
            });
        }
    }

    /**
     * Marks the receiver as held in the view, then starts the hold timer, whose onFinish marks it
     * released after about 2 seconds.
     */
    public void onEvent(final FunctionTarget event) {
        if (view != null && view.isActive()) {
            view.onRpwReceiverUpdated(event.getReceiver(), true);
            startHoldTimer(event);
        }
    }

    /**
     * The receiver is cast to RpwRbwReceiver, so this event is only valid for those receivers.
     */
    public void onEvent(final ModeChangeEvent event) {
        if (!view.isActive()) {
            return;
        }

        ((RpwRbwReceiver) event.getReceiver()).changeTimeAditional(event.getTime());
    }

    /**
     * Replaces any running hold timer with a new one. The new timer sends one model-dependent
     * action partway through the hold, and releases the view's held state when it finishes.
     */
    private void startHoldTimer(final FunctionTarget event) {
        if (!view.isActive()) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 2000 ms in total with 500 ms ticks, so the remaining time reported runs roughly 2000,
        // 1500, 1000 and 500. Tick values are not exact, which is why the test uses less than
        // rather than equals.
        countDownTimer = new CountDownTimer(2000, 500) {

            // A per-timer flag that starts false for each new timer, so each hold sends at most
            // one action.
            public boolean actionSent = false;

            @Override
            public void onTick(long millisUntilFinished) {
                System.out.println("Long: " + millisUntilFinished);
                // the hold action is sent once, on the first tick at least 500 ms after start
                if (millisUntilFinished < 1500 && !actionSent && event.getReceiver() != null) {
                    switch (event.getReceiver().getModel()) {
                        case RPW22:
                        case RBW22:
                            // RPW22 and RBW22 get state 2 for the held index. The default branch
                            // sends state 1.
                            event.getReceiver().changeState(2, event.getIndex());
                            break;
                        case RGT21:
                        case RPW23:
                        case RBW23:
                            // These models first set the value for the index, then push it with
                            // nextState. Both callbacks are empty, so the result is not acted on.
                            event.getReceiver().updateValue(event.getIndex());
                            event.getReceiver().nextState(new OnSuccessResponseListener() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure(Error error) {

                                }
                            });
                            break;
                        default:
                            event.getReceiver().changeState(1, event.getIndex());
                            break;
                    }
                    // Set even if the switch sent nothing usable, so later ticks of this timer
                    // never retry.
                    actionSent = true;
                }
            }

            // Runs after the full duration whether or not an action was sent, for example when the
            // receiver was null on every tick.
            @Override
            public void onFinish() {
                if (view != null) {
                    view.onRpwReceiverUpdated(event.getReceiver(), false);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * The Receiver parameter is passed to the manager first and the Device second. On success a
     * config_added toast is shown from the application context. The splash is cleared on both
     * outcomes, which the DeviceConfigEvent paths rely on to end their busy state.
     */
    private void configureReceiverWithSensor(final Receiver transmitter, final Device receiver) {
        ReceiverManager.configReceiverWithSensor(transmitter, receiver, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(ExtaFreeApp.getAppContext(), R.string.config_added, Toast.LENGTH_SHORT).show();
                if (view != null) {
                    view.setSplashBusy(false);
                }
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showSensorConfigError(error);
                if (view != null) {
                    view.setSplashBusy(false);
                }
            }
        });
    }

    /**
     * Wraps the transmitter in ConfigModeFactory.EnableDisableMode, so pairing through this path
     * uses that mode. The receiver goes to the manager before the transmitter.
     */
    public final void configureReceiverWithTransmitter(final Transmitter transmitter, final Receiver receiver) {
        ReceiverManager.configReceiverWithTransmitter(receiver, transmitter,
                new ConfigModeFactory.EnableDisableMode(transmitter),
                new OnSuccessResponseListener() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(ExtaFreeApp.getAppContext(), R.string.config_added, Toast.LENGTH_SHORT).show();
                        if (view != null) {
                            view.setSplashBusy(false);
                        }
                    }

                    @Override
                    public void onFailure(Error error) {
                        ErrorToaster.showTransmitterConfigError(error);
                        if (view != null) {
                            view.setSplashBusy(false);
                        }
                    }
                });
    }

    /**
     * Launches EmptyActivity from the application context, carrying an UpdateNotification in the
     * OLD_METHOD_START state with empty JSON payloads. FLAG_ACTIVITY_NEW_TASK is required because
     * an application context has no task of its own.
     */
    public final void startUpdateActivity(Device event) {
        Intent intent = new Intent(ExtaFreeApp.getAppContext(), EmptyActivity.class);
        intent.putExtra("update_notification", new UpdateNotification(
                new Response(new JSONObject()),
                new JSONObject(),
                event.getName(),
                event.getId(),
                UpdateNotification.ActualState.OLD_METHOD_START));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        ExtaFreeApp.getAppContext().startActivity(intent);
    }

    /**
     * Same as setFuncEnabled, except that there is no retry on NO_VALID_LIST. When
     * orderIsImportant is true and FuncHistory reports that the type needs a refresh, a second
     * fetch without details runs, and its result is ignored.
     */
    @Override
    public void setFuncState(final FuncType funcType, final Boolean loadDetails, final Boolean orderIsImportant) {
        // Returns only when a view exists and is inactive. With no view at all the fetch still
        // runs and updates the devices field.
        if (view != null && !view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
            view.onFlagChanged(true);
        }

        DeviceManager.fetchDevices(funcType, loadDetails, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List list) {
                // A new list is built rather than the old one being cleared, so a list reference
                // the view received earlier is not changed by this reload.
                devices = new ArrayList();
                devices.addAll(list);
                if (view != null) {
                    view.onFlagChanged(false);
                    view.onListUpdated(devices);
                    view.setSplashBusy(false);
                    if (orderIsImportant && new FuncHistory().needsRefresh(funcType)) {
                        // markRefreshed runs before the extra fetch starts and does not depend on
                        // its outcome.
                        new FuncHistory().markRefreshed(funcType);
                        DeviceManager.fetchDevices(funcType, false, new DeviceManager.OnDeviceResponseListener() {
                            @Override
                            public void onSuccess(List list) {
                            }

                            @Override
                            public void onFailure(Error error) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.onFlagChanged(false);
                    view.setSplashBusy(false);
                }

                if (error.getCode() == ErrorCode.CONNECTION_INVALID) {
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                }
                // NO_VALID_LIST with details shows the empty_demo toast. Without details it only
                // clears the splash. Every other code, CONNECTION_INVALID included, also reaches
                // ErrorToaster.showDevicesError.
                if (error.getCode() == ErrorCode.NO_VALID_LIST) {
                    if (!loadDetails) {
                        if (view != null) {
                            view.setSplashBusy(false);
                        }
                    } else {
                        Toast.makeText(ExtaFreeApp.getAppContext(), R.string.empty_demo, Toast.LENGTH_SHORT).show();

                        if (view != null) {
                            view.setSplashBusy(false);
                        }
                    }
                } else {
                    ErrorToaster.showDevicesError(error, view);
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                }
            }
        });
    }

    /**
     * Loads one function type into the devices field and shows it. Most reloads after a change in
     * this presenter go through this method.
     */
    @Override
    public void setFuncEnabled(final FuncType funcType, final Boolean loadDetails) {
        if (view != null && !view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
            view.onFlagChanged(true);
        }

        DeviceManager.fetchDevices(funcType, loadDetails, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List list) {
                devices = new ArrayList();
                devices.addAll(list);
                if (view != null) {
                    view.onFlagChanged(false);
                    view.onListUpdated(devices);
                    view.setSplashBusy(false);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.onFlagChanged(false);
                    view.setSplashBusy(false);
                }

                if (error.getCode() == ErrorCode.CONNECTION_INVALID) {
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                }
                // NO_VALID_LIST without details shows a toast and retries once with details. If
                // the retry also fails with NO_VALID_LIST, it takes the details branch and does
                // not recurse. Example: a receivers fetch with loadDetails false gives
                // NO_VALID_LIST, then a fetch with true gives NO_VALID_LIST again, which shows
                // empty_demo and stops.
                if (error.getCode() == ErrorCode.NO_VALID_LIST) {
                    if (!loadDetails) {
                        if (view != null) {
                            view.setSplashBusy(false);
                        }
                        Toast.makeText(ExtaFreeApp.getAppContext(), R.string.empty_demo_extafree, Toast.LENGTH_SHORT).show();
                        setFuncEnabled(funcType, true);
                    } else {
                        Toast.makeText(ExtaFreeApp.getAppContext(), R.string.empty_demo, Toast.LENGTH_SHORT).show();

                        if (view != null) {
                            view.setSplashBusy(false);
                        }
                    }
                } else {
                    ErrorToaster.showDevicesError(error, view);
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                }
            }
        });
    }

    /**
     * Only objects of the five device function types are forwarded, cast to Device. Objects of any
     * other function type are ignored.
     */
    public void onEvent(final IndexedEfObject event) {
        if (event.getObject().getFuncType() == FuncType.TRANSMITTER ||
                event.getObject().getFuncType() == FuncType.RECEIVER ||
                event.getObject().getFuncType() == FuncType.TEMPERATURE_DEVICE ||
                event.getObject().getFuncType() == FuncType.LOM_DEVICE ||
                event.getObject().getFuncType() == FuncType.SENSOR) {
            if (view.isActive()) {
                view.onDeviceChanged((Device) event.getObject());
            }
        }
    }

    /**
     * Fetches the category cards, with false as the argument, and passes them together with the
     * device to view.onDeviceItemsChanged. The category dialog action uses this method, and so
     * does a CategoryEvent without a category.
     */
    private void fetchCategoriesForDevice(final Device device) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }

        // The splash set above is cleared in both callbacks, or is left for teardown when the view
        // is gone.
        CategoryManager.fetchCards(false, new CategoryManager.OnCardsResponseListener() {
            @Override
            public void onSuccess(List list) {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onDeviceItemsChanged(list, device);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showCategoriesError(error, view);
            }
        });
    }

    /**
     * First step of the RTN21 chain. Loads detailed sensors, keeps only RCR21, RCK21 and RCZ21,
     * appends them to items (the assignable list, already filtered), then continues with
     * fetchReceivers. The splash stays on between the two requests.
     */
    public final void fetchSensors(final List items, final Device device) {
        DeviceManager.fetchDevices(FuncType.SENSOR, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List list) {
                if (view != null) {
                    // Removing through the iterator filters the list in place while looping.
                    // Calling list.remove inside a for-each loop would throw
                    // ConcurrentModificationException.
                    for (Iterator iterator = list.listIterator(); iterator.hasNext(); ) {
                        Device sensor = (Device) iterator.next();

                        if (!(sensor.getModel() == DeviceModel.RCR21 ||
                                sensor.getModel() == DeviceModel.RCK21 ||
                                sensor.getModel() == DeviceModel.RCZ21)) {
                            iterator.remove();
                        }
                    }

                    items.addAll(list);
                    fetchReceivers(items, device);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }

                ErrorToaster.showDevicesError(error, view);
            }
        });
    }

    /**
     * Last step of the RTN21 chain. Keeps only the RBW, RPW, LBW and LPW receivers of versions 21
     * to 23, appends them to items and shows the combined list. The ChannelFormatter step of the
     * non-RTN21 path is not applied to this list.
     */
    public final void fetchReceivers(final List items, final Device device) {
        DeviceManager.fetchDevices(FuncType.RECEIVER, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List list) {
                if (view != null) {
                    view.setSplashBusy(false);
                    for (Iterator iterator = list.listIterator(); iterator.hasNext(); ) {
                        Device receiver = (Device) iterator.next();

                        if (!(receiver.getModel() == DeviceModel.RBW21 ||
                                receiver.getModel() == DeviceModel.RBW22 ||
                                receiver.getModel() == DeviceModel.RBW23 ||
                                receiver.getModel() == DeviceModel.RPW21 ||
                                receiver.getModel() == DeviceModel.RPW22 ||
                                receiver.getModel() == DeviceModel.RPW23 ||
                                receiver.getModel() == DeviceModel.LBW21 ||
                                receiver.getModel() == DeviceModel.LBW22 ||
                                receiver.getModel() == DeviceModel.LBW23 ||
                                receiver.getModel() == DeviceModel.LPW21 ||
                                receiver.getModel() == DeviceModel.LPW22 ||
                                receiver.getModel() == DeviceModel.LPW23)) {
                            iterator.remove();
                        }
                    }

                    items.addAll(list);
                    // items now holds the assignable devices followed by the filtered sensors and
                    // then these receivers, in that order.
                    view.onDeviceListLoaded(items, device);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }

                ErrorToaster.showDevicesError(error, view);
            }
        });
    }

    /**
     * Finds devices that can be paired with the given one. The result is filtered in place by the
     * source device's model. It is then either formatted and shown, or, for RTN_21, passed on to
     * the sensor and receiver fetches.
     */
    private void fetchAssignableDevices(final Device device) {
        if (!view.isActive()) {
            return;
        }

        // Receivers look for transmitters and all other types look for receivers. Example: a
        // SENSOR or TRANSMITTER device gets RECEIVER, while a RECEIVER device gets TRANSMITTER.
        FuncType type = device.getFuncType() == FuncType.RECEIVER ? FuncType.TRANSMITTER : FuncType.RECEIVER;

        // GCK01 is forced to look for receivers, whatever its function type.
        if (device.getModel() == DeviceModel.GCK01) {
            type = FuncType.RECEIVER;
        }
        if (view != null) {
            view.setSplashBusy(true);
        }
        // This is the four-argument overload of fetchDevices, with two true flags, unlike the
        // three-argument calls elsewhere.
        DeviceManager.fetchDevices(type, true, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List list) {
                if (view != null) {
                    // RCR21, RCK21 and RCZ21 sources keep only ROP21, ROP22, ROM22, ROM24, ROP27,
                    // ROG21 and ROT21.
                    if (device.getModel() == DeviceModel.RCR21 ||
                            device.getModel() == DeviceModel.RCK21 ||
                            device.getModel() == DeviceModel.RCZ21) {
                        for (Iterator iterator = list.listIterator(); iterator.hasNext(); ) {
                            Device assignDevice = (Device) iterator.next();
                            if (assignDevice.getModel() == DeviceModel.ROP21
                                    || assignDevice.getModel() == DeviceModel.ROP22
                                    || assignDevice.getModel() == DeviceModel.ROM22
                                    || assignDevice.getModel() == DeviceModel.ROM24
                                    || assignDevice.getModel() == DeviceModel.ROP27
                                    || assignDevice.getModel() == DeviceModel.ROG21
                                    || assignDevice.getModel() == DeviceModel.ROT21) {

                            } else {
                                iterator.remove();
                            }
                        }
                    } else if (device.getModel() == DeviceModel.GCK01
                            || device.getModel() == DeviceModel.RPW21
                            || device.getModel() == DeviceModel.RBW21
                            || device.getModel() == DeviceModel.RPW22
                            || device.getModel() == DeviceModel.RBW22
                            || device.getModel() == DeviceModel.RPW23
                            || device.getModel() == DeviceModel.RBW23
                            || device.getModel() == DeviceModel.RGT21) {
                        // GCK01, RPW and RBW of versions 21 to 23, and RGT21 keep the same set as
                        // the sensor branch, plus LOM21.
                        for (Iterator iterator = list.listIterator(); iterator.hasNext(); ) {
                            Device assignDevice = (Device) iterator.next();
                            if (assignDevice.getModel() == DeviceModel.ROP21
                                    || assignDevice.getModel() == DeviceModel.ROP22
                                    || assignDevice.getModel() == DeviceModel.ROM22
                                    || assignDevice.getModel() == DeviceModel.ROM24
                                    || assignDevice.getModel() == DeviceModel.ROP27
                                    || assignDevice.getModel() == DeviceModel.ROG21
                                    || assignDevice.getModel() == DeviceModel.LOM21
                                    || assignDevice.getModel() == DeviceModel.ROT21) {

                            } else {
                                iterator.remove();
                            }
                        }
                    } else if (device.getModel() == DeviceModel.LOM21
                            || device.getModel() == DeviceModel.LLM21) {
                        // LOM21 and LLM21 keep the same set as the sensor branch, without LOM21.
                        for (Iterator iterator = list.listIterator(); iterator.hasNext(); ) {
                            Device assignDevice = (Device) iterator.next();
                            if (assignDevice.getModel() == DeviceModel.ROP21
                                    || assignDevice.getModel() == DeviceModel.ROP22
                                    || assignDevice.getModel() == DeviceModel.ROM22
                                    || assignDevice.getModel() == DeviceModel.ROM24
                                    || assignDevice.getModel() == DeviceModel.ROP27
                                    || assignDevice.getModel() == DeviceModel.ROG21
                                    || assignDevice.getModel() == DeviceModel.ROT21) {

                            } else {
                                iterator.remove();
                            }
                        }
                    } else if (device.getModel() == DeviceModel.RCW21) {
                        // RCW21 keeps only SFP22.
                        for (Iterator iterator = list.listIterator(); iterator.hasNext(); ) {
                            Device assignDevice = (Device) iterator.next();
                            if (assignDevice.getModel() == DeviceModel.SFP22) {

                            } else {
                                iterator.remove();
                            }
                        }
                    } else {
                        // The default branch works the other way round. It removes GCK01, RGT01,
                        // RPW and RBW of versions 21 to 23, RGT21 and LOM21, and keeps every other
                        // model, including models added to the enum later.
                        for (Iterator iterator = list.listIterator(); iterator.hasNext(); ) {
                            Device assignDevice = (Device) iterator.next();
                            if (assignDevice.getModel() == DeviceModel.GCK01
                                    || assignDevice.getModel() == DeviceModel.RGT01
                                    || assignDevice.getModel() == DeviceModel.RPW21
                                    || assignDevice.getModel() == DeviceModel.RBW21
                                    || assignDevice.getModel() == DeviceModel.RPW22
                                    || assignDevice.getModel() == DeviceModel.RBW22
                                    || assignDevice.getModel() == DeviceModel.RPW23
                                    || assignDevice.getModel() == DeviceModel.RBW23
                                    || assignDevice.getModel() == DeviceModel.RGT21
                                    || assignDevice.getModel() == DeviceModel.LOM21) {
                                iterator.remove();
                            }
                        }
                    }

                    // For RTN_21 the filtered list is handed on as items and the splash stays on
                    // until fetchReceivers completes. Every other model is formatted by
                    // ChannelFormatter and shown here.
                    if (device.getModel() == DeviceModel.RTN_21) {
                        // RTN-21 also lists sensors and RPW/RBW/LPW/LBW receivers
                        fetchSensors(list, device);
                    } else {
                        if (view != null) {
                            view.setSplashBusy(false);
                            view.onDeviceListLoaded(new ChannelFormatter().format(list), device);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }

                ErrorToaster.showDevicesError(error, view);
            }
        });
    }

    /**
     * Fetches the users with the device split into two lists, assigned and not assigned. Both
     * lists go to the view together with the device.
     */
    private void fetchUsersForDevice(Device device) {
        if (!view.isActive()) {
            return;
        }

        if (view != null) {
            view.setSplashBusy(true);
        }

        DeviceManager.fetchUsersWithDevice(device, new DeviceManager.OnUsersWithDeviceResponse() {
            @Override
            public void onSuccess(List assigned, List notAssigned) {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onDeviceListsUpdated(assigned, notAssigned, device);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }

                ErrorToaster.showUsersError(error);
            }
        });
    }
}
