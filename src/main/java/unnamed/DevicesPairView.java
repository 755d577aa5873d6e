package unnamed;

import java.util.List;

import pl.nortara.model.device.DeviceFromSearch;

/**
 * Radio pairing screen, as DevicesPairPresenter drives it.
 */
public interface DevicesPairView {

    /** The devices found so far; isScanning while the search goes on. */
    void showDevices(List devices, boolean isScanning);

    void updateDevice(DeviceFromSearch device);

    void showDeviceOptions(DeviceFromSearch device);

    void showChangeNameDialog(DeviceFromSearch device);

    void enablePairButton();

    void onPairSuccess();

    void showError(int errorResource);
}
