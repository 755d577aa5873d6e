/*
 * Connects a scene editing view to the scene and device managers. It loads and saves a scene's
 * elements and builds a receiver list from two chained device fetches, showing the splash while
 * each request runs. The constructor registers on EventBus and the onEvent handlers forward bus
 * events to the view. The changed flag tracks unsaved edits: it is cleared after a load, set by
 * ElementsChangedEvent, and SaveStateEvent(false) is posted after a save. onDestroy unregisters
 * and clears view, and the asynchronous callbacks check view before using it.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.scene.SceneManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ExtaFreeReceiver;
import pl.nortara.model.scene.Scene;

public class ScenePresenter implements SceneContract {
    public SceneView2 view;
    public Context context;

    public ScenePresenter(Context context, SceneView2 view) {
        this.context = context;
        this.view = view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadSceneElements(Scene scene) {
        if (view != null) {
            view.setSplashBusy(true);
        }
        SceneManager.fetchSceneElements(scene, new SceneManager.OnSceneElementsResponseListener() {
            @Override
            public void onSuccess(List elements) {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.showSceneElements(elements);
                    // A freshly loaded list has no unsaved edits, so the changed flag is reset
                    // after showing it.
                    view.setChanged(false);
                }
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showButtonError(error, view);
            }
        });
    }

    @Override
    public void saveSceneElements(Scene scene, List elements) {
        if (view != null) {
            view.setSplashBusy(true);
        }

        SceneManager.saveSceneElements(scene, elements, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.onElementsSaved();
                    // Posted only when a view is still attached, telling other subscribers that
                    // there are no pending changes.
                    EventBus.getDefault().post(new SaveStateEvent(false));
                }
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showServerError(error, view);
                if (view != null) {
                    view.setSplashBusy(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }


    @Override
    public void onResume() {

    }

    @Override
    public void loadReceivers() {
        if (view != null) {
            view.setSplashBusy(true);
        }
        DeviceManager.fetchDevices(FuncType.RECEIVER, true, new DeviceManager.OnDeviceResponseListener() {
            // Runs the second fetch only if a view is still attached; the splash stays visible
            // until that fetch completes.
            @Override
            public void onSuccess(List devices) {
                if (view == null) return;
                final List zoneDevices = new ArrayList<>(devices);

                for (int i = 0; i < devices.size(); i++) {
                    // Removes LOM21 models from the copy while iterating the original list, so
                    // indices stay valid; remove(Object) drops the first equal entry.
                    if (((Device) devices.get(i)).getModel() == DeviceModel.LOM21) {
                        zoneDevices.remove(devices.get(i));
                    }
                }
                DeviceManager.fetchDevices(FuncType.EXTAFREE, true, new DeviceManager.OnDeviceResponseListener() {
                    @Override
                    public void onSuccess(List devices) {
                        // This devices parameter shadows the outer one and holds the EXTAFREE
                        // list.
                        if (view != null) {
                            view.setSplashBusy(false);
                            final List zoneDevicesFiltered = new ArrayList<>(devices);
                            for (int i = 0; i < devices.size(); i++) {
                                // Models RDP01, RDP02, SRP02, SRP03 and RDP11 are always kept. Any
                                // other model is cast to ExtaFreeReceiver and kept only when its
                                // mode is 1. For example, [RDP01, X with mode 0, Y with mode 1]
                                // becomes [RDP01, Y].
                                if (((Device) devices.get(i)).getModel() == DeviceModel.RDP01 || ((Device) devices.get(i)).getModel() == DeviceModel.RDP02 || ((Device) devices.get(i)).getModel() == DeviceModel.SRP02 || ((Device) devices.get(i)).getModel() == DeviceModel.SRP03 || ((Device) devices.get(i)).getModel() == DeviceModel.RDP11) {
                                } else {
                                    if (((ExtaFreeReceiver) devices.get(i)).getMode() == 1) {
                                    } else {
                                        zoneDevicesFiltered.remove(devices.get(i));
                                    }
                                }
                            }

                            // The filtered receivers come first and the kept EXTAFREE devices
                            // follow them in the list shown.
                            zoneDevices.addAll(zoneDevicesFiltered);
                            view.showReceivers(zoneDevices);
                        }
                    }

                    @Override
                    public void onFailure(Error error) {
                        if (view != null) {
                            view.setSplashBusy(false);
                        }
                        ErrorToaster.showZoneError(error, view);
                    }
                });
            }

            @Override
            public void onFailure(Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showZoneError(error, view);
            }
        });

    }

    public void onEvent(BaseEvent event) {
        // Events that are SceneUserEvent are left to their own handler below.
        if (!(event instanceof SceneUserEvent)) {
            view.onElementChanged(event.getUser(), event.getData());
            view.refreshElements();
        }

    }

    public void onEvent(DeviceSelectedEvent event) {
        view.onDeviceSelected(event.getPosition(), event.getDevice());

    }

    public void onEvent(SceneUserEvent event) {
        view.onUserDataChanged(event.getData());
        view.refreshView();
    }

    public void onEvent(ElementUpdatedEvent event) {
        view.onElementUpdated(event.getElement(), event.getPosition());
    }

    public void onEvent(ValueChangedEvent event) {
        view.onValueChanged(event.getValue());
    }

    public void onEvent(ElementsChangedEvent event) {
        view.setChanged(true);
    }

    public void onEvent(ModeChangeEvent event) {
        if (view != null) {
            view.onModeChanged(event.getElement(), event.getPosition(), event.getMode());
        }

    }

    public void onEvent(ElementMovedEvent event) {
        view.onElementMoved(event.getElement());

    }

    public void onEvent(ElementRemovedEvent event) {
        view.onElementRemoved(event.getElement());
    }
}
