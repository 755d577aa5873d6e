/*
 * Callback interface, extending SplashBusyCallback, through which device and object events reach a
 * listener. The events cover devices being added, changed, configured, deleted or failing,
 * receivers being paired or updated, lists loading whole or page by page, tab and name changes,
 * and UI actions on EfObject items. It also exposes isActive, isBusy and setLoading, so callers
 * can query or drive the listener's state alongside the events.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import pl.nortara.managers.history.json.ConfigurationObject;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.notifications.DeviceNotification;

public interface DeviceEventListener extends SplashBusyCallback {
    boolean isActive();

    void showFabIfHidden();

    void onConfigurationLoaded(EfObject object, ConfigurationObject configuration);

    void onDeviceAdded(Device device);

    void onDeviceChanged(Device device);

    void onDeviceConfigured(Device device, Configuration configuration);

    void onDeviceDeleted(Device device);

    void onDeviceDetailsShown(Device device);

    void onDeviceError(Device device);

    void onDeviceFullConfigured(Device device, boolean value, FullDeviceConfiguration configuration);

    void onDeviceItemsChanged(List items, Device device);

    void onDeviceListLoaded(List<Device> items, Device device);

    void onDeviceListRefreshed(List items, Device device);

    /**
     * Delivers two lists in one call, together with the device they belong to.
     */
    void onDeviceListsUpdated(List firstItems, List secondItems, Device device);

    void onDeviceNotification(DeviceNotification notification);

    void onDeviceOpened(Device device);

    void onDeviceRemoved(Device device);

    void onErrorMessage(String message);

    void onFlagChanged(Boolean flag);

    void onGckReceiverUpdated(GCK01Receiver receiver);

    void onListLoaded(List items);

    /**
     * page tells the listener which page of a paged list the items belong to.
     */
    void onListPageLoaded(int page, List items);

    void onListUpdated(List items);

    void onNameChanged(String name);

    /**
     * extras carries optional arguments for the action as an Android Bundle.
     */
    void onObjectAction(EfObject object, UiAction action, Bundle extras);

    void onObjectAdded(EfObject object);

    void onObjectRemoved(EfObject object);

    void onObjectStateChanged(EfObject object, Boolean state);

    void onObjectUpdated(EfObject object);

    /**
     * Reports a pairing between a transmitter and a receiver in one call, along with an int value.
     */
    void onReceiverPaired(int value, Transmitter transmitter, Receiver receiver);

    void onRgtReceiverUpdated(RGT01Receiver receiver);

    void onRpwReceiverUpdated(RpwRbwReceiver receiver, boolean value);

    void onTabChanged(int tab);

    void onDeviceSelected(Device device);

    boolean isBusy();

    void setLoading(boolean loading);
}
