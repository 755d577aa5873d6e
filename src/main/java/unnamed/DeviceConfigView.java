/*
 * Lets one presenter drive many configuration screens. Each group method is a default that calls a
 * fixed list of alias callbacks, all empty by default, in a set order, and a screen overrides only
 * the aliases it uses. Every alias in a group runs, so a screen that overrides two aliases of one
 * group receives both calls. Which group runs an alias is decided by the calls in the group
 * methods, not by where the alias is declared. showToast is the only method a screen must
 * implement.
 */
package unnamed;

import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;

/**
 * Configuration screens of the receivers and sensors, one per model. The models name the same
 * callbacks differently, so each group below lists all the names of one callback with empty
 * defaults, and the presenter reaches every name of a group through the group's first method.
 * The base screen itself calls showProgress and setSaveEnabled.
 */
public interface DeviceConfigView {

    void showToast(int messageId);

    /**
     * When true, setControlsBlocked also receives true, so a screen using that alias locks its
     * inputs while loading; false unlocks them.
     */
    default void showProgress(boolean visible) {
        setLoading(visible);
        showLoading(visible);
        setProgressVisible(visible);
        setControlsBlocked(visible);
    }

    default void setLoading(boolean loading) {
    }

    default void showLoading(boolean loading) {
    }

    default void setProgressVisible(boolean visible) {
    }

    default void setControlsBlocked(boolean blocked) {
    }

    /** true when the edited configuration differs from the loaded one. */
    default void setSaveEnabled(boolean enabled) {
        // onLoadingChanged, setFavoriteSelected and onToggleChanged receive this changed-flag too,
        // not a loading, favorite or toggle state.
        setSaveSelected(enabled);
        setSaveActive(enabled);
        setSaveButtonSelected(enabled);
        showConfigChanged(enabled);
        onLoadingChanged(enabled);
        setFavoriteSelected(enabled);
        onToggleChanged(enabled);
    }

    default void setSaveSelected(boolean selected) {
    }

    default void setSaveActive(boolean active) {
    }

    default void setSaveButtonSelected(boolean selected) {
    }

    default void showConfigChanged(boolean changed) {
    }

    /**
     * Run by setSaveEnabled with the changed-flag, not by showProgress.
     */
    default void onLoadingChanged(boolean changed) {
    }

    default void setFavoriteSelected(boolean selected) {
    }

    default void onToggleChanged(boolean changed) {
    }

    /** The device configuration was loaded. */
    default void configurationLoaded(FullDeviceConfiguration configuration) {
        // A screen that overrides more than one of these four aliases binds the same configuration
        // more than once, in this order.
        bindConfiguration(configuration);
        showConfiguration(configuration);
        onConfigurationLoaded(configuration);
        loadConfiguration(configuration);
    }

    default void bindConfiguration(FullDeviceConfiguration configuration) {
    }

    default void showConfiguration(FullDeviceConfiguration configuration) {
    }

    default void onConfigurationLoaded(FullDeviceConfiguration configuration) {
    }

    default void loadConfiguration(FullDeviceConfiguration configuration) {
    }

    /** A value entered in a value or price dialog. */
    default void measurementReceived(Measurement measurement) {
        // onStatusChanged here resolves to the Measurement overload. The ConfigUpdateEvent and
        // two-int overloads belong to other groups.
        onMeasurement(measurement);
        onMessageReceived(measurement);
        onStatusChanged(measurement);
        onPriceChanged(measurement);
        onCountReceived(measurement);
        onDialogValueChanged(measurement);
        onStatusReceived(measurement);
        onResultReceived(measurement);
        onMeasurementChanged(measurement);
    }

    default void onMeasurement(Measurement measurement) {
    }

    default void onMessageReceived(Measurement measurement) {
    }

    default void onStatusChanged(Measurement measurement) {
    }

    default void onPriceChanged(Measurement measurement) {
    }

    default void onCountReceived(Measurement measurement) {
    }

    default void onDialogValueChanged(Measurement measurement) {
    }

    default void onStatusReceived(Measurement measurement) {
    }

    default void onResultReceived(Measurement measurement) {
    }

    default void onMeasurementChanged(Measurement measurement) {
    }

