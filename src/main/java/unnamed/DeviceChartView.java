package unnamed;

import pl.nortara.managers.history.json.ConfigurationObject;

/**
 * History logging settings screen of a device, as ListViewModel drives it.
 */
public interface DeviceChartView {

    void setProgressVisible(boolean visible);

    void onConfigurationSaved(ConfigurationObject configuration);

    void showErrorCode(int errorCode);

    /** The history export is ready to be shared or opened. */
    void showBackupShareDialog();

    void shareFile();

    void openFile();

    void closeFragment();
}
