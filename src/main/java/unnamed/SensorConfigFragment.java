/*
 * Edits a sensor's threshold, intervals and a second option on top of DeviceConfigFragment. The
 * device comes from the fragment arguments. Once the view is built, bindConfiguration fills the
 * rows, hiding any row whose field is null. Click handlers open pickers, and their callbacks write
 * the picked value into the shared configuration, update the label and call checkConfigChanged. A
 * reload event asks the presenter to fetch the configuration again.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.sensor.Sensor;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigFragment;

public class SensorConfigFragment extends DeviceConfigFragment {
    public SensorConfigBinding binding;
    /**
     * Read in onCreate. Picker and label code casts it to Sensor, so the argument must hold a
     * Sensor.
     */
    public Device device;

    private void onEnableClick(View view) {
        toggleThreshold();
    }

    private void onThresholdIntervalClick(View view) {
        showIntervalPicker();
    }

    private void onMeasurementIntervalClick(View view) {
        // Tag 26 marks the result as the measurement interval when it comes back through
        // onValuePicked.
        showTimeDelayDialog(1800, 26);
    }

    private void onThresholdClick(View view) {
        showThresholdPicker();
    }

    private void onSfpClick(View view) {
        showBDialog(23);
    }

    private void onSaveClick(View view) {
        onSaveClicked();
    }

    /**
     * Shows the selected state on the save button.
     */
    @Override
    public void setFavoriteSelected(boolean z) {
        this.binding.saveButton.setSelected(z);
    }

    @Override
    public void onStatusChanged(ConfigUpdateEvent configUpdateEvent) {
    }

    @Override
    public void onTransmitterConfigurationReceived(TransmitterConfiguration transmitterConfiguration) {
    }

    public static SensorConfigFragment newInstance() {
        Bundle bundle = new Bundle();
        SensorConfigFragment sensorConfigFragment = new SensorConfigFragment();
        // The bundle starts empty. Before onCreate runs, the device has to be put under
        // DeviceConfigActivity.deviceArgKey; otherwise device stays null and onCreateView fails on
        // getName.
        sensorConfigFragment.setArguments(bundle);
        return sensorConfigFragment;
    }

    /**
     * Must run after binding is inflated, because every listener is attached to a view inside it.
     */
    private void setupClickListeners() {
        this.binding.thresholdEnableSwitch.setOnClickListener(view -> onEnableClick(view));
        this.binding.thresholdIntervalRow.setOnClickListener(view -> onThresholdIntervalClick(view));
        this.binding.measurementIntervalRow.setOnClickListener(view -> onMeasurementIntervalClick(view));
        this.binding.thresholdRow.setOnClickListener(view -> onThresholdClick(view));
        this.binding.sfpRow.setOnClickListener(view -> onSfpClick(view));
        this.binding.saveButton.setOnClickListener(view -> onSaveClick(view));
    }

    @Override
    public void onSfpValuePicked(int i, int i2) {
        // Stores the picked value minus one. Example: picking 3 stores 2, and the label shows
        // getBOption(2).
        this.configuration.setThreshold_sfp(i - 1);
        this.binding.sfpValue.setText(getBOption(this.configuration.getThreshold_sfp().intValue()));
        checkConfigChanged();
    }

    @Override
    public void onPickerCancelled(int i) {
    }

    @Override
    public void onToggleChanged(boolean z) {
    }

    public void toggleThreshold() {
        // Unboxing fails if threshold_enable is null. The switch is reachable only when
        // bindConfiguration found the field set.
        boolean enabled = this.configuration.getThreshold_enable().booleanValue();
        this.configuration.setThreshold_enable(Boolean.valueOf(!enabled));
        this.binding.thresholdEnableSwitch.setChecked(!enabled);
        // 0 and 8 are View.VISIBLE and View.GONE, so the threshold row shows only while thresholds
        // are enabled.
        this.binding.thresholdRow.setVisibility(!enabled ? 0 : 8);
        checkConfigChanged();
    }

    /**
     * Only wind and light sensors get a dialog; any other type does nothing. Light values carry a
     * " %" suffix.
     */
    public final void showThresholdPicker() {
        switch (Sensor.SensorType.fromInteger(((Sensor) this.device).getSensorType())) {
            case SENS_TYPE_WIND:
                showNumberInputDialog(1, this.configuration.getThreshold(), getString(2132017333), "", 5, 20);
                return;
            case SENS_TYPE_LIGHT:
                showNumberInputDialog(1, this.configuration.getThreshold(), getString(2132017333), " %", 1, 100);
                return;
            default:
                return;
        }
    }

    /**
     * Wind and light use different tags, 23 and 24, and onValuePicked stores both as the threshold
     * interval.
     */
    public final void showIntervalPicker() {
        switch (Sensor.SensorType.fromInteger(((Sensor) this.device).getSensorType())) {
            case SENS_TYPE_WIND:
                showTimeDelayDialog(300, 23);
                return;
            case SENS_TYPE_LIGHT:
                showTimeDelayDialog(3600, 24);
                return;
            default:
                return;
        }
    }

    /**
     * Copies the header views into the base-class fields so that shared header logic works on this
     * layout.
     */
    public void bindHeaderIcons() {
        MainLayoutBinding mainLayoutBinding = this.binding.header;
        this.mConnectionIcon = mainLayoutBinding.connectionIcon;
        this.mUserIcon = mainLayoutBinding.userIcon;
        this.mNotificationIcon = mainLayoutBinding.notificationIcon;
        this.mBackIcon = mainLayoutBinding.backIcon;
        this.mHomeIcon = mainLayoutBinding.homeIcon;
        this.mBackLayout = mainLayoutBinding.backLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments, device stays null.
            this.device = (Device) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        // Registration is paired with the unregister in onDestroy, so reload events are delivered
        // only during that span.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with no parent and no attachment; the root is returned for the framework to
        // attach.
        this.binding = SensorConfigBinding.inflate(layoutInflater, null, false);
        bindHeaderIcons();
        this.binding.deviceName.setText(this.device.getName());
        // If the configuration arrived before the view existed, it is bound here. Otherwise a
        // later bindConfiguration call fills the rows.
        if (this.initialConfiguration != null) {
            bindConfiguration(this.initialConfiguration);
        }
        setupClickListeners();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Asks the presenter to load this device's configuration again, which refreshes the screen.
     */
    public void onEvent(DeviceConfigReloadEvent deviceConfigReloadEvent) {
        this.presenter8.loadConfiguration(this.device);
    }

    /**
     * Replaces the configuration that the pickers edit. When a value field is null its label is
     * left unchanged rather than cleared.
     */
    @Override
    public void bindConfiguration(FullDeviceConfiguration fullDeviceConfiguration) {
        this.configuration = fullDeviceConfiguration;
        // Each optional feature row is shown only when the device's configuration carries that
        // field.
        if (fullDeviceConfiguration.getThreshold_sfp() != null) {
            this.binding.sfpRow.setVisibility(0);
            this.binding.sfpValue.setText(getBOption(this.configuration.getThreshold_sfp().intValue()));
        } else {
            this.binding.sfpRow.setVisibility(8);
        }
        if (this.configuration.getThreshold_enable() != null) {
            this.binding.thresholdEnableRow.setVisibility(0);
            boolean enabled = this.configuration.getThreshold_enable().booleanValue();
            this.binding.thresholdEnableSwitch.setChecked(enabled);
            this.binding.thresholdRow.setVisibility(enabled ? 0 : 8);
        } else {
            this.binding.thresholdEnableRow.setVisibility(8);
        }
        if (this.configuration.getThreshold() != null) {
            // Every sensor type except wind gets " %". Example: a threshold of 15 reads "15 %" on
            // a light sensor and "15" on a wind sensor.
            this.binding.thresholdValue.setText("" + this.configuration.getThreshold() + (Sensor.SensorType.fromInteger(((Sensor) this.device).getSensorType()) == Sensor.SensorType.SENS_TYPE_WIND ? "" : " %"));
        }
        // Uses formatDuration here, while onValuePicked relabels with formatDurationDetailed.
        if (this.configuration.getThreshold_interval() != null) {
            this.binding.thresholdIntervalValue.setText(TimeFormatUtils.formatDuration(this.configuration.getThreshold_interval().intValue()));
        }
        if (this.configuration.getMeasurement_interval() != null) {
            this.binding.measurementIntervalValue.setText(TimeFormatUtils.formatDuration(this.configuration.getMeasurement_interval().intValue()));
        }
    }

    @Override
    public void onValuePicked(int i, int i2) {
        // Routes by dialog tag: 23 and 24 go to the threshold interval and 26 to the measurement
        // interval. Other tags change nothing but still trigger checkConfigChanged.
        if (i2 == 23 || i2 == 24) {
            this.binding.thresholdIntervalValue.setText(TimeFormatUtils.formatDurationDetailed(i, false));
            this.configuration.setThreshold_interval(i);
        } else if (i2 == 26) {
            this.binding.measurementIntervalValue.setText(TimeFormatUtils.formatDurationDetailed(i, false));
            this.configuration.setMeasurement_interval(i);
        }
        // Compares the edited configuration against the loaded one, for example to update the save
        // state.
        checkConfigChanged();
    }

    /**
     * Uses the same suffix rule as bindConfiguration, so the label matches what a fresh bind would
     * show.
     */
    @Override
    public void onThresholdPicked(int i, int i2) {
        this.configuration.setThreshold(i);
        if (this.configuration.getThreshold() != null) {
            this.binding.thresholdValue.setText("" + this.configuration.getThreshold() + (Sensor.SensorType.fromInteger(((Sensor) this.device).getSensorType()) == Sensor.SensorType.SENS_TYPE_WIND ? "" : " %"));
        }
        checkConfigChanged();
    }
}
