/*
 * Shows and edits the configuration of an RGT01 receiver: alarm and hysteresis temperatures,
 * global temperatures, reading and synchronisation intervals, last sync, valve level and a
 * button-lock switch. bindConfiguration copies a FullDeviceConfiguration into the views and keeps
 * it as the object that later edits write into. Tapping a value opens a dialog seeded from that
 * configuration. Results come back through onMessageReceived as a type code and a value, which
 * update the configuration and the matching label and then call checkConfigChanged. The click
 * handlers and onMessageReceived read this.configuration, so they need bindConfiguration to have
 * run first.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.dialogs.ChooseGlobalTempsDialog;
import pl.pelvovik.extafreenew.dialogs.ChooseMinMaxDegreesDialog;
import pl.pelvovik.extafreenew.dialogs.TimeReadingDialog;
import pl.pelvovik.extafreenew.dialogs.TimeSynchronizationDialog;

import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;
import unnamed.TimeFormatUtils;

public class DeviceConfigRGT01Fragment extends DeviceConfigFragment {
    /**
     * 60 * 60 * 6 = 21600. It is passed to TimeReadingDialog as its starting value instead of the
     * configured readings time.
     */
    public static int defaultPeriod = 60 * 60 * 6;

    @BindView(R.id.main_layout)
    LinearLayout mMainLayout;

    @BindView(R.id.save)
    Button mSave;

    @BindView(R.id.specification)
    LinearLayout mSpecification;

    @BindView(R.id.temperatures_min_value)
    TextView mAlarmTemperaturesMinValue;

    @BindView(R.id.temperatures_max_value)
    TextView mAlarmTemperaturesMaxValue;

    @BindView(R.id.valve_level_value)
    TextView mClosingValveLevel;

    @BindView(R.id.data_and_time_value)
    TextView mDataAndTimeValue;

    @BindView(R.id.hysteresis_temperatures_max_value)
    TextView mHysteresisTemperaturesMaxValue;

    @BindView(R.id.hysteresis_temperatures_min_value)
    TextView mHysteresisTemperaturesMinValue;

    @BindView(R.id.last_sync_layout)
    LinearLayout mLastSyncLayout;

    @BindView(R.id.last_sync_value)
    TextView mLastSyncValue;

    @BindView(R.id.global_temperatures_value)
    EditText mGlobalTemperaturesValue;

    @BindView(R.id.readings_time_value)
    TextView mMeasurementsValue;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @BindView(R.id.button_lock_switch)
    Switch mButtonsLockSwitch;

    @BindView(R.id.date_time_layout)
    LinearLayout mDateTimeLayout;

    @BindView(R.id.global_temp_layout)
    LinearLayout mGlobalTempLayout;

    @BindView(R.id.readings_time_layout)
    LinearLayout mMeasurementsTimeLayout;

    /**
     * Suffix for both temperature formatters, leading space included.
     */
    public String temperatureUnit = " ℃";

    @BindView(R.id.sync_time_layout)
    LinearLayout mSyncTimeLayout;

    @BindView(R.id.sync_time_value)
    TextView mSyncValue;

    /**
     * Converts a stored value in tenths into degrees for display: 215.0 becomes "21.5 ℃".
     */
    private String formatTenthsTemp(double d) {
        return String.valueOf(d / 10.0d) + temperatureUnit;
    }

    /**
     * Formats a value already in degrees, as delivered by onMessageReceived: 21.5 becomes "21.5 ℃"
     * and 20 becomes "20.0 ℃".
     */
    private String formatTemp(double d) {
        return String.valueOf(d) + temperatureUnit;
    }

    @Override
    public void onEntryValueSelected(int i, int i2) {
    }

    @Override
    public void onStateSelected(int i) {
    }

    /**
     * While loading, the progress bar shows and every view under mMainLayout is disabled, so no
     * edits can start against a configuration that is about to be replaced.
     */
    @Override
    public void showLoading(boolean z) {
        this.mProgressBar.setVisibility(z ? View.VISIBLE : View.GONE);
        setViewsEnabled(this.mMainLayout, !z);
    }

    public void bindListeners(View view) {
        this.mSave.setOnClickListener(v -> onSaveButtonClicked(v));
        this.mButtonsLockSwitch.setOnCheckedChangeListener((button, checked) -> onButtonLockCheckedChanged(button, checked));
    }

    @Override
    public void setSaveSelected(boolean z) {
        this.mSave.setSelected(z);
    }

    @OnClick({R.id.alarm_max_text})
    public void onAlarmMaxTempTextClicked() {
        showHelp(getResources().getString(R.string.reg_alarm_temp));
    }

    /**
     * The type code 2 passed to the dialog is the same code onMessageReceived uses for the alarm
     * maximum. The seed is the stored tenths value truncated to int, e.g. 215.0 gives 215.
     */
    @OnClick({R.id.temperatures_max_value, R.id.temperatures_max})
    public void onAlarmMaxTempValueTextClicked() {
        ChooseMinMaxDegreesDialog newInstance = ChooseMinMaxDegreesDialog.newInstance(2, this.configuration.getAlarmTemperatureMax().intValue());
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
    }

    @OnClick({R.id.alarm_min_text})
    public void onAlarmMinTempTextClicked() {
        showHelp(getResources().getString(R.string.reg_alarm_temp));
    }

    /**
     * Type 1 matches the alarm-minimum branch of onMessageReceived, seeded with the stored tenths
     * value as an int.
     */
    @OnClick({R.id.temperatures_min_value, R.id.temperatures_min})
    public void onAlarmMinTempValueTextClicked() {
        ChooseMinMaxDegreesDialog newInstance = ChooseMinMaxDegreesDialog.newInstance(1, this.configuration.getAlarmTemperaturesMin().intValue());
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
    }

    /**
     * The argument is cast to RGT01Receiver, so a Bundle holding another Device subtype throws
     * ClassCastException here even though newInstance accepts any Device. Without arguments,
     * device keeps its previous value.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (getArguments() != null) {
            this.device = (RGT01Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null root, so layout parameters from the XML root are not applied
        // against a parent; the returned view is attached by the fragment machinery.
        View inflate = inflater.inflate(R.layout.fragment_device_config_rgt_01, null, false);
        ButterKnife.bind(this, inflate);
        // Must follow ButterKnife.bind, since the manual listeners dereference the injected
        // fields.
        bindListeners(inflate);
        // A configuration that is already available is shown at once; otherwise the views keep
        // their layout defaults until bindConfiguration is called.
        FullDeviceConfiguration fullDeviceConfiguration = this.initialConfiguration;
        if (fullDeviceConfiguration != null) {
            bindConfiguration(fullDeviceConfiguration);
        }
        return inflate;
    }

    @OnClick({R.id.data_and_time_value, R.id.data_and_time_text})
    public void onDateAndTimeTempClick() {
    }

    @OnClick({R.id.date_time_text})
    public void onDateTimeTextClicked() {
    }

    /**
     * Type 0 and the current global temperatures seed the dialog.
     */
    @OnClick({R.id.global_temp})
    public void onGlobalTempClick() {
        ChooseGlobalTempsDialog newInstance = ChooseGlobalTempsDialog.newInstance(0, this.configuration.getGlobalTemperatures());
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
    }

    @OnClick({R.id.global_temp_text})
    public void onGlobalTempTextClicked() {
        showHelp(getResources().getString(R.string.reg_world_temp));
    }

    @OnClick({R.id.hysteresis_max_text})
    public void onHysteresisMaxTempTextClicked() {
        showHelp(getResources().getString(R.string.reg_hysteresis));
    }

    /**
     * Type 4 matches the hysteresis-maximum branch of onMessageReceived.
     */
    @OnClick({R.id.hysteresis_temperatures_max_value, R.id.hysteresis_temperatures_max})
    public void onHysteresisMaxValueTempTextClicked() {
        ChooseMinMaxDegreesDialog newInstance = ChooseMinMaxDegreesDialog.newInstance(4, this.configuration.getHistTemperaturesMax().intValue());
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
    }

    @OnClick({R.id.hysteresis_min_text})
    public void onHysteresisMinTempTextClicked() {
        showHelp(getResources().getString(R.string.reg_hysteresis));
    }

    /**
     * Type 3 matches the hysteresis-minimum branch of onMessageReceived.
     */
    @OnClick({R.id.hysteresis_temperatures_min_value, R.id.hysteresis_temperatures_min})
    public void onHysteresisMinValueTempTextClicked() {
        ChooseMinMaxDegreesDialog newInstance = ChooseMinMaxDegreesDialog.newInstance(3, this.configuration.getHistTemperaturesMin().intValue());
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
    }

    @OnClick({R.id.readings_time_text})
    public void onMeasurementsTimeTextClicked() {
        showHelp(getResources().getString(R.string.reg_valve_read_time));
    }

    @OnClick({R.id.sync_time_text})
    public void onSyncTimeextClicked() {
        showHelp(getResources().getString(R.string.reg_sync_time));
    }

    @OnClick({R.id.readings_time, R.id.readings_time_value})
    public void onTimeReadingClick() {
        TimeReadingDialog newInstance = TimeReadingDialog.newInstance(defaultPeriod);
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
    }

    /**
     * Both the readings interval and the sync multiplier are passed, because the displayed sync
     * period is their product.
     */
    @OnClick({R.id.sync_time, R.id.sync_time_value})
    public void onTimeSynchroClick() {
        TimeSynchronizationDialog newInstance = TimeSynchronizationDialog.newInstance(this.configuration.getReadingsTime().intValue(), this.configuration.getSynchTime().intValue());
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
    }

    /**
     * The passed object becomes this.configuration itself, so later edits modify it directly.
     * Stored temperatures are divided by ten for display.
     */
    @Override
    public void bindConfiguration(FullDeviceConfiguration fullDeviceConfiguration) {
        this.configuration = fullDeviceConfiguration;
        // The global temperatures field is always emptied here rather than filled from the
        // configuration.
        this.mGlobalTemperaturesValue.setText("");
        this.mDataAndTimeValue.setText(TimeFormatUtils.formatWeekdayTime(fullDeviceConfiguration.getTime().longValue()));
        this.mAlarmTemperaturesMinValue.setText(formatTenthsTemp(fullDeviceConfiguration.getAlarmTemperaturesMin().doubleValue()));
        this.mAlarmTemperaturesMaxValue.setText(formatTenthsTemp(fullDeviceConfiguration.getAlarmTemperatureMax().doubleValue()));
        this.mHysteresisTemperaturesMinValue.setText(formatTenthsTemp(fullDeviceConfiguration.getHistTemperaturesMin().doubleValue()));
        this.mHysteresisTemperaturesMaxValue.setText(formatTenthsTemp(fullDeviceConfiguration.getHistTemperaturesMax().doubleValue()));
        // Sync period shown = synchTime × readingsTime; synchTime 4 with readingsTime 900 displays
        // formatDuration(3600).
        this.mSyncValue.setText(TimeFormatUtils.formatDuration(fullDeviceConfiguration.getSynchTime().intValue() * fullDeviceConfiguration.getReadingsTime().intValue()));
        // The last-sync row appears only when both last_sync and sync_time are present. Otherwise
        // it is hidden rather than showing partial text.
        if (fullDeviceConfiguration.getLast_sync() == null || fullDeviceConfiguration.getSync_time() == null) {
            this.mLastSyncLayout.setVisibility(View.GONE);
        } else {
            this.mLastSyncLayout.setVisibility(View.VISIBLE);
            this.mLastSyncValue.setText(String.format(getString(R.string.rgt01_last_sync_fmt), new Object[]{TimeFormatUtils.formatUtcDateTime(fullDeviceConfiguration.getSync_time().intValue()), TimeFormatUtils.formatDurationWithDays(fullDeviceConfiguration.getLast_sync().intValue())}));
        }
        this.mMeasurementsValue.setText(TimeFormatUtils.formatDuration(fullDeviceConfiguration.getReadingsTime().intValue()));
        this.mClosingValveLevel.setText(fullDeviceConfiguration.getValve_val() + "%");
        // A null button_lock shows as unlocked. Because the switch listener is already attached,
        // setChecked fires onButtonLockCheckedChanged whenever the state actually changes, which
        // writes the value back into configuration and runs checkConfigChanged.
        if (fullDeviceConfiguration.getButton_lock() != null) {
            this.mButtonsLockSwitch.setChecked(fullDeviceConfiguration.getButton_lock().booleanValue());
        } else {
            this.mButtonsLockSwitch.setChecked(false);
        }
        // Ends the loading state, re-enabling the views disabled by showLoading(true).
        showLoading(false);
    }

    @Override
    public void onTimeValueSet(int i, int i2) {
    }

    /**
     * Any configuration update event only re-runs the changed check; the displayed values are not
     * rebound here.
     */
    @Override
    public void onEventReceived(ConfigUpdateEvent configUpdateEvent) {
        checkConfigChanged();
    }

    @Override
    public void onLevelValueChanged(int i, int i2) {
    }

    /**
     * Dispatches on the measurement type: 0 time, 1 to 4 the temperature settings matching the
     * dialog codes, 5 readings interval, 6 sync multiplier. Any other type changes nothing but
     * still runs checkConfigChanged.
     */
    @Override
    public void onMessageReceived(Measurement measurement) {
        int b = measurement.getType();
        double a = measurement.getValue();
        // Temperatures are stored in the configuration in tenths of a degree
        if (b == 0) {
            // The label is formatted with the default locale as weekday plus hours and minutes.
            this.configuration.setTime(Long.valueOf(measurement.getTime()));
            this.mDataAndTimeValue.setText(new SimpleDateFormat("EEE HH:mm").format(new Date(measurement.getTime())));
        } else if (b == 1) {
            // A dialog value of 21.5 is stored as 215.0 and shown as "21.5 ℃".
            this.configuration.setAlarmTemperaturesMin(Double.valueOf(a * 10.0d));
            this.mAlarmTemperaturesMinValue.setText(formatTemp(a));
        } else if (b == 2) {
            this.configuration.setAlarmTemperatureMax(Double.valueOf(a * 10.0d));
            this.mAlarmTemperaturesMaxValue.setText(formatTemp(a));
        } else if (b == 3) {
            this.configuration.setHistTemperaturesMin(Double.valueOf(a * 10.0d));
            this.mHysteresisTemperaturesMinValue.setText(formatTemp(a));
        } else if (b == 4) {
            this.configuration.setHistTemperaturesMax(Double.valueOf(a * 10.0d));
            this.mHysteresisTemperaturesMaxValue.setText(formatTemp(a));
        } else if (b == 5) {
            // Fractional values are truncated by the int cast.
            this.configuration.setReadingsTime(Integer.valueOf((int) a));
            this.mMeasurementsValue.setText(TimeFormatUtils.formatDuration((int) a));
            // Runs after setReadingsTime, so it reads the new interval. It shows the interval
            // alone because the multiplier is reset to 1 below.
            this.mSyncValue.setText(TimeFormatUtils.formatDuration(this.configuration.getReadingsTime().intValue()));
            // Resetting the multiplier keeps the stored product consistent with the label:
            // readings 900 with synch 1 is a 900 sync period.
            this.configuration.setSynchTime(1);
        } else if (b == 6) {
            // A multiplier of 4 with readingsTime 900 shows formatDuration(3600), the same product
            // bindConfiguration displays.
            this.configuration.setSynchTime(Integer.valueOf((int) a));
            this.mSyncValue.setText(TimeFormatUtils.formatDuration(((int) a) * this.configuration.getReadingsTime().intValue()));
        }
        // Runs for every message, including unknown types, so the save state always reflects the
        // edited configuration.
        checkConfigChanged();
    }

    private void onSaveButtonClicked(View view) {
        onSaveClicked();
    }

    /**
     * Stores the new lock state in the configuration, then tints the switch track by multiplying
     * it with the primary colour when locked or the inactive colour when unlocked.
     */
    private void onButtonLockCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.configuration.setButton_lock(Boolean.valueOf(z));
        if (z) {
            this.mButtonsLockSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.MULTIPLY);
        } else {
            this.mButtonsLockSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.inactive_button), PorterDuff.Mode.MULTIPLY);
        }
        checkConfigChanged();
    }

    /**
     * The device travels as a Serializable under deviceArgKey, which onCreate reads back and casts
     * to RGT01Receiver.
     */
    public static DeviceConfigRGT01Fragment newInstance(Device device) {
        DeviceConfigRGT01Fragment rGT01Fragment = new DeviceConfigRGT01Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        rGT01Fragment.setArguments(bundle);
        return rGT01Fragment;
    }
}
