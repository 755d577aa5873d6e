/*
 * Shows and edits the configuration of a sensor device, where sensorType picks the hysteresis
 * label, unit and help text. The device arrives through the fragment arguments and is read back in
 * onCreate. The view is then inflated, bound, set up by initViews and filled by bindConfiguration.
 * bindConfiguration stores the configuration and turns its raw integers into display text; the
 * switch listener, onTempIntervalPicked and onMeasurement later write user edits back into that
 * same object and call checkConfigChanged. Picker and range dialogs open from click handlers,
 * while several base-class callbacks are left empty.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.sensor.Sensor;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.dialogs.ChooseMinMaxRCMHysteresisDialog;

import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;
import unnamed.RangeDialog;
import unnamed.TimeFormatUtils;

public class DeviceConfigRCMFragment extends DeviceConfigFragment {

    @BindView(R.id.device_config_rcm_hysteresis_text)
    TextView mHysteresis;
    @BindView(R.id.label_hysteresis)
    TextView mHysteresisText;
    @BindView(R.id.config_time_interval_label)
    TextView mTempInterval;
    @BindView(R.id.switch_hysteresis_rcm)
    SwitchCompat mSwitchHysteresis;
    @BindView(R.id.device_config_save_btn)
    Button mSave;
    @BindView(R.id.config_calibration_layout)
    LinearLayout mCalibrationLayout;
    @BindView(R.id.config_rcm_temp_calibration_value)
    TextView mCalibration;
    @BindView(R.id.device_config_root)
    LinearLayout config;
    @BindView(R.id.temp_description_layout)
    LinearLayout pressureDescriptionLayout;
    @BindView(R.id.temp_description_text_view)
    TextView pressureDescriptionText;
    @BindView(R.id.config_rcm_hysteresis_layout)
    LinearLayout hysteresisLayout;
    @BindView(R.id.hysteresis_switch_layout)
    LinearLayout hysteresisSwitchLayout;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    /**
     * Set by initViews and read when formatting hysteresis, so bindConfiguration and onMeasurement
     * depend on initViews having run first.
     */
    public String hysteresisPrefix;
    public String hysteresisUnit;
    /**
     * Raw sensor kind from the device: 0 and any unmapped value use the temperature strings and ℃,
     * 1 humidity, 2 pressure, 3 wind. It stays null when the fragment has no arguments.
     */
    public Integer sensorType;

    private void showTempIntervalPicker(View v) {
        // Opens the base class's time-delay dialog with fixed arguments; initViews attaches this
        // method to the interval text.
        showTimeDelayDialog(6480, 21);
    }

    private void onSaveButtonClick(View v) {
        onSaveClicked();
    }

    /**
     * The device is stored as a Serializable under the activity's key, and onCreate casts it back
     * to Sensor, so callers must pass a Sensor or onCreate throws ClassCastException.
     */
    public static DeviceConfigRCMFragment newInstance(Device sensor) {
        DeviceConfigRCMFragment rcmFragment = new DeviceConfigRCMFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceConfigActivity.deviceArgKey, sensor);
        rcmFragment.setArguments(bundle);
        return rcmFragment;
    }

    /**
     * Registered in initViews. Besides user taps, it fires when bindConfiguration's setChecked
     * changes the state, so configuration must already be assigned by then.
     */
    public final void onHysteresisSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        configuration.setTemp_notification(isChecked);
        hysteresisLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        checkConfigChanged();
    }

    public void initViews(View view) {
        mTitle.setText(device.getName());
        // The parts are joined with <br> because Html.fromHtml below collapses plain newlines;
        // this text is only made visible for pressure sensors.
        String text = getString(R.string.pressure_description) + "<br>" +
                getString(R.string.device_statuses_warning) + " / " +
                getString(R.string.device_statuses_malfunction) + " / " +
                getString(R.string.device_transmitter_statuses_low) + "<br>" +
                getString(R.string.temp_description_alarm_hysteresis);
        pressureDescriptionText.setText(Html.fromHtml(text));
        hysteresisPrefix = "± ";
        // Unboxing sensorType here throws if it is null, so onCreate must have found arguments.
        switch (sensorType) {
            // Although default comes first, Java still matches the case labels below before
            // falling back to it, so default covers 0 and any unknown type.
            default: {
                mHysteresisText.setText(getString(R.string.temp_config_alarm_hysteresis));
                hysteresisUnit = " ℃";
                pressureDescriptionLayout.setVisibility(View.GONE);
                break;
            }
            case 1: {
                mHysteresisText.setText(getString(R.string.humidity_config_alarm_hysteresis));
                hysteresisUnit = " %";
                pressureDescriptionLayout.setVisibility(View.GONE);
                break;
            }
            // Pressure is the only type that shows the description layout.
            case 2: {
                mHysteresisText.setText(getString(R.string.pressure_config_alarm_hysteresis));
                hysteresisUnit = " hPa";
                pressureDescriptionLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                mHysteresisText.setText(getString(R.string.wind_config_alarm_hysteresis));
                hysteresisUnit = " %";
                pressureDescriptionLayout.setVisibility(View.GONE);
                break;
            }
        }
        // These three listeners are set here rather than through the binding class, so unbind does
        // not clear them.
        mTempInterval.setOnClickListener(this::showTempIntervalPicker);
        mSwitchHysteresis.setOnCheckedChangeListener(this::onHysteresisSwitchChanged);
        mSave.setOnClickListener(this::onSaveButtonClick);
    }

    @Override
    public void setSaveActive(boolean active) {
        // Uses the selected state rather than enabled, so the button still receives clicks while
        // inactive.
        mSave.setSelected(active);
    }

    @Override
    public void onIntPickerCancelled(int requestCode, int viewId) {}

    @Override
    public void onRangePicked(int start, int end) {}

    @OnClick({R.id.device_config_rcm_hysteresis_text, R.id.config_rcm_device_aor})
    public void onAlarmMinTempValueTextClicked() {
        // The picker does not open when the configuration carries no hysteresis value.
        if (configuration.getTempHysteresis() == null) {
            return;
        }
        // The dialog receives the raw stored value, which is in thousandths of the displayed unit,
        // together with the sensor type.
        final ChooseMinMaxRCMHysteresisDialog dialog = ChooseMinMaxRCMHysteresisDialog.newInstance(sensorType, configuration.getTempHysteresis());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick({R.id.config_rcm_temp_calibration, R.id.config_temp_calibration_label})
    public void onCalibrationHelpClicked() {
        showHelpDialog(getString(R.string.temp_calibration_title), getString(R.string.temp_calibration_text));
    }

    @OnClick({R.id.config_rcm_temp_calibration_value, R.id.config_temp_calibration_value})
    public void onCalibrationTextClicked() {
        if (configuration.getTemp_calibration() == null) {
            return;
        }

        // Opens a range dialog from -50 to 50, and makes the window background transparent so only
        // the dialog's own content is drawn.
        Dialog dialog = new RangeDialog(requireContext(), getString(R.string.config_calibration), -50, 50);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @OnClick({R.id.config_hysteresis_help, R.id.config_hysteresis_label})
    public void onConfigHysteresisClick() {
        showHelpDialog(getString(R.string.temp_config_hysteresis), getString(R.string.temp_config_hysteresis_description));
    }

    @OnClick({R.id.config_time_interval_click_layout, R.id.label_config_time_interval})
    public void onConfigTempIntervalClick() {
        showHelpDialog(getString(R.string.time_interval_title), getString(R.string.time_interval_text));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // device and sensorType are set before super.onCreate, so base-class setup already sees
        // the device.
        if (getArguments() != null) {
            Sensor sensor = (Sensor) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
            device = sensor;
            sensorType = sensor.getSensorType();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_device_rcm_configuration, null, false);
        // Binding must come before initViews, which reads the bound views, and initViews must come
        // before bindConfiguration, which uses the prefix and unit that initViews sets.
        ButterKnife.bind(this, view);
        initViews(view);
        setLoading(true);
        // If the configuration is not available yet, the views stay unfilled at this point.
        if (initialConfiguration != null) {
            bindConfiguration(initialConfiguration);
        }
        return view;
    }

    @OnClick({R.id.label_hysteresis, R.id.device_config_rcm_hysteresis_text_label})
    public void onHysteresisClick() {
        // Uses the same mapping as initViews: case 0 and default show identical temperature help.
        switch (sensorType) {
            case 0: {
                showHelpDialog(getString(R.string.temp_config_alarm_hysteresis), getString(R.string.temp_config_alarm_hysteresis_description));
                break;
            }
            case 1: {
                showHelpDialog(getString(R.string.humidity_config_alarm_hysteresis), getString(R.string.humidity_config_alarm_hysteresis_description));
                break;
            }
            case 2: {
                showHelpDialog(getString(R.string.pressure_config_alarm_hysteresis), getString(R.string.pressure_config_alarm_hysteresis_description));
                break;
            }
            case 3: {
                showHelpDialog(getString(R.string.wind_config_alarm_hysteresis), getString(R.string.wind_config_alarm_hysteresis_description));
                break;
            }
            default: {
                showHelpDialog(getString(R.string.temp_config_alarm_hysteresis), getString(R.string.temp_config_alarm_hysteresis_description));
            }
        }

    }

    @Override
    public void onConfigUpdate(ConfigUpdateEvent event) {}

    @Override
    public void setLoading(boolean isLoading) {}

    @Override
    public void onSingleIntPicked(int requestCode) {}

    @Override
    public void bindConfiguration(FullDeviceConfiguration conf) {
        // Stored before setChecked below, because that call can fire onHysteresisSwitchChanged,
        // which writes to configuration.
        configuration = conf;
        // Hysteresis is stored in thousandths: 1500 becomes 1.5, shown as "± 1.5 ℃" for type 0.
        // Other types round it, so pressure shows "± 2 hPa". A missing value gives "± 0.0 ℃" for
        // temperature.
        float hysteresis = conf.getTempHysteresis() != null ? (float) conf.getTempHysteresis() / 1000 : 0;
        String hysteresisString = sensorType == 0 ? hysteresisPrefix + hysteresis + hysteresisUnit : hysteresisPrefix + Math.round(hysteresis) + hysteresisUnit;
        mHysteresis.setText(hysteresisString);
        String duration = "";
        // A missing interval leaves the text empty instead of showing a duration.
        if (conf.getTempMeasurementInterval() != null) {
            duration = TimeFormatUtils.formatDuration(configuration.getTempMeasurementInterval());
        }
        mTempInterval.setText(duration);
        // Without a notification flag, the switch row is hidden and the hysteresis row is always
        // shown; with a flag, the hysteresis row follows its value.
        if (conf.getTemp_notification() != null) {
            hysteresisSwitchLayout.setVisibility(View.VISIBLE);
            boolean isNotificationOn = conf.getTemp_notification();
            mSwitchHysteresis.setChecked(isNotificationOn);
            hysteresisLayout.setVisibility(isNotificationOn ? View.VISIBLE : View.GONE);
        } else {
            hysteresisSwitchLayout.setVisibility(View.GONE);
            hysteresisLayout.setVisibility(View.VISIBLE);
        }
        if (conf.getTemp_calibration() != null) {
            // Calibration is stored in tenths of a degree: 25 gives "+2.5 ℃", -15 gives "-1.5 ℃"
            // using the float's own sign, and 0 gives "0.0 ℃" with no plus.
            float tempCalibration = conf.getTemp_calibration() / 10F;
            mCalibration.setText((tempCalibration > 0 ? "+" : "") + tempCalibration + " ℃");
            mCalibrationLayout.setVisibility(View.VISIBLE);
        } else {
            mCalibrationLayout.setVisibility(View.GONE);
        }
        setLoading(false);
    }

    @Override
    public void onTempIntervalPicked(int seconds, int viewId) {
        // viewId is ignored. This method uses the detailed formatter while bindConfiguration uses
        // formatDuration, so the same seconds may read differently after a pick.
        mTempInterval.setText(TimeFormatUtils.formatDurationDetailed(seconds, false));
        configuration.setTempMeasurementInterval(seconds);
        checkConfigChanged();
    }

    @Override
    public void onMeasurement(Measurement measurement) {
        // Type 5 is treated as a calibration value in tenths; every other type is treated as
        // hysteresis in thousandths.
        if (measurement.getType() == 5) {
            double v = measurement.getValue();
            float calibration = (float) v / 10;
            String sb = (calibration > 0 ? "+" : "") +
                    calibration +
                    " ℃";
            mCalibration.setText(sb);
            // The stored value is the measurement cast to int, which truncates any fraction, so
            // 12.7 becomes 12.
            configuration.setTemp_calibration((int) v);
        } else {
            double v1 = measurement.getValue();
            // Formats the same way as bindConfiguration: 2000 gives "± 2.0 ℃" for type 0 and "± 2
            // %" for humidity.
            float hysteresis1 = (float) v1 / 1000;
            String hysteresisString1 = sensorType == 0 ? hysteresisPrefix + hysteresis1 + hysteresisUnit : hysteresisPrefix + Math.round(hysteresis1) + hysteresisUnit;
            mHysteresis.setText(hysteresisString1);
            configuration.setTempHysteresis((int) v1);
        }
        // Runs after either branch, so the change check sees the new value.
        checkConfigChanged();
    }
}
