/*
 * Defines the callbacks a device-list screen must implement so that a presenter can drive it.
 * Through these callbacks the presenter pushes device and object lists, loading and empty states,
 * errors and notifications, and per-device details such as status, configuration, links and group
 * membership. It also reports back additions, updates and removals of devices and objects.
 */
package unnamed;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.model.notifications.LogicalNotification;

/**
 * Each method except onDeviceRemoved is abstract, so an implementer has to provide every other
 * callback.
 */
public interface DeviceListView extends BaseView2 {
    void addDevicesToList(List<Device> list, Device device);

    void applyLogicalFunction(LogicalFunction function, Receiver receiver, Boolean checked);

    void bindTransmitterReceiver(int position, Transmitter transmitter, Receiver receiver);

    void hideLoading();

    void onDeviceAdded(Device device);

    void onDeviceSelected(Device device);

    void onDeviceUpdated(Device device);

    void onObjectAdded(EfObject efObject);

    void onObjectChanged(EfObject efObject);

    void onObjectRemoved(EfObject efObject);

    void refreshAll();

    void removeDevicesFromList(List<Device> list, Device toRemove);

    void setDeviceEnabled(Device device, boolean isOn);

    void setLoading(boolean isLoading);

    void showDeviceConfiguration(Device device, Configuration configuration);

    void showDeviceLinks(List<Device> outputDevices, List<Device> inputDevices, Device onDeviceLongClick);

    void showDeviceNotification(DeviceNotification deviceNotification);

    void showDeviceStatus(Device device);

    void showDevicesInGroup(List<Device> devices, Device group);

    void showEmptyState();

    /**
     * Takes a string resource id, whereas showMessage takes text that has already been resolved.
     */
    void showError(int stringResId);

    void showGck01Receiver(GCK01Receiver gck01Receiver);

    void showGroups(List<Device> groups, Integer selectedGroupId);

    void showList(List<EfObject> objects);

    void showLogicalFunction(LogicalFunction logicalFunction);

    void showLogicalNotification(LogicalNotification logicalNotification);

    void showMessage(String message);

    void showObjectDetails(EfObject object);

    /**
     * Has an empty default body, so only implementations that react to device removal need to
     * override it.
     */
    default void onDeviceRemoved(Device toRemove) {
    }
}
