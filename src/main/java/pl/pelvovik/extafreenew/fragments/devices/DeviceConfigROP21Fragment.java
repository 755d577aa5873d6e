/*
 * Lets the user view and edit one receiver's settings: its state, the type and mode of two inputs,
 * the global, input and run times, and a switch that turns the run time on. The receiver comes in
 * through the fragment arguments. The layout is trimmed for the device model, and the progress bar
 * covers the form until bindConfiguration receives a FullDeviceConfiguration. Choice and time
 * dialogs report back through onEntryOptionSelected, onStateOptionSelected and updateTime, told
 * apart by integer codes. Each of these writes into the shared configuration and then calls
 * checkConfigChanged. Saving goes through onSaveClick, which can refuse and show help instead.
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
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;
import unnamed.TimeFormatUtils;

/**
 * Implements OnCheckedChangeListener itself so the time switch reports to onCheckedChanged in this
 * class.
 */
public class DeviceConfigROP21Fragment extends DeviceConfigFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.assigned_transmitters) LinearLayout mAssignedTransmitters;

    /**
     * Row holding the run-time field. It is shown only while the time switch is on, and
     * bindConfiguration reads its visibility to decide whether to refresh the run time.
     */
    @BindView(R.id.time_switches_label) LinearLayout mDeviceStartTimeLayout;

    // ENTERS
    @BindView(R.id.entries_label) LinearLayout mEntryLabel;
    /**
     * Mode rows for inputs 1 and 2. Tapping one opens a choice dialog whose answer returns with
     * code 11 or 21.
     */
    @BindView(R.id.entry_mode_1) LinearLayout mEntryMode1;
    @BindView(R.id.entry_mode_2) LinearLayout mEntryMode2;
    /**
     * Type rows, hidden by applyModelLayout for the ROP21_E and ROP23_E models.
     */
    @BindView(R.id.entry_type_1) LinearLayout mEntryType1;
    @BindView(R.id.entry_type_2) LinearLayout mEntryType2;

    //STATE
    @BindView(R.id.state) LinearLayout mState;

    // Views //
    @BindView(R.id.main_content) LinearLayout mMainLayout;
    @BindView(R.id.progress) ProgressBar mProgress;
    /**
     * Input-time row, visible only while either input's mode equals 2.
     */
    @BindView(R.id.input_time) LinearLayout mInputTime;

    // Texts //
    @BindView(R.id.time_run_text)  EditText mTimeRun;
    @BindView(R.id.time_switches)  SwitchCompat mSwitch;
    @BindView(R.id.time_global_text)  EditText mGlobalTimeText;
    @BindView(R.id.state_text)  TextView mStateText;
    @BindView(R.id.entry_mode_1_text)  TextView mEntryMode1Text;
    @BindView(R.id.entry_type_1_text)  TextView mEntryType1Text;
    @BindView(R.id.entry_mode_2_text)  TextView mEntryMode2Text;
    @BindView(R.id.entry_type_2_text)  TextView mEntryType2Text;
    /**
     * Mode titles, whose text applyModelLayout rewrites for some models.
     */
    @BindView(R.id.entry_mode_1_title) TextView mTitleType1;
    @BindView(R.id.entry_mode_2_title) TextView mTitleType2;
    @BindView(R.id.input_time_text)  EditText mInputTimeText;
    @BindView(R.id.device_name_text)  TextView mTitle;

    // Buttons //
    @BindView(R.id.save) Button mSave;

    /**
     * Last positive run time, restored when the switch is turned back on. It starts at -1, and any
     * value of 0 or less is raised to 1 before use.
     */
    public Integer enableTime = -1;

    /**
     * Puts the device into the arguments bundle under the key that onCreate reads back. onCreate
     * casts it to Receiver, so the device passed must be a Receiver.
     */
    public static DeviceConfigROP21Fragment newInstance(Device d) {
        DeviceConfigROP21Fragment f = new DeviceConfigROP21Fragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey, d);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the receiver is already set when the base class's
        // onCreate runs.
        if(getArguments() != null){
            receiver = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sensor_config, null, false);
        ButterKnife.bind(this, v);

        // The order matters. Model layout and listeners need the bound views, and the switch
        // listener must be attached before bindConfiguration so that its setChecked reaches
        // onCheckedChanged.
        applyModelLayout();
        bindClickListeners(v);
        // The form stays disabled until a configuration is bound. bindConfiguration hides the
        // progress again.
        showProgress(true);

        // Without an initial configuration the form stays in its loading state until
        // bindConfiguration is called.
        if(initialConfiguration != null){
            bindConfiguration(initialConfiguration);
        }

        return v;
    }

    /**
     * Stored codes are 1-based and the option lookups 0-based, so each code is shifted by one. For
     * example, state 1 shows getBOption(0) and mode 3 shows getCOption(2).
     */
    @Override
    public void bindConfiguration(FullDeviceConfiguration configuration) {
        this.configuration = configuration;
        enableTime = configuration.getEnableTime();
        mStateText.setText(getBOption(configuration.getState()-1));
        mGlobalTimeText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getGlobalTime(), true));
        this.configuration.setEnter1Mode(configuration.getEnter1Mode());
        this.configuration.setEnter1Type(configuration.getEnter1Type());
        mEntryType1Text.setText(getDOption(this.configuration.getEnter1Type()-1));
        mEntryMode1Text.setText(getCOption(this.configuration.getEnter1Mode()-1));
        this.configuration.setEnter2Mode(configuration.getEnter2Mode());
        this.configuration.setEnter2Type(configuration.getEnter2Type());
        mEntryType2Text.setText(getDOption(this.configuration.getEnter2Type()-1));
        mEntryMode2Text.setText(getCOption(this.configuration.getEnter2Mode()-1));
        // setChecked fires onCheckedChanged only when the checked state actually changes. That
        // handler shows or hides the run-time row and writes the run time.
        mSwitch.setChecked(configuration.getTimeSwitches());

        updateInputTimeVisibility();

        // When the switch is on, the row is visible and the stored enable time is shown. When it
        // is off, the row is hidden and nothing is refreshed here.
        if (mDeviceStartTimeLayout.getVisibility() == View.VISIBLE) {
            updateTime(configuration.getEnableTime(), 1);
        }
        updateInputTimeVisibility();
        showProgress(false);
    }

    public void bindClickListeners(View v){
        // Needs the receiver set in onCreate. These listeners cover the rows and fields; the
        // ButterKnife binding wires the help-title clicks separately.
        mTitle.setText(receiver.getName());
        mAssignedTransmitters.setOnClickListener(this::onAssignedTransmittersClick);
        mState.setOnClickListener(this::onStateClick);
        mEntryType1.setOnClickListener(this::onEntryType1Click);
        mEntryMode1.setOnClickListener(this::onEntryMode1Click);
        mEntryType2.setOnClickListener(this::onEntryType2Click);
        mEntryMode2.setOnClickListener(this::onEntryMode2Click);
        mTimeRun.setOnClickListener(this::onTimeRunClick);
        mGlobalTimeText.setOnClickListener(this::onGlobalTimeClick);
        mInputTimeText.setOnClickListener(this::onInputTimeClick);
        mSwitch.setOnCheckedChangeListener(this);
        mSave.setOnClickListener(this::onSaveClick);
    }

    public void applyModelLayout(){
        // ROP23_E has no break, so it hides the entry label and then runs the ROP21_E steps as
        // well. Both models lose the type rows and get relabeled titles, for example "IN1" becomes
        // "IN1(I)". Other models keep the full layout.
        switch (receiver.getDefaultModel()){
            case ROP23_E:
                mEntryLabel.setVisibility(View.GONE);
            case ROP21_E:
                mEntryType1.setVisibility(View.GONE);
                mEntryType2.setVisibility(View.GONE);
                mTitleType1.setText(mTitleType1.getText().toString().replace("IN1", "IN1(I)"));
                mTitleType2.setText(mTitleType2.getText().toString().replace("IN2", "IN2(0)"));
                break;
            default:
                break;
        }
    }

    // On Clicks //
    private void onEntryMode1Click(View v) {
        // The mode list is prepared from input 1's current type before the dialog opens, and the
        // choice returns to onEntryOptionSelected with code 11.
        updateCListAdd(configuration.getEnter1Type());
        showCDialog(11);
    }

    private void onEntryMode2Click(View v) {
        updateCListAdd(configuration.getEnter2Type());
        showCDialog(21);
    }

    private void onEntryType1Click(View v) {
        // Type choice for input 1, answered through onEntryOptionSelected with code 12.
        showDDialog(12);
    }

    private void onEntryType2Click(View v) {
        showDDialog(22);
    }

    @Override
    public void onEntryOptionSelected(int option, int code) {
        // Codes 11 and 21 set the mode of input 1 or 2, and codes 12 and 22 set their type. option
        // is 1-based.
        switch (code) {
            case 11: {
                mEntryMode1Text.setText(getCOption(option-1));
                // With type 2 the stored mode is one higher than the picked option: picking option
                // 1 stores mode 2, while the label still uses getCOption(option-1).
                int o = configuration.getEnter1Type() == 2 ? option+1 : option;
                configuration.setEnter1Mode(o);
                break;
            }
            case 21: {
                mEntryMode2Text.setText(getCOption(option-1));
                int o = configuration.getEnter2Type() == 2 ? option+1 : option;
                configuration.setEnter2Mode(o);
                break;
            }
            case 12: {
                mEntryType1Text.setText(getDOption(option-1));
                configuration.setEnter1Type(option);
                // Type 2 does not keep mode 1. The mode moves to option+1 = 3 and the label to
                // getCOption(2), the same index bindConfiguration uses for mode 3.
                if (option == 2 && configuration.getEnter1Mode() == 1) {
                    mEntryMode1Text.setText(getCOption(option));
                    configuration.setEnter1Mode(option + 1);
                    updateInputTimeVisibility();
                }
                break;
            }
            case 22: {
                mEntryType2Text.setText(getDOption(option-1));
                configuration.setEnter2Type(option);
                if (option == 2 && configuration.getEnter2Mode() == 1) {
                    mEntryMode2Text.setText(getCOption(option));
                    configuration.setEnter2Mode(option + 1);
                    updateInputTimeVisibility();
                }
                break;
            }
        }
        // Runs for every code, because a mode change can add or remove the input-time row.
        updateInputTimeVisibility();
        checkConfigChanged();
    }

    @Override
    public void onStateOptionSelected(int option) {
        mStateText.setText(getBOption(option-1));
        configuration.setState(option);
        checkConfigChanged();
    }

    public final void updateInputTimeVisibility(){
        // When shown, the input time is rewritten from the configuration through updateTime, which
        // also calls checkConfigChanged.
        if(configuration.getEnter1Mode() == 2 || configuration.getEnter2Mode() == 2){
            mInputTime.setVisibility(View.VISIBLE);
            updateTime(configuration.getEnterTime(), 6);
        }else{
            mInputTime.setVisibility(View.GONE);
        }
    }

    private void onGlobalTimeClick(View v) {
        // 64800 is the upper bound handed to the delay dialog. Code 3 routes the picked value back
        // to updateTime as the global time.
        showTimeDelayDialog(64800, 3);
    }

    private void onInputTimeClick(View v) {
        showTimeDelayDialog(64800, 6);
    }

    private  void onTimeRunClick(View v) {
        showTimeDelayDialog(64800, 1);
    }

    private void onStateClick(View v) {
        showBDialogStart();
    }

    @Override
    public void updateTime(int value, int code){
        // code: 1 = run time, 3 = global time, 6 = input time
        switch (code){
            case 1:
                // Only positive values are remembered, so switching the run time off (value 0)
                // keeps the previous enableTime for the next time it is switched on.
                if (value > 0)
                    enableTime = value;
                mTimeRun.setText(TimeFormatUtils.formatDurationDetailed(value, true));
                configuration.setEnableTime(value);
                break;
            case 3:
                mGlobalTimeText.setText(TimeFormatUtils.formatDurationDetailed(value, true));
                configuration.setGlobalTime(value);
                break;
            case 6:
                mInputTimeText.setText(TimeFormatUtils.formatDurationDetailed(value, true));
                configuration.setEnterTime(value);
                break;
        }
        // Every time change, including refreshes during binding, goes through checkConfigChanged.
        checkConfigChanged();
    }

    private void onAssignedTransmittersClick(View v) {
        openAssignedTransmitters();
    }

    private void onSaveClick(View v){
        // Saving is refused while state is 3 and the time switch is on; a help dialog explains
        // instead.
        if (configuration.getState() == 3 && mSwitch.isChecked())
            showHelpDialog(getString(R.string.tooltips_save_not_allowed_title), getString(R.string.tooltips_save_not_allowed_text));
        else{
            onSaveClicked();
        }
    }

    @OnClick(R.id.assigned_transmitters_text)
    public void mAssignedTransmittersTextClick() {
        showHelp(getString(R.string.tooltips_assigned_transmitters_text));
    }

    @OnClick(R.id.config_time_text)
    public void onConfigTimeTextClick() {
        showHelpDialog(getString(R.string.tooltips_config_time_title), getString(R.string.tooltips_config_time_text));
    }

    @OnClick(R.id.state_title)
    public void onStateTextClick() {
        showHelp(getString(R.string.tooltips_state_text));
    }

    @OnClick(R.id.entry_type_1_title)
    public void onEntryType1TextClick() {
        showHelp(getString(R.string.tooltips_entry_type_text));
    }

    @OnClick(R.id.entry_type_2_title)
    public void onEntryType2TextClick() {
        showHelp(getString(R.string.tooltips_entry_type_text_2));
    }

    @OnClick(R.id.entry_mode_1_title)
    public void onEntryMode1TextClick() {
        // Only ROP21_E gets "IN1" rewritten in the help text, matching its relabeled title.
        if (receiver.getDefaultModel().equals(DeviceModel.ROP21_E))
            showHelp(getString(R.string.tooltips_entry_mode_text).replace("IN1", "IN1(I)"));
        else
            showHelp(getString(R.string.tooltips_entry_mode_text));
    }

    @OnClick(R.id.entry_mode_2_title)
    public void onEntryMode2TextClick() {
        if (receiver.getDefaultModel().equals(DeviceModel.ROP21_E))
            showHelp(getString(R.string.tooltips_entry_mode_text_2).replace("IN2", "IN2(0)"));
        else
            showHelp(getString(R.string.tooltips_entry_mode_text_2));
    }

    @OnClick(R.id.time_global_title)
    public void onTimeGlobalTextClick() {
        showHelp(getString(R.string.tooltips_time_global_text));
    }

    @OnClick(R.id.time_run_title)
    public void onTimeRunTextClick() {
        showHelp(getString(R.string.tooltips_time_run_text));
    }

    @Override
    public void showProgress(boolean visible){
        // While the progress bar is visible, every view in the main layout is disabled, so nothing
        // can be edited before a configuration is bound.
        mProgress.setVisibility(visible ? View.VISIBLE: View.GONE);
        setViewsEnabled(mMainLayout, !visible);
    }

    @Override
    public void setSaveSelected(boolean selected){
        mSave.setSelected(selected);
    }

    /**
     * Left empty: this screen ignores measurements, config update events and int pairs.
     */
    @Override
    public void onMeasurementChanged(Measurement measurement) {}

    @Override
    public void onConfigUpdate(ConfigUpdateEvent event) {}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning on shows the run-time row and writes enableTime, raised to 1 if it was 0 or -1.
        // Turning off writes 0 and hides the row. For example, enableTime -1 with the switch
        // turned on gives a run time of 1.
        if (isChecked){
            mSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
            mDeviceStartTimeLayout.setVisibility(View.VISIBLE);
            if (enableTime <= 0){
                enableTime = 1;
            }
            updateTime(enableTime, 1);
        }else {
            updateTime(0, 1);
            mSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.MULTIPLY);
            mDeviceStartTimeLayout.setVisibility(View.GONE);
        }
        if(configuration != null){
            configuration.setTimeSwitches(isChecked);
        }
        checkConfigChanged();
    }

    @Override
    public void onIntPairChanged(int first, int second) {}
}
