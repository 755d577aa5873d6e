/*
 * Shows and edits the configuration of a GCK01 receiver on a device configuration screen. The
 * device arrives through the fragment arguments and the view is bound with ButterKnife.
 * showConfiguration copies a FullDeviceConfiguration into the labels and keeps that object as the
 * working copy. Picker dialogs open with a type code and the current raw value, and their result
 * comes back through onDialogValueChanged, which writes into the same configuration and refreshes
 * the matching label. Day, night and floor alarm temperatures are held in tenths of a degree, so
 * reading divides by ten and writing multiplies by ten.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.dialogs.ChooseGlobalBaskingTempsDialog;
import pl.pelvovik.extafreenew.dialogs.ChooseHysteresisGCKDegreesDialog;
import pl.pelvovik.extafreenew.dialogs.ChooseMinMaxDegreesDialog;
import pl.pelvovik.extafreenew.dialogs.ChooseSettingsDialog;

import unnamed.Measurement;
import unnamed.ConfigUpdateEvent;
import unnamed.TimeFormatUtils;

/**
 * Relies on the inherited fields device, configuration and initialConfiguration and on helpers
 * such as showHelp, getBOption, showBDialogFirst, setViewsEnabled and onSaveClicked.
 * showConfiguration is the only place in this class that assigns configuration, so handlers that
 * read or write it need that call to have happened first.
 */
