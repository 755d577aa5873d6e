/*
 * Edits one receiver's configuration. newInstance puts the device into the fragment arguments,
 * onCreate reads it back, and onCreateView binds the views, wires the listeners, disables the form
 * behind a progress bar and loads initialConfiguration if one is already present.
 * loadConfiguration fills the shared configuration object and the labels. After that, dialog
 * callbacks (onOptionSelected, onStateSelected, setTimeValue) receive the user's picks tagged with
 * numeric codes. Each one writes both the label and configuration and then calls
 * checkConfigChanged. The save button blocks one combination of state and switch; otherwise it
 * hands off to onSaveClicked.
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
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ROP22Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;
import unnamed.TimeFormatUtils;

/**
 * The fragment is its own checked-change listener: setupViews registers it on mSwitch, so toggling
 * the switch, by the user or through setChecked, lands in onCheckedChanged.
 */
@SuppressWarnings("UnnecessaryBoxing")
public class DeviceConfigROP22Fragment extends DeviceConfigFragment implements CompoundButton.OnCheckedChangeListener {
    // ROP-27 devices have no entry settings, so those rows are hidden
    public static boolean isRop27;

    @BindView(R.id.device_config_rop22_title)
    TextView mTitle;
    @BindView(R.id.device_config_rop22_channel)
    TextView mChannel;
    @BindView(R.id.deviceConfigRop22Save)
    Button mSave;
    @BindView(R.id.device_config_rop22_state)
    LinearLayout mState;
    @BindView(R.id.device_config_rop22_entry_type)
    LinearLayout mEntryType;
    @BindView(R.id.device_config_rop22_entry_mode)
    LinearLayout mEntryMode;
    @BindView(R.id.device_config_rop22_entry)
    LinearLayout mEntry;
    @BindView(R.id.deviceConfigRop22AssignedTransmitters)
    LinearLayout mAssignedTransmitters;
    @BindView(R.id.device_config_rop22_enable_switch)
    LinearLayout mEntryTime;
    @BindView(R.id.deviceConfigRop22InputTimes)
    LinearLayout mInputTimes;
    @BindView(R.id.device_config_rop22_state_value_text)
    TextView mStateText;
    @BindView(R.id.device_config_rop22_entry_type_value_text)
    TextView mEntryTypeText;
    @BindView(R.id.device_config_rop22_entry_mode_value_text)
    TextView mEntryModeText;
    @BindView(R.id.fragmentProgress)
    ProgressBar mProgress;
    @BindView(R.id.deviceConfigRop22FragmentMainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.device_config_rop22_enable_value_time)
    EditText mEnableTimeText;
    @BindView(R.id.device_config_rop22_global_value_time)
    EditText mGlobalTimeText;
    @BindView(R.id.device_config_rop22_entry_value_text)
    TextView mEnterText;
    @BindView(R.id.deviceConfigRop22SwitchTime)
    SwitchCompat mSwitch;
    @BindView(R.id.deviceConfigRop22InputTimesValue)
    EditText mInputTimesValue;

    /**
     * Holds the last positive enable time, so that turning the switch off and on again restores
     * it. It starts at -1 and is replaced from the configuration in loadConfiguration.
     */
    public Integer enableTime = -1;

    private void onAssignedTransmittersClick(View view) {
        openAssignedTransmitters();
    }

    private void onStateClick(View view) {
        showBDialogStart();
    }

    private void onEntryTypeClick(View view) {
        showDDialogForCode12();
    }

    private void onEntryModeClick(View view) {
        // The current entry type goes to updateCListAdd before the mode dialog opens. case 11 of
        // onOptionSelected also shifts the chosen option by that same type, so both steps must see
        // the type as it is now.
        updateCListAdd(configuration.getEnterType());
        showDialogForCMode22();
    }

    private void onEntryClick(View view) {
        showInputDialogDefault();
    }

    private void onEnableTimeClick(View view) {
        // The trailing 1 is the code that setTimeValue handles for the enable-time row; the two
        // handlers below use 3 for the global time and 25 for the input time in the same way.
        showTimeDelayDialog(64800, 1);
    }

    private void onGlobalTimeClick(View view) {
        showTimeDelayDialog(64800, 3);
    }

