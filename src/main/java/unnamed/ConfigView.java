package unnamed;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.settings.NetworkSettings;
import pl.nortara.model.user.User;

/**
 * Settings screens (main menu, network, theme) and the transmitter binding screen. Each screen
 * overrides the callbacks it acts on; the others stay empty.
 */
public interface ConfigView extends ReceiverConfigView {

    // Main menu and network settings (ConfigPresenterImpl)

    default void refreshConfig() {
    }

    /** The user confirmed saving the settings. */
    default void saveConfig() {
    }

    default void showProgress(boolean visible) {
    }

    default void showSaveError() {
    }

    default void showConfirmation() {
    }

    default void showNetworkSettings(NetworkSettings networkSettings) {
    }

    default void showEditPassword(User user) {
    }

    default void openDirects() {
    }

    default void updateAdminVisibility() {
    }

    // Theme screen

    default void onRequestStarted() {
    }

    default void onRequestFinished() {
    }

    default void onRequestFailed() {
    }

    default void onConnectionError() {
    }

    default void onLoadingChanged(boolean loading) {
    }

    default void onUserLoaded(User user) {
    }

    default void onNetworkSettingsLoaded(NetworkSettings networkSettings) {
    }

    default void onSettingsSaved() {
    }

    default void onSettingsReset() {
    }

    // Transmitter binding screen (ConfigPresenter2)

    @Override
    default void showModeChooser(ConfigMode[] modes) {
    }

    @Override
    default void onModeSelected(ConfigMode mode) {
    }

    @Override
    default void showButtonChooser(int buttonCode) {
    }

    @Override
    default void onButtonValueChanged(int buttonCode, int value) {
    }

    @Override
    default void showTimeDialog(int value) {
    }

    @Override
    default void showTimeDelayDialog(int value, int currentValue) {
    }

    @Override
    default void setTimeValue(int timeValue) {
    }

    @Override
    default void showWorkTypeDialog() {
    }

    @Override
    default void onSlrWorkTypeSelected(int slrWorkType) {
    }

    @Override
    default void onConfigError() {
    }
}