public class DeviceConfigGCK01Fragment extends DeviceConfigFragment {
    /**
     * Shown while loading; showProgress switches it together with the enabled state of
     * mMainLayout.
     */
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.specification_layout)
    LinearLayout mSpecification;
    @BindView(R.id.main_layout)
    LinearLayout mMainLayout;
    @BindView(R.id.global_temp_layout)
    LinearLayout mGlobalTempLayout;
    @BindView(R.id.date_time_layout)
    LinearLayout mDateTimeLayout;
    @BindView(R.id.state_layout)
    LinearLayout mState;
    @BindView(R.id.save)
    Button mSave;

    /**
     * Emptied on every showConfiguration call and never filled from the configuration here.
     */
    @BindView(R.id.global_temperature)
    EditText mGlobalTemperaturesValue;
    @BindView(R.id.rosa_global_temperature)
    EditText mRosaGlobalTemperaturesValue;
    @BindView(R.id.temp_day_value_measure)
    TextView mTemperaturesDayValue;
    @BindView(R.id.temp_night_value_measure)
    TextView mTemperaturesNightValue;
    @BindView(R.id.alarm_value_tempText)
    TextView mAlarmTemperaturesValue;
    @BindView(R.id.hysteresis_min_value_tempText)
    TextView mHysteresisTemperaturesValue;
    @BindView(R.id.hysteresis_max_value_tempText)
    TextView mHysteresisTemperaturesBaskingValue;
    @BindView(R.id.date_and_time_tempValue)
    TextView mDataAndTimeValue;
    @BindView(R.id.state_tempText)
    TextView mStateText;

    /**
     * A space followed by the degree Celsius sign, appended by all three format methods below.
     */
    public String temperatureUnit = " \u2103";

    /**
     * Stores the device as a Serializable argument under DeviceConfigActivity.deviceArgKey, the
     * same key onCreate reads, so the device is still available when the framework re-creates the
     * fragment.
     */
    public static DeviceConfigGCK01Fragment newInstance(Device device) {
        DeviceConfigGCK01Fragment fragment = new DeviceConfigGCK01Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments, device keeps whatever value it had. The cast throws
        // ClassCastException if the stored Device is not a GCK01Receiver, and the field is
        // assigned before super.onCreate is called.
        if (getArguments() != null) {
            device = (GCK01Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the returned view is not added to
        // container here, and root layout parameters are not resolved against it.
        View view = inflater.inflate(R.layout.fragment_device_config_gck01, null, false);
        ButterKnife.bind(this, view);
        // This must come after ButterKnife.bind, because it sets listeners on mState and mSave,
        // which stay null until binding. The binding class gives neither of these two views a
        // click listener.
        bindClickListeners(view);
        // A configuration supplied before the view existed is drawn at once; otherwise the labels
        // keep their inflated text until showConfiguration is called.
        if (initialConfiguration != null) {
            showConfiguration(initialConfiguration);
        }
        return view;
    }

    @Override
    public void showProgress(boolean show) {
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // While the bar is visible the main layout is disabled through setViewsEnabled, so its
        // controls cannot be used on a half-loaded configuration.
        setViewsEnabled(mMainLayout, !show);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void showConfiguration(FullDeviceConfiguration configuration) {
        // Stored before any label is written, so later dialog results and settings change this
        // same object.
        this.configuration = configuration;
        mGlobalTemperaturesValue.setText("");
        // Here the time is formatted by TimeFormatUtils, while a time picked in
        // onDialogValueChanged uses its own SimpleDateFormat pattern.
        mDataAndTimeValue.setText(TimeFormatUtils.formatWeekdayTime(configuration.getTime().longValue()));
        // Day, night and alarm are raw tenths, so 215 is shown as 21.5 followed by the unit. The
        // two hysteresis values below are shown unscaled.
        mTemperaturesDayValue.setText(formatTenthsDegrees(configuration.getDayTemperatures().doubleValue()));
        mTemperaturesNightValue.setText(formatTenthsDegrees(configuration.getNightTemperatures().doubleValue()));
        mAlarmTemperaturesValue.setText(formatTenthsDegrees(configuration.getAlarmFlorTemperatures().doubleValue()));
        mHysteresisTemperaturesValue.setText(formatDegrees(configuration.getHistTemperatures().doubleValue()));
        mHysteresisTemperaturesBaskingValue.setText(formatDegrees(configuration.getRosaHistTemperatures().doubleValue()));
        // The stored measurement type goes straight to getBOption as a zero-based index, the same
        // index that onTempMeasTypeChanged writes.
        mStateText.setText(getBOption(configuration.getTempMeasType()));
        // Ending with showProgress(false) hides the bar and enables the main layout again once the
        // data is on screen.
        showProgress(false);
    }

    /**
     * Double division keeps the fraction: 215 gives 21.5 ℃, and 200 gives 20.0 ℃ because a Double
     * always prints at least one decimal digit.
     */
    public final String formatTenthsDegrees(double value) {
        return (value / 10) + temperatureUnit;
    }

    /**
     * Prints the value exactly as stored, so 2.0 gives 2.0 ℃. formatTemperature below builds the
     * same string.
     */
    public final String formatDegrees(double value) {
        return (value) + temperatureUnit;
    }

    public final String formatTemperature(double value) {
        return value + temperatureUnit;
    }

    @Override
    public void onTempMeasTypeChanged(int pos) {
        mStateText.setText(getBOption(pos - 1));
        configuration.setTempMeasType(pos - 1);
    }

    // Type codes: 0 time, 5 day, 6 night, 7 hysteresis, 8 basking hysteresis, 9 floor alarm.
    // Day, night and alarm temperatures are stored in tenths of a degree.
    @Override
    public void onDialogValueChanged(Measurement measurement) {
        int type = measurement.getType();
        double value = measurement.getValue();
        // Type 0 carries a millisecond timestamp instead of a value. The label is built with the
        // default locale as a weekday followed by 24-hour time.
        if (type == 0) {
            configuration.setTime(measurement.getTimestamp());
            mDataAndTimeValue.setText(new SimpleDateFormat("EEE HH:mm").format(new Date(measurement.getTimestamp())));
        } else if (type == 9) {
            configuration.setAlarmFlorTemperatures(value * 10);
            mAlarmTemperaturesValue.setText(formatTemperature(value));
        } else if (type == 7) {
            // Hysteresis values are stored exactly as picked, with no scaling in either direction.
            configuration.setHistTemperatures(value);
            mHysteresisTemperaturesValue.setText(formatTemperature(value));
        } else if (type == 8) {
            configuration.setRosaHistTemperatures(value);
            mHysteresisTemperaturesBaskingValue.setText(formatTemperature(value));
        } else if (type == 5) {
            configuration.setDayTemperatures(value * 10);
            mTemperaturesDayValue.setText(formatTemperature(value));
        } else if (type == 6) {
            configuration.setNightTemperatures(value * 10);
            mTemperaturesNightValue.setText(formatTemperature(value));
        }
    }

    @Override
    public void applySettings(ConfigUpdateEvent event) {
        // Copies six settings from the event into the configuration. No label shows these
        // settings, so nothing on screen is refreshed. They are the same six values that
        // onSettingsClick passes to the settings dialog.
        configuration.setVolume(event.getVolume());
        configuration.setBrightness(event.getBrightness());
        configuration.setPeriod(event.getPeriod());
        configuration.setTemperature(event.getTemperature());
        configuration.setMode(event.getMode());
        configuration.setClock(event.getClock());
    }

    @Override
    public void onSettingChanged(int pos, int value) {
    }

    @Override
    public void onSettingUpdated(int pos, int value) {

    }

    @Override
    public void onSettingReset(int pos, int value) {

    }

    public void bindClickListeners(View view) {
        // The state row opens the inherited B-option dialog, whose choice comes back through
        // onTempMeasTypeChanged.
        mState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBDialogFirst();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSaveClicked();
            }
        });
    }

    /**
     * This handler and the next are bound to the date and time views but have empty bodies.
     */
    @OnClick(R.id.date_time_tempText)
    public void onDateTimeTextClicked() {
    }

    @OnClick({R.id.date_and_time_tempValue, R.id.date_and_time_tempText})
    public void onDateAndTimeTempClick() {
    }

    @OnClick(R.id.temp_day_text)
    public void onDayTempTextClicked() {
        // Each label handler shows a help text from string resources through the inherited
        // showHelp.
        showHelp(getResources().getString(R.string.deviceConfig_dialog_tempDay));
    }

    @OnClick(R.id.temp_night_text)
    public void onNightTempTextClicked() {
        showHelp(getResources().getString(R.string.deviceConfig_dialog_tempNight));
    }

    @OnClick(R.id.alarm_value_tempText_item)
    public void onAlarmTempTextClicked() {
        showHelp(getResources().getString(R.string.deviceConfig_dialog_tempAlarm));
    }

    @OnClick(R.id.hysteresis_min_value_tempText_item)
    public void onHysteresisMinTempTextClicked() {
        showHelp(getResources().getString(R.string.hysteresis_temp_min));
    }

    @OnClick(R.id.global_temp_text)
    public void onGlobalTempTextClicked() {
        showHelp(getResources().getString(R.string.my_signals_GCK01_global_help));
    }

    @OnClick(R.id.state_text)
    public void onStateTextClick() {
        showHelp(getResources().getString(R.string.deviceConfig_dialog_state));
    }

    @OnClick(R.id.rosa_temp_text)
    public void onRosaTempTextClicked() {
        showHelp(getResources().getString(R.string.my_signals_GCK01_rosa_help));
    }

    @OnClick(R.id.basking_text)
    public void onBaskingTextClick() {
        showHelp(getResources().getString(R.string.my_signals_GCK01_basking_help));
    }

    @OnClick(R.id.settings_tempValue)
    public void onSettingsClick() {
        // Current brightness, volume, temperature, clock, mode and period are passed in the order
        // the dialog's newInstance expects.
        ChooseSettingsDialog dialog = ChooseSettingsDialog.newInstance(configuration.getBrightness(),
                configuration.getVolume(),
                configuration.getTemperature(),
                configuration.getClock(),
                configuration.getMode(),
                configuration.getPeriod());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick(R.id.setting_text)
    public void onSettingTextClicked() {
        showHelp(getResources().getString(R.string.main_menu_settings_title));
    }

    @OnClick({R.id.temp_day_value_measure, R.id.temp_day_value_btn})
    public void onTempDayValueTextClicked() {
        // Type code 5 matches the day branch of onDialogValueChanged. The current value is passed
        // still in tenths and truncated to int, so 215.0 becomes 215.
        ChooseMinMaxDegreesDialog dialog = ChooseMinMaxDegreesDialog.newInstance(5, configuration.getDayTemperatures().intValue());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick({R.id.temp_night_value_measure, R.id.temp_night_value_btn})
    public void onTempNightValueTextClicked() {
        ChooseMinMaxDegreesDialog dialog = ChooseMinMaxDegreesDialog.newInstance(6, configuration.getNightTemperatures().intValue());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick({R.id.alarm_value_tempText_btn, R.id.alarm_value_tempText})
    public void onAlarmTempValueTextClicked() {
        ChooseMinMaxDegreesDialog dialog = ChooseMinMaxDegreesDialog.newInstance(9, configuration.getAlarmFlorTemperatures().intValue());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick({R.id.hysteresis_min_value_tempText_btn, R.id.hysteresis_min_value_tempText})
    public void onHysteresisMinValueTempTextClicked() {
        // Codes 7 and 8 send the two hysteresis dialogs to the unscaled branches of
        // onDialogValueChanged.
        ChooseHysteresisGCKDegreesDialog dialog = ChooseHysteresisGCKDegreesDialog.newInstance(7, configuration.getHistTemperatures().intValue());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick({R.id.hysteresis_max_value_tempText_btn, R.id.hysteresis_max_value_tempText})
    public void onHysteresisMaxValueTempTextClicked() {
        ChooseHysteresisGCKDegreesDialog dialog = ChooseHysteresisGCKDegreesDialog.newInstance(8, configuration.getRosaHistTemperatures().intValue());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick(R.id.global_temp_btn)
    public void onGlobalTempClick() {
        // Passes 1 and 0 with the current global temperatures. The basking variant below passes 2
        // and 0, the rosa global temperatures and the floor alarm value.
        ChooseGlobalBaskingTempsDialog dialog = ChooseGlobalBaskingTempsDialog.newInstance(1, 0, configuration.getGlobalTemperatures());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick(R.id.basking_globalTemp_layout)
    public void onBaskingGlobalTempClick() {
        ChooseGlobalBaskingTempsDialog dialog = ChooseGlobalBaskingTempsDialog.newInstanceWithAlarm(2, 0,
                configuration.getRosaGlobalTemperatures(), configuration.getAlarmFlorTemperatures());
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }
}
