/*
 * Runs the pairing screen. startSearch clears the shared found list and starts a radio search
 * whose partial and final results refill that list and reach the view with a scanning flag.
 * Pairing reports success to the view or re-enables its button. Bus events open options or rename
 * dialogs, refresh a row or test a receiver. onDestroy unregisters from the bus and drops the
 * view, which every view-touching callback checks first.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceFromSearch;

/**
 * Presenter of the radio pairing screen: searches for receivers (mode 0) or transmitters, lets
 * found receivers be tested and found devices renamed, and pairs the selected ones. The found
 * devices live in one list that the screen's adapter keeps.
 */
public class DevicesPairPresenter implements IDevicesPairPresenter {

    /**
     * Null after onDestroy, so late search or pairing callbacks check it before use.
     */
    public DevicesPairView view;
    /**
     * One list instance reused for every update: show clears and refills it in place, so the view
     * keeps the same reference.
     */
    public final List<DeviceFromSearch> found = new ArrayList<>();

    public DevicesPairPresenter(DevicesPairView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void startSearch(PairMode mode) {
        // Empties the screen before searching, so an earlier search's results disappear at once.
        found.clear();
        view.showDevices(found, true);
        // PairMode ordinal 0 searches receivers, and any other mode searches transmitters.
        FuncType type = mode.ordinal() == 0 ? FuncType.RECEIVER : FuncType.TRANSMITTER;
        DeviceManager.searchForDevices(type, new DeviceManager.OnDeviceSearchResponseListener() {
            @Override
            public void onSearching(List<DeviceFromSearch> devices) {
                show(devices, true);
            }

            @Override
            public void onSuccess(List<DeviceFromSearch> devices) {
                show(devices, false);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.showDevices(found, false);
                }
                // The error toast shows even when the view is already gone.
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    public final void show(List<DeviceFromSearch> devices, boolean scanning) {
        // With no view, results are dropped and the list is left unchanged.
        if (view != null) {
            found.clear();
            found.addAll(devices);
            view.showDevices(found, scanning);
        }
    }

    @Override
    public void stopSearch(PairMode mode) {
        DeviceManager.stopSearchForDevices();
    }

    @Override
    public void pairDevices(List devices) {
        DeviceManager.pairDevices(devices, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onPairSuccess();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.enablePairButton();
                }
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    /** A found device was tapped. */
    public void onEvent(FoundDevice event) {
        if (view != null) {
            view.showDeviceOptions(event.getDevice());
        }
    }

    /**
     * Only rename actions on found devices are handled; this event type also carries other objects
     * and actions, which are ignored here.
     */
    public void onEvent(DeviceDialogAction action) {
        if (view != null && action.getAction() == UiAction.DIALOG_CHANGE_NAME && action.getPayload() instanceof DeviceFromSearch) {
            view.showChangeNameDialog((DeviceFromSearch) action.getPayload());
        }
    }

    public void onEvent(DeviceFromSearchSavedEvent event) {
        if (view != null) {
            view.updateDevice(event.device);
        }
    }

    public void onEvent(DeviceNameChangedEvent event) {
        if (view != null) {
            view.updateDevice(event.device);
        }
    }

    /** Switches a found receiver on or off so the user can tell which one it is. */
    public void onEvent(DeviceTestEvent event) {
        ReceiverManager.testReceiver(event.device, event.on);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Unregistering before clearing the view stops bus events from reaching the presenter
        // afterwards.
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