    private void onInputTimesClick(View view) {
        showTimeDelayDialog(64800, 25);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on shows the time row and tints the track. A stored time of zero or
        // below is raised to 1 so that the row never shows a zero duration. For example, a loaded
        // enableTime of 0 becomes 1.
        if (isChecked) {
            mEntryTime.setVisibility(View.VISIBLE);
            mSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.testColor2), PorterDuff.Mode.MULTIPLY);
            if (enableTime <= 0) {
                enableTime = 1;
            }
            // This writes the remembered time back into configuration. Say enableTime is 30:
            // switching off stores 0 in configuration but leaves enableTime at 30, because
            // setTimeValue keeps only positive values, and switching on again restores 30.
            setTimeValue(enableTime, 1);
        } else {
            mSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.testColor), PorterDuff.Mode.MULTIPLY);
            mEntryTime.setVisibility(View.GONE);
            // Switching off writes 0 as the enable time in configuration. The label shows the zero
            // duration while the row is hidden.
            setTimeValue(0, 1);
        }
        if (configuration != null) {
            configuration.setTimeSwitches(isChecked);
        }
        checkConfigChanged();
    }

    private void onSaveButtonClick(View view) {
        // With state 3 and the time switch on, a help dialog is shown instead of saving, so this
        // combination never reaches onSaveClicked.
        if (configuration.getState() == 3 && mSwitch.isChecked()) {
            showHelpDialog(getString(R.string.deviceConfigRop22HintCannotSaveTitle), getString(R.string.deviceConfigRop22HintCannotSaveMessage));
        } else {
            onSaveClicked();
        }
    }

    public static DeviceConfigROP22Fragment newInstance(Device device) {
        DeviceConfigROP22Fragment instance = new DeviceConfigROP22Fragment();
        Bundle args = new Bundle();
        // The flag is cleared first so that a non-ROP22Receiver, or a different model, never
        // inherits true from an earlier call.
        isRop27 = false;
        if (device instanceof ROP22Receiver) {
            if (device.getDefaultModel() == DeviceModel.ROP27) {
                isRop27 = true;
            }
        }
        // The device travels through the Bundle as a Serializable, so it must stay serializable
        // for the fragment to be recreated from its arguments.
        args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The device is restored before super.onCreate runs, so it is already set during the
            // superclass's onCreate.
            device = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without a parent and returned; the framework attaches it to the
        // container.
        View view = inflater.inflate(R.layout.device_config_rop22_fragment,
                null, false);
        ButterKnife.bind(this, view);
        setupViews(view);
        // The form stays disabled until loadConfiguration ends by calling showProgress(false). If
        // initialConfiguration is null here, that happens only when loadConfiguration is called
        // later.
        showProgress(true);
        if (initialConfiguration != null) {
            loadConfiguration(initialConfiguration);
        }
        return view;
    }

    public void setupViews(View view) {
        mTitle.setText(this.device.getName());
        // The channel label is the resource prefix followed directly by the receiver's channel
        // number; the cast assumes the device is a Receiver.
        mChannel.setText(getActivity().getResources().getString(R.string.device_config_rf_name) + ((Receiver) this.device).getChannel());
        mAssignedTransmitters.setOnClickListener(v -> onAssignedTransmittersClick(v));
        mState.setOnClickListener(v -> onStateClick(v));
        mEntryType.setOnClickListener(v -> onEntryTypeClick(v));
        mEntryMode.setOnClickListener(v -> onEntryModeClick(v));
        mEntry.setOnClickListener(v -> onEntryClick(v));
        // This is registered before any loadConfiguration call, so the setChecked in
        // loadConfiguration also runs onCheckedChanged whenever it changes the switch state.
        mSwitch.setOnCheckedChangeListener(this);
        mEnableTimeText.setOnClickListener(v -> onEnableTimeClick(v));
        mGlobalTimeText.setOnClickListener(v -> onGlobalTimeClick(v));
        mInputTimesValue.setOnClickListener(v -> onInputTimesClick(v));
        mSave.setOnClickListener(v -> onSaveButtonClick(v));
    }

    @Override
    public void loadConfiguration(FullDeviceConfiguration configuration) {
        this.configuration = configuration;
        // enableTime is set before setChecked so that onCheckedChanged, if the setChecked fires
        // it, works with the loaded time rather than the old one.
        enableTime = configuration.getEnableTime();
        // update views
        mStateText.setText(getBOption(configuration.getState() - 1));
        mSwitch.setChecked(configuration.getTimeSwitches());
        mEnableTimeText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getEnableTime(), true));
        mGlobalTimeText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getGlobalTime(), true));
        // The ROP27 model skips applyEntryConfiguration and hides the three entry rows, so its
        // entry type, mode and entry are never shown or edited here.
        if (device instanceof ROP22Receiver && device.getDefaultModel() == DeviceModel.ROP27) {
            mEntryType.setVisibility(View.GONE);
            mEntryMode.setVisibility(View.GONE);
            mEntry.setVisibility(View.GONE);
            // The input-time label is refreshed only when the row is visible. In this branch, that
            // visibility is whatever the layout or an earlier call left.
            if (mInputTimes.getVisibility() == View.VISIBLE) {
                mInputTimesValue.setText(TimeFormatUtils.formatDurationDetailed(configuration.getEnterTime(), true));
            }
            showProgress(false);
        } else {
            applyEntryConfiguration(this.configuration);
            if (mInputTimes.getVisibility() == View.VISIBLE) {
                mInputTimesValue.setText(TimeFormatUtils.formatDurationDetailed(configuration.getEnterTime(), true));
            }
            showProgress(false);
        }

    }

    public void applyEntryConfiguration(FullDeviceConfiguration configuration) {
        // When called from loadConfiguration, the argument is configuration itself, so these two
        // copies change nothing there.
        this.configuration.setEnterMode(configuration.getEnterMode());
        this.configuration.setEnterType(configuration.getEnterType());

        mEntryTypeText.setText(getDOption(this.configuration.getEnterType() - 1));
        mEntryModeText.setText(getCOption(this.configuration.getEnterMode() - 1));

        // Only entry mode 2 shows the input-time row. Both branches still push the entry time
        // through setTimeValue, so the label and the value in configuration stay in step even
        // while the row is hidden.
        if (this.configuration.getEnterMode() == 2) {
            mInputTimes.setVisibility(View.VISIBLE);
            setTimeValue(this.configuration.getEnterTime(), 25);
        } else {
            setTimeValue(this.configuration.getEnterTime(), 25);
            mInputTimes.setVisibility(View.GONE);
        }
        // The stored entry goes through the code-31 path of onOptionSelected to build its label
        // the same way as a user choice would.
        onOptionSelected(configuration.getEnter(), 31);
        checkConfigChanged();
    }


    @Override
    public void onValueChanged(int value, int code) {

    }

    @Override
    public void onOptionSelected(int option, int code) {
        // Codes 11, 12 and 31 match the entry-mode, entry-type and entry dialogs. Any other code
        // changes nothing except the checkConfigChanged call at the end.
        switch (code) {
            case 11:
                // The label uses the raw option, but the stored mode is shifted by one when the
                // entry type is 2. With type 2, option 1 stores mode 2; with type 1, option 2
                // stores mode 2.
                mEntryModeText.setText(getCOption(option - 1));
                if (configuration.getEnterType() == 2) {
                    configuration.setEnterMode(option + 1);
                } else {
                    configuration.setEnterMode(option);
                }
                // These two cases are exactly the ones that store mode 2, so the input-time row is
                // visible only for mode 2.
                if (option == 1 && configuration.getEnterType() == 2) {
                    mInputTimes.setVisibility(View.VISIBLE);
                } else if (option == 2 && configuration.getEnterType() == 1) {
                    mInputTimes.setVisibility(View.VISIBLE);
                } else {
                    // The input time is reset to 0 only when a visible row is being hidden. A row
                    // that was already hidden keeps its stored time.
                    if (mInputTimes.getVisibility() == View.VISIBLE) {
                        mInputTimes.setVisibility(View.GONE);
                        setTimeValue(0, 25);
                    } else {
                        mInputTimes.setVisibility(View.GONE);
                    }
                }
                break;
            case 12:
                mEntryTypeText.setText(getDOption(option - 1));
                configuration.setEnterType(option);
                // Entry type 2 does not keep mode 1: it is moved to mode 3, and the label index 2
                // matches mode 3 under the option - 1 mapping.
                if (option == 2 && configuration.getEnterMode() == 1) {
                    configuration.setEnterMode(3);
                    mEntryModeText.setText(getCOption(2));
                }
                if (configuration.getEnterMode() == 2) {
                    mInputTimes.setVisibility(View.VISIBLE);
                    setTimeValue(configuration.getEnterTime(), 25);
                } else {
                    // Unlike case 11, hiding the row here leaves the stored entry time unchanged.
                    mInputTimes.setVisibility(View.GONE);
                }
                break;
            case 31:
                if (device instanceof ROP22Receiver) {
                    // The option that means "no input" depends on the model: 5 for ROM24 and 3
                    // otherwise. Every other value is shown as "IN" plus the number, so option 2
                    // shows IN2.
                    if (device.getDefaultModel() == DeviceModel.ROM24) {
                        mEnterText.setText(option != 5 ? "IN" + option : getContext().getString(R.string.Dialog_Hint_No_Input));
                    } else {
                        mEnterText.setText(option != 3 ? "IN" + option : getContext().getString(R.string.Dialog_Hint_No_Input));
                    }
                } else {
                    mEnterText.setText(option != 3 ? "IN" + option : getContext().getString(R.string.Dialog_Hint_No_Input));
                }
                // The raw option is stored whichever label was chosen.
                configuration.setEnter(option);
                break;
        }
        checkConfigChanged();
    }

    @Override
    public void onStateSelected(int option) {
        // As in loadConfiguration, state option 2 shows getBOption(1).
        mStateText.setText(getBOption(option - 1));
        configuration.setState(option);
        checkConfigChanged();
    }

    @Override
    public void onEventReceived(ConfigUpdateEvent event) {
    }

    @Override
    public void onStatusReceived(Measurement measurement) {
    }

    @Override
    public void setTimeValue(int seconds, int code) {
        switch (code) {
            case 1:
                // Only a positive time updates enableTime, so the 0 written when the switch goes
                // off does not erase the remembered value.
                if (seconds > 0) {
                    enableTime = seconds;
                }
                mEnableTimeText.setText(TimeFormatUtils.formatDurationDetailed(seconds, true));
                // The label and the configuration are updated together for each code. An unknown
                // code changes neither and only triggers checkConfigChanged.
                configuration.setEnableTime(seconds);
                break;
            case 3:
                mGlobalTimeText.setText(TimeFormatUtils.formatDurationDetailed(seconds, true));
                configuration.setGlobalTime(seconds);
                break;
            case 25:
                mInputTimesValue.setText(TimeFormatUtils.formatDurationDetailed(seconds, true));
                configuration.setEnterTime(seconds);
                break;
        }
        checkConfigChanged();
    }

    @Override
    public void showProgress(boolean enabled) {
        // This disables or enables the main layout's views opposite to the progress bar, so the
        // user cannot edit while loading is in progress.
        if (mProgress != null)
            mProgress.setVisibility(enabled ? View.VISIBLE : View.GONE);
        setViewsEnabled(mMainLayout, !enabled);
    }

    @OnClick(R.id.device_config_rop22_state_text)
    public void onStateTextClick() {
        showHelp(getString(R.string.device_config_rop22_state));
    }

    @OnClick(R.id.device_config_rop22_entry_type_text)
    public void onEntryTypeTextClick() {
        showHelp(getString(R.string.device_config_rop22_dropdown_entry_type));
    }

    @OnClick(R.id.device_config_rop22_entry_mode_text)
    public void onEntryModeTextClick() {
        showHelp(getString(R.string.device_config_rop22_dropdown_entry_mode));
    }

    @OnClick(R.id.device_config_rop22_assigned_transmitters_text)
    public void onAssignedTransmittersTextClick() {
        showHelp(getString(R.string.device_config_rop22_assigned_transmitters));
    }

    @OnClick(R.id.device_config_rop22_enable_text)
    public void onTimeRunTextClick() {
        showHelp(getString(R.string.device_config_rop22_enable_command));
    }

    @OnClick(R.id.device_config_rop22_global_time_text)
    public void onTimeGlobalTextClick() {
        showHelp(getString(R.string.device_config_rop22_global_time));
    }

    @OnClick(R.id.device_config_rop22_entry_text)
    public void onEntryTextClick() {
        showHelp(getString(R.string.device_config_rop22_entry));
    }

    @OnClick(R.id.deviceConfig_rop22_config_time_label)
    public void onConfigTimeTextClick() {
        showHelpDialog(getString(R.string.device_config_rop22_config_time), getString(R.string.device_config_rop22_config_time_info));
    }

    @Override
    public void setSaveSelected(boolean enabled) {
        // This drives only the save button's selected state; saving itself still goes through
        // onSaveButtonClick.
        mSave.setSelected(enabled);
    }
}