    /** Settings chosen in a settings dialog. */
    default void configUpdated(ConfigUpdateEvent event) {
        // The eleven aliases run in this order, and the last call resolves to the
        // ConfigUpdateEvent overload of onStatusChanged.
        onConfigUpdate(event);
        onDeviceEvent(event);
        onUnitChanged(event);
        onDataChanged(event);
        onDataUpdated(event);
        applySettings(event);
        onReceiverEvent(event);
        onConfigUpdateEvent(event);
        onEventReceived(event);
        onUpdate(event);
        onStatusChanged(event);
    }

    default void onConfigUpdate(ConfigUpdateEvent event) {
    }

    default void onDeviceEvent(ConfigUpdateEvent event) {
    }

    default void onUnitChanged(ConfigUpdateEvent event) {
    }

    default void onDataChanged(ConfigUpdateEvent event) {
    }

    default void onDataUpdated(ConfigUpdateEvent event) {
    }

    default void applySettings(ConfigUpdateEvent event) {
    }

    default void onReceiverEvent(ConfigUpdateEvent event) {
    }

    default void onConfigUpdateEvent(ConfigUpdateEvent event) {
    }

    default void onEventReceived(ConfigUpdateEvent event) {
    }

    default void onUpdate(ConfigUpdateEvent event) {
    }

    default void onStatusChanged(ConfigUpdateEvent event) {
    }

    /** An entry of a state list (request code 0) was chosen. */
    default void stateSelected(int state) {
        // onItemSelected and onValueSelected here are the one-int overloads, separate from the
        // two-int methods run by the option and value groups.
        onStateSelected(state);
        onStateChanged(state);
        updateState(state);
        onModeChanged(state);
        onPowerUpStateChanged(state);
        onTempMeasTypeChanged(state);
        onWorkModeSelected(state);
        onSingleIntPicked(state);
        onItemSelected(state);
        onEntryClicked(state);
        onPickerCancelled(state);
        onStateOptionSelected(state);
        onValueSelected(state);
    }

    default void onStateSelected(int state) {
    }

    default void onStateChanged(int state) {
    }

    default void updateState(int state) {
    }

    default void onModeChanged(int state) {
    }

    default void onPowerUpStateChanged(int state) {
    }

    default void onTempMeasTypeChanged(int state) {
    }

    default void onWorkModeSelected(int state) {
    }

    default void onSingleIntPicked(int state) {
    }

    /**
     * One-int overload, run by stateSelected; optionSelected runs the two-int overload.
     */
    default void onItemSelected(int state) {
    }

    default void onEntryClicked(int state) {
    }

    /**
     * Called with every state chosen through stateSelected, not only when a picker is cancelled.
     */
    default void onPickerCancelled(int state) {
    }

    default void onStateOptionSelected(int state) {
    }

    default void onValueSelected(int state) {
    }

    /** An entry of an option list was chosen; the code names the list. */
    default void optionSelected(int value, int code) {
        // The last call runs the two-int onItemSelected. onSfpValuePicked, which is declared among
        // the value aliases, runs from here. onValueSelected(int, int), which is declared in this
        // group, is run by valueSelected instead.
        onOptionSelected(value, code);
        onEntryValueSelected(value, code);
        onEntryOptionSelected(value, code);
        updateEntry(value, code);
        onCurrencyChanged(value, code);
        onCurrencySelected(value, code);
        onDelayChanged(value, code);
        onPairChanged(value, code);
        onSettingChanged(value, code);
        onOptionPicked(value, code);
        onSfpValuePicked(value, code);
        onListItemSelected(value, code);
        onOutputTypeSelected(value, code);
        onItemSelected(value, code);
    }

    default void onOptionSelected(int value, int code) {
    }

    default void onEntryValueSelected(int value, int code) {
    }

    default void onEntryOptionSelected(int value, int code) {
    }

    default void updateEntry(int value, int code) {
    }

    default void onCurrencyChanged(int value, int code) {
    }

    default void onCurrencySelected(int value, int code) {
    }

    default void onDelayChanged(int value, int code) {
    }

    default void onPairChanged(int value, int code) {
    }

    default void onSettingChanged(int value, int code) {
    }

    /**
     * Run only by valueSelected, with a picked level or number.
     */
    default void onValueSelected(int value, int code) {
    }

    default void onOptionPicked(int value, int code) {
    }

