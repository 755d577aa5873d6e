/*
 * Edits a sensor device's configuration. The device arrives through the fragment arguments,
 * fragment_rck_config is inflated and bound, and bindListeners wires the work-mode row, both
 * sync-time views, the inverted-logic switch and the save button. onConfigurationLoaded keeps the
 * loaded configuration and fills the sync time, work mode with its numbered description, and
 * switch. Each user change writes into that same object and then calls checkConfigChanged, so
 * edits need onConfigurationLoaded to have run first; save goes to the base class's onSaveClicked.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import pl.pelvovik.extafreenew.dialogs.CustomTimePickerDialog10MinInterval;

import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;
import unnamed.TimeFormatUtils;

public class DeviceConfigRCKFragment extends DeviceConfigFragment {

    @BindView(R.id.work_mode_text)
    TextView ledOnMoveText;

    @BindView(R.id.save)
    Button mSave;

    @BindView(R.id.time_sync)
    TextView syncTime;

    @BindView(R.id.text_time_sync)
    TextView syncTimeText;

    @BindView(R.id.config)
    LinearLayout config;

    @BindView(R.id.config_sync)
    ImageView mSyncTimeArrow;

    @BindView(R.id.config_work_mode_number)
    TextView configWorkModeNumber;

    @BindView(R.id.config_work_mode_layout)
    LinearLayout workModeLayout;

    @BindView(R.id.config_work_mode)
    TextView workMode;

    @BindView(R.id.work_mode_text_description)
    TextView workModeText;

    @BindView(R.id.config_text_description)
    TextView configTextDescription;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.inverted_logic_switch)
    SwitchCompat mInvertedLogicSwitch;


    /**
     * onCreate casts the stored device to Sensor, so callers must pass a Sensor even though the
     * parameter type is Device.
     */
    public static DeviceConfigRCKFragment newInstance(Device sensor) {
        DeviceConfigRCKFragment fragment = new DeviceConfigRCKFragment();
        Bundle params = new Bundle();
        params.putSerializable(DeviceConfigActivity.deviceArgKey, sensor);
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void setSaveSelected(boolean selected) {
        mSave.setSelected(selected);
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    /**
     * Work modes are 1-based while getBOption takes a 0-based index, so mode 3 shows the option at
     * index 2; the number and description are refreshed through showWorkModeDescription.
     */
    @Override
    public void onWorkModeSelected(int mode) {

            configuration.setWork_mode(mode);
            workMode.setText(getBOption(configuration.getWork_mode() - 1));
            showWorkModeDescription(mode);
            checkConfigChanged();

    }

    /**
     * Only typeId 0, the sync time, is handled; minutes are stored as given and converted to
     * seconds only for display, so 30 minutes is formatted from 1800. Any other typeId changes
     * nothing but still triggers checkConfigChanged.
     */
    @Override
    public void onTimeSelected(int minutes, int typeId) {
        switch (typeId) {
            case 0: {
                syncTime.setText(TimeFormatUtils.formatShortDuration(minutes * 60));
                configuration.setSynchTime(minutes);
                break;
            }

        }
        checkConfigChanged();
    }

    @Override
    public void onDataChanged(ConfigUpdateEvent e) {

    }

    @Override
    public void onIntervalChanged(int typeName, int minutes) {

    }


    @Override
    public void onSecondsChanged(int typeName, int seconds) {

    }

    private void onWorkModeLayoutClick(View v) {
        showBDialogSecond();
    }

    /**
     * Must run after ButterKnife.bind, since every field used here is a bound view, and after
     * onCreate has set device for the title; the View argument is not used.
     */
    public void bindListeners(View v) {
        mTitle.setText(device.getName());
        workModeLayout.setOnClickListener(this::onWorkModeLayoutClick);
        syncTime.setOnClickListener(this::onSyncTimeClick);
        mSyncTimeArrow.setOnClickListener(this::onSyncTimeArrowClick);
        mInvertedLogicSwitch.setOnCheckedChangeListener(this::onNegationChanged);
        mSave.setOnClickListener(this::onSaveClick);
    }

    /**
     * Both the sync value and its arrow open the same picker with argument 0, the one typeId that
     * onTimeSelected acts on.
     */
    private void onSyncTimeClick(View view) {
        CustomTimePickerDialog10MinInterval.newInstance(0).showDialog(getFragmentManager(), "custom_time_picker");
    }

    private void onSyncTimeArrowClick(View view) {
        CustomTimePickerDialog10MinInterval.newInstance(0).showDialog(getFragmentManager(), "custom_time_picker");
    }

    /**
     * Runs on user toggles and also when onConfigurationLoaded's setChecked changes the value, so
     * it writes the flag back in both cases; MULTIPLY tints the track with colorPrimary when on
     * and colorInput when off.
     */
    public final void onNegationChanged(CompoundButton compoundButton, boolean negation) {
        configuration.setNegation_mode(negation);

        if (negation)
            mInvertedLogicSwitch .getTrackDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        else
            mInvertedLogicSwitch .getTrackDrawable().setColorFilter(getResources().getColor(R.color.colorInput), PorterDuff.Mode.MULTIPLY);
        checkConfigChanged();
    }

    private void onSaveClick(View view) {
        onSaveClicked();
    }

    /**
     * Shows the number itself and one of ten fixed descriptions for modes 1 to 10; any other
     * value, such as 0 or 11, still shows the number but clears the description.
     */
    public final void showWorkModeDescription(int workMode) {
        configWorkModeNumber.setText(workMode + "");
        switch (workMode) {
            case 1: {
                configTextDescription.setText(getString(R.string.config_work_mode_1_description));
                break;
            }
            case 2: {
                configTextDescription.setText(getString(R.string.config_work_mode_2_description));
                break;
            }
            case 3: {
                configTextDescription.setText(getString(R.string.config_work_mode_3_description));
                break;
            }
            case 4: {
                configTextDescription.setText(getString(R.string.config_work_mode_4_description));
                break;
            }
            case 5: {
                configTextDescription.setText(getString(R.string.config_work_mode_5_description));
                break;
            }
            case 6: {
                configTextDescription.setText(getString(R.string.config_work_mode_6_description));
                break;
            }
            case 7: {
                configTextDescription.setText(getString(R.string.config_work_mode_7_description));
                break;
            }
            case 8: {
                configTextDescription.setText(getString(R.string.config_work_mode_8_description));
                break;
            }
            case 9: {
                configTextDescription.setText(getString(R.string.config_work_mode_9_description));
                break;
            }
            case 10: {
                configTextDescription.setText(getString(R.string.config_work_mode_10_description));
                break;
            }
            default: {
                configTextDescription.setText("");
                break;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            device = (Sensor) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before bindListeners, which dereferences them, and a configuration the
        // base class already holds is applied right away.
        View rootView = inflater.inflate(R.layout.fragment_rck_config, null, false);
        ButterKnife.bind(this, rootView);
        bindListeners(rootView);
        setProgressVisible(true);
        if (initialConfiguration != null) {
            onConfigurationLoaded(initialConfiguration);
        }

        return rootView;
    }

    @OnClick({R.id.work_mode_text, R.id.inverted_logic_switch_description})
    public void onInvertLogicClick() {
        showHelpDialog(getString(R.string.dialog_help_rck_title), getString(R.string.dialog_help_rck_message));
    }

    @OnClick({R.id.work_mode_text_description, R.id.work_mode_help})
    public void onWorkModeClick() {
        showHelpDialog(getString(R.string.dialog_help_rck_work_mode_instruction), getString(R.string.dialog_help_rck_work_mode));
    }

    @OnClick({R.id.text_time_sync, R.id.time_sync_help})
    public void oTimeSyncClick() {
        showHelpDialog(getString(R.string.dialog_help_rck_time_synchronization_instruction), getString(R.string.dialog_help_rck_time_synchronization_time));
    }


    @Override
    public void onStatusChanged(Measurement message) {

    }

    @Override
    public void onConfigurationLoaded(FullDeviceConfiguration configuration) {
        // Stored before any view is touched, because setChecked below can fire onNegationChanged,
        // which writes to this.configuration.
        this.configuration = configuration;
        // The work mode is unboxed here and in the subtraction for getBOption, so a configuration
        // without a work mode throws NullPointerException.
        Integer workModeNumber = configuration.getWork_mode();
        // Sync time is kept in minutes and shown from seconds: 60 minutes becomes 3600.
        syncTime.setText(TimeFormatUtils.formatShortDuration(configuration.getSynchTime() * 60));
        workMode.setText(getBOption(configuration.getWork_mode() - 1));
        showWorkModeDescription(workModeNumber);
        mInvertedLogicSwitch.setChecked(configuration.getNegation_mode());
        // The track is tinted explicitly because setChecked fires the listener only when the value
        // changes; an unchanged value would otherwise keep the switch's default tint.
        if (mInvertedLogicSwitch .isChecked()) {
            mInvertedLogicSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        } else {
            mInvertedLogicSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.colorInput), PorterDuff.Mode.MULTIPLY);
        }
        setProgressVisible(false);
    }

}