    default void onListItemSelected(int value, int code) {
    }

    default void onOutputTypeSelected(int value, int code) {
    }

    default void onItemSelected(int value, int code) {
    }

    /** A time (in seconds) was picked; the code names the field. */
    default void timeSelected(int seconds, int code) {
        // Receives seconds from TimeSelectedEvent and TimeDelayEvent, and the unconverted minutes
        // of an interval picker. The last call, onValuePicked, is declared among the value aliases
        // but runs only from this group.
        onTimeValueChanged(seconds, code);
        onTimeValueSet(seconds, code);
        setTimeValue(seconds, code);
        updateTime(seconds, code);
        updateTimeValue(seconds, code);
        applyTimeValue(seconds, code);
        onTimeOnChanged(seconds, code);
        onTimeSelected(seconds, code);
        onTempIntervalPicked(seconds, code);
        onIntervalChanged(seconds, code);
        onSecondsChanged(seconds, code);
        onValuePicked(seconds, code);
    }

    default void onTimeValueChanged(int seconds, int code) {
    }

    default void onTimeValueSet(int seconds, int code) {
    }

    default void setTimeValue(int seconds, int code) {
    }

    default void updateTime(int seconds, int code) {
    }

    default void updateTimeValue(int seconds, int code) {
    }

    default void applyTimeValue(int seconds, int code) {
    }

    default void onTimeOnChanged(int seconds, int code) {
    }

    default void onTimeSelected(int seconds, int code) {
    }

    default void onTempIntervalPicked(int seconds, int code) {
    }

    default void onIntervalChanged(int seconds, int code) {
    }

    default void onSecondsChanged(int seconds, int code) {
    }

    /** A level or number was picked; the code names the field. */
    default void valueSelected(int value, int code) {
        // Runs sixteen aliases. onValueSelected here is the two-int method declared with the
        // options, and onStatusChanged is its two-int overload. onValuePicked and onSfpValuePicked
        // are not called from here.
        onValueChanged(value, code);
        onLevelValueChanged(value, code);
        onValueReceived(value, code);
        onValueReported(value, code);
        onIntPairChanged(value, code);
        updatePercentageValue(value, code);
        onSettingUpdated(value, code);
        onSettingReset(value, code);
        onNumberPicked(value, code);
        onSliderValueChanged(value, code);
        onThresholdPicked(value, code);
        onRangeChanged(value, code);
        onRangePicked(value, code);
        onValueSelected(value, code);
        onIntPickerCancelled(value, code);
        onStatusChanged(value, code);
    }

    /**
     * Two-int overload, run by valueSelected. The presenter calls the ConfigValueEvent overload
     * directly for value dialogs.
     */
    default void onValueChanged(int value, int code) {
    }

    default void onLevelValueChanged(int value, int code) {
    }

    default void onValueReceived(int value, int code) {
    }

    default void onValueReported(int value, int code) {
    }

    default void onIntPairChanged(int value, int code) {
    }

    default void updatePercentageValue(int value, int code) {
    }

    default void onSettingUpdated(int value, int code) {
    }

    default void onSettingReset(int value, int code) {
    }

    /**
     * Receives times from timeSelected, never values from valueSelected.
     */
    default void onValuePicked(int value, int code) {
    }

    default void onNumberPicked(int value, int code) {
    }

    default void onSliderValueChanged(int value, int code) {
    }

    default void onThresholdPicked(int value, int code) {
    }

    /**
     * Receives list choices from optionSelected.
     */
    default void onSfpValuePicked(int value, int code) {
    }

    default void onRangeChanged(int value, int code) {
    }

    default void onRangePicked(int value, int code) {
    }

    default void onIntPickerCancelled(int value, int code) {
    }

    /**
     * Two-int overload of onStatusChanged, run only by valueSelected.
     */
    default void onStatusChanged(int value, int code) {
    }

    /** A value entered in a price or value dialog. */
    default void onValueChanged(ConfigValueEvent event) {
    }

    /**
     * No group method in this interface calls this method or onTransmitterConfigurationReceived,
     * so a screen receives them only when a caller invokes them directly.
     */
    default void onChannelEvent(ChannelEvent event) {
    }

    default void onTransmitterConfigurationReceived(TransmitterConfiguration configuration) {
    }
}
