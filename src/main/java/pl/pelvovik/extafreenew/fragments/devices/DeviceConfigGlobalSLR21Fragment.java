/*
 * Shows and edits one receiver's global settings: the up and down times, the brighten/darken time,
 * the ramps switch, the state option, and the type, mode and time of inputs 1 to 4. The receiver
 * arrives through the fragment arguments, and the rows stay disabled behind a spinner until
 * bindConfiguration copies a FullDeviceConfiguration into the labels. Each row click opens a
 * base-class dialog tagged with a numeric code. The chosen value returns through onStateSelected,
 * onOptionSelected or onTimeValueChanged, which update both the label and the shared configuration
 * object and then call checkConfigChanged. Saving is handed to onSaveClicked.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class DeviceConfigGlobalSLR21Fragment extends DeviceConfigFragment {

    @BindView(R.id.config_global_title)
    TextView mTitle;

    @BindView(R.id.layout_main)
    LinearLayout mMainLayout;

    @BindView(R.id.progress_bar_loading_view)
    ProgressBar mProgress;

    @BindView(R.id.config_floatingsetting)
    SwitchCompat mFloatingSwitch;

    /**
     * Row that opens the mode dialog for input 1 (code 11); bindConfiguration and case 12 of
     * onOptionSelected hide it whenever input 1's type is not 1.
     */
    @BindView(R.id.layout_c1)
    LinearLayout mEntryMode1;

    @BindView(R.id.layout_config1_state)
    LinearLayout mState;

    @BindView(R.id.text_config1_state)
    TextView mStateText;

    @BindView(R.id.layout_config1)
    LinearLayout mEntryType1;
    /**
     * Time row for input 1; it is shown only while input 1 has type 1 and mode 4, and it opens the
     * time dialog with code 12.
     */
    @BindView(R.id.gl_sub_layout_type_1)
    LinearLayout mEntryTime1;

    @BindView(R.id.title_config1)
    TextView mEntryType1Text;

    @BindView(R.id.text_gl_sub_title_entry_1)
    TextView mInputTime1Text;

    @BindView(R.id.text_gl_title_c1)
    TextView mEntryMode1Text;

    @BindView(R.id.layout_c2)
    LinearLayout mEntryMode2;

    @BindView(R.id.layout_config2)
    LinearLayout mEntryType2;
    @BindView(R.id.gl_sub_layout_type_2)
    LinearLayout mEntryTime2;

    @BindView(R.id.title_config2)
    TextView mEntryType2Text;

    @BindView(R.id.text_gl_sub_title_entry_2)
    TextView mInputTime2Text;

    @BindView(R.id.text_gl_title_c2)
    TextView mEntryMode2Text;
    @BindView(R.id.layout_c3)
    LinearLayout mEntryMode3;

    @BindView(R.id.layout_config3)
    LinearLayout mEntryType3;
    @BindView(R.id.gl_sub_layout_type_3)
    LinearLayout mEntryTime3;

    @BindView(R.id.title_config3)
    TextView mEntryType3Text;

    @BindView(R.id.text_gl_sub_title_entry_3)
    TextView mInputTime3Text;

    @BindView(R.id.text_gl_title_c3)
    TextView mEntryMode3Text;
    @BindView(R.id.layout_c4)
    LinearLayout mEntryMode4;

    @BindView(R.id.layout_config4)
    LinearLayout mEntryType4;
    @BindView(R.id.gl_sub_layout_type_4)
    LinearLayout mEntryTime4;

    @BindView(R.id.title_config4)
    TextView mEntryType4Text;

    @BindView(R.id.text_gl_sub_title_entry_4)
    TextView mInputTime4Text;

    @BindView(R.id.text_gl_title_c4)
    TextView mEntryMode4Text;

    @BindView(R.id.layout_config_up)
    LinearLayout mBrightening;

    @BindView(R.id.text_config_up)
    TextView mBrighteningText;

    @BindView(R.id.layout_config_down)
    LinearLayout mDarekening;

    @BindView(R.id.text_config_down)
    TextView mDarkeningText;

    @BindView(R.id.text_config_d_time)
    TextView mBrightDarkText;
    @BindView(R.id.layout_config_up_down)
    LinearLayout mBrighteringDarkening;
    /**
     * Container for the input 3 and 4 rows; bindConfiguration sets its visibility from the device
     * model.
     */
    @BindView(R.id.layout_entry_config)
    LinearLayout mEntryConfigSLN;

    @BindView(R.id.button_config_save)
    Button mSave;

    /**
     * The device is stored as a Serializable under DeviceConfigActivity.deviceArgKey, and onCreate
     * casts it back to Receiver, so the Device passed here must be a Receiver.
     */
    public static DeviceConfigGlobalSLR21Fragment newInstance(Device device){
        DeviceConfigGlobalSLR21Fragment fragment = new DeviceConfigGlobalSLR21Fragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey,device);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reading the device here is the only place it is set in this class, and setupListeners
        // calls device.getName(), so the fragment must be created with these arguments, as
        // newInstance does.
        if(getArguments() != null){
            this.device = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the container's layout parameters are not applied to
        // the root view.
        View view = inflater.inflate(R.layout.fragment_device_config_global_slr21,null,false);
        ButterKnife.bind(this,view);
        // Listeners are attached after ButterKnife.bind because the bound fields are null until
        // then.
        setupListeners(view);
        // The rows stay disabled until bindConfiguration ends with showLoading(false). That
        // happens at once when initialConfiguration is already set; otherwise it waits for a later
        // bindConfiguration call.
        showLoading(true);
        if(initialConfiguration != null) {
            bindConfiguration(initialConfiguration);
        }
        return view;
    }

    /**
     * Wires each row to a handler that opens a dialog with a fixed code, and sets the title from
     * the device name.
     */
    public void setupListeners(View view){
        mFloatingSwitch.setOnClickListener(this::onFloatingSwitchClick);
        mTitle.setText(device.getName());
        mState.setOnClickListener(this::onStateClick);
        mEntryType1.setOnClickListener(this::onEntryType1Click);
        mEntryMode1.setOnClickListener(this::onEntryMode1Click);
        mEntryTime1.setOnClickListener(this::onEntryTime1Click);
        mEntryType2.setOnClickListener(this::onEntryType2Click);
        mEntryMode2.setOnClickListener(this::onEntryMode2Click);
        mEntryTime2.setOnClickListener(this::onEntryTime2Click);
        mEntryType3.setOnClickListener(this::onEntryType3Click);
        mEntryMode3.setOnClickListener(this::onEntryMode3Click);
        mEntryTime3.setOnClickListener(this::onEntryTime3Click);
        mEntryType4.setOnClickListener(this::onEntryType4Click);
        mEntryMode4.setOnClickListener(this::onEntryMode4Click);
        mEntryTime4.setOnClickListener(this::onEntryTime4Click);
        mBrightening.setOnClickListener(this::onBrighteningClick);
        mDarekening.setOnClickListener(this::onDarkeningClick);
        mBrighteringDarkening.setOnClickListener(this::onBrighteningDarkeningClick);
        mSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void showLoading(boolean loading) {
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Passes the opposite of the loading flag to setViewsEnabled, so the whole main layout is
        // disabled while the spinner shows.
        setViewsEnabled(mMainLayout,loading ? false : true);
    }

    @Override
    public void setSaveSelected(boolean selected) {
        mSave.setSelected(selected);
    }

    @Override
    public void bindConfiguration(FullDeviceConfiguration conf) {
        // Inputs 3 and 4 exist only on the SLN21 model
        boolean supportsSLNFeatures = false;
        if(device.getModel() == DeviceModel.SLN21 )
        {
            mEntryConfigSLN.setVisibility(View.VISIBLE);
            supportsSLNFeatures = true;
        }else{
            mEntryConfigSLN.setVisibility(View.GONE);
        }
        // The same object is changed in place by every selection callback below, so it holds the
        // edited values that saving works from.
        this.configuration = conf;
        // Bound times are shown as the raw value plus "s" (an up time of 30 shows as "30s"); later
        // edits use TimeFormatUtils instead.
        mBrighteningText.setText(this.configuration.getUpTime().toString()+"s");
        mDarkeningText.setText(this.configuration.getDownTime().toString()+"s");
        mBrightDarkText.setText(this.configuration.getBrightDarkTime().toString() + "s");
        // Type 1 shows the analog label; any other value, such as 2, shows the digital label.
        mEntryType1Text.setText(this.configuration.getEnter1Type() == 1 ? R.string.dg_option_analog : R.string.dg_option_digital);
        mEntryType2Text.setText(this.configuration.getEnter2Type() == 1 ? R.string.dg_option_analog : R.string.dg_option_digital);
        // Stored modes and states start at 1, while the option getters take an index starting at
        // 0. Mode 3, for example, shows getCOption(2).
        mEntryMode1Text.setText(getCOption(this.configuration.getEnter1Mode()-1));
        mEntryMode2Text.setText(getCOption(this.configuration.getEnter2Mode()-1));
        mStateText.setText(getBOption(this.configuration.getState()-1));
        // The ramps flag is a Boolean; when it is null the switch keeps its layout state and the
        // track is not tinted.
        if(this.configuration.getController_ramps_active() != null) {
            boolean isChecked = this.configuration.getController_ramps_active();
            mFloatingSwitch.setChecked(isChecked);
            int color;
            if (isChecked) {
                color = getResources().getColor(R.color.colorPrimary);
            } else {
                color = getResources().getColor(R.color.colorGray);
            }
            // The track is tinted with MULTIPLY mode, primary when on and gray when off, matching
            // onFloatingSwitchClick.
            mFloatingSwitch.getTrackDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
        // Type 2 hides the mode row. This method only hides or shows rows in these branches and
        // never resets them to the opposite state.
        if(this.configuration.getEnter1Type() == 2){
            mEntryMode1.setVisibility(View.GONE);
        }
        if(this.configuration.getEnter2Type() == 2){
            mEntryMode2.setVisibility(View.GONE);
        }
        // The time row appears only for type 1 together with mode 4. For example, type 1 and mode
        // 4 show the analog label, getCOption(3) and the time row.
        if(this.configuration.getEnter1Type() == 1){
            if(this.configuration.getEnter1Mode() == 4){
                mEntryTime1.setVisibility(View.VISIBLE);
            }
        }
        if(this.configuration.getEnter2Type() == 1){
            if(this.configuration.getEnter2Mode() == 4){
                mEntryTime2.setVisibility(View.VISIBLE);
            }
        }
        mInputTime1Text.setText(this.configuration.getEnter_1_time().toString()+"s");
        mInputTime2Text.setText(this.configuration.getEnter_2_time().toString()+"s");
        // Inputs 3 and 4 follow the same type, mode and time rules as inputs 1 and 2, but only for
        // the SLN21 model.
        if(supportsSLNFeatures){
            mEntryType3Text.setText(this.configuration.getEnter_3_type() == 1 ? R.string.dg_option_analog : R.string.dg_option_digital);
            mEntryType4Text.setText(this.configuration.getEnter_4_type() == 1 ? R.string.dg_option_analog : R.string.dg_option_digital);
            if(this.configuration.getEnter_3_type() == 2){
                mEntryMode3.setVisibility(View.GONE);
            }
            if(this.configuration.getEnter_4_type() == 2){
                mEntryMode4.setVisibility(View.GONE);
            }
            if(this.configuration.getEnter_3_type() == 1){
                if(this.configuration.getEnter_3_mode() == 4){
                    mEntryTime3.setVisibility(View.VISIBLE);
                }
            }
            if(this.configuration.getEnter_4_type() == 1){
                if(this.configuration.getEnter_4_mode() == 4){
                    mEntryTime4.setVisibility(View.VISIBLE);
                }
            }
            mInputTime3Text.setText(this.configuration.getEnter_3_time().toString()+"s");
            mInputTime4Text.setText(this.configuration.getEnter_4_time().toString()+"s");
            mEntryMode3Text.setText(getCOption(this.configuration.getEnter_3_mode()-1));
            mEntryMode4Text.setText(getCOption(this.configuration.getEnter_4_mode()-1));
        }
        // Ends loading, which re-enables the main layout.
        showLoading(false);
    }

    @Override
    public void onStateSelected(int index) {
        // The index starts at 1: index 2 shows getBOption(1) and stores state 2.
        mStateText.setText(getBOption(index-1));
        configuration.setState(index);
        checkConfigChanged();
    }

    // Code: tens digit is the input number, units digit 1 = mode, 2 = type
    @Override
    public void onOptionSelected(int index, int code) {
        // Each case updates the label first, then the row visibility, and then writes to the
        // configuration.
        switch (code){
            case 11:
                // Index 0 is treated as mode 4: it gets the same label and stores 4. The time row
                // is shown for both.
                if(index == 0) mEntryMode1Text.setText(getCOption(3));
                else mEntryMode1Text.setText(getCOption(index-1));
                mEntryTime1.setVisibility(index == 4 || index == 0 ? View.VISIBLE : View.GONE);
                if(index == 0) configuration.setEnter1Mode(4);
                else configuration.setEnter1Mode(index);
                break;
            // Visibility is decided before setEnter1Type stores the new type. With index 1, the
            // mode row is shown, and the time row also returns if the stored mode is 4. With index
            // 2, both rows are hidden and 2 is stored. The mode label is then redrawn from the
            // stored mode.
            case 12:
                mEntryType1Text.setText(getDOption(index-1));
                mEntryMode1.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
                if(mEntryMode1.getVisibility() == View.GONE) mEntryTime1.setVisibility(View.GONE);
                if(configuration.getEnter1Mode() == 4 && mEntryMode1.getVisibility() == View.VISIBLE) mEntryTime1.setVisibility(View.VISIBLE);
                configuration.setEnter1Type(index);
                mEntryMode1Text.setText(getCOption(configuration.getEnter1Mode()-1));
                break;
            // Input 2 maps index 0 to mode 4 as input 1 does, but its time row is shown only when
            // index equals 4.
            case 21:
                if(index == 0) mEntryMode2Text.setText(getCOption(3));
                else mEntryMode2Text.setText(getCOption(index-1));
                mEntryTime2.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
                if(index == 0) configuration.setEnter2Mode(4);
                else configuration.setEnter2Mode(index);
                break;
            // Same sequence as case 12, applied to input 2's rows and fields.
            case 22:
                mEntryType2Text.setText(getDOption(index-1));
                mEntryMode2.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
                if(mEntryMode2.getVisibility() == View.GONE) mEntryTime2.setVisibility(View.GONE);
                if(configuration.getEnter2Mode() == 4 && mEntryMode2.getVisibility() == View.VISIBLE) mEntryTime2.setVisibility(View.VISIBLE);
                configuration.setEnter2Type(index);
                mEntryMode2Text.setText(getCOption(configuration.getEnter2Mode()-1));
                break;
            // Input 3 mode: index 0 is stored as 4 and labelled getCOption(3); the time row
            // follows index 4 only.
            case 31:
                if(index == 0) mEntryMode3Text.setText(getCOption(3));
                else mEntryMode3Text.setText(getCOption(index-1));
                mEntryTime3.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
                if(index == 0) configuration.setEnter_3_mode(4);
                else configuration.setEnter_3_mode(index);
                break;
            // Input 3 type: only index 1 keeps the mode row. The time row is restored when the
            // stored mode is 4 and hidden along with the mode row otherwise.
            case 32:
                mEntryType3Text.setText(getDOption(index-1));
                mEntryMode3.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
                if(mEntryMode3.getVisibility() == View.GONE) mEntryTime3.setVisibility(View.GONE);
                    if(configuration.getEnter_3_mode() == 4 && mEntryMode3.getVisibility() == View.VISIBLE) mEntryTime3.setVisibility(View.VISIBLE);
                configuration.setEnter_3_type(index);
                mEntryMode3Text.setText(getCOption(configuration.getEnter_3_mode()-1));
                break;
            // Input 4 mode, handled like input 3 with the input 4 fields.
            case 41:
                if(index == 0) mEntryMode4Text.setText(getCOption(3));
                else mEntryMode4Text.setText(getCOption(index-1));
                mEntryTime4.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
                if(index == 0) configuration.setEnter_4_mode(4);
                else configuration.setEnter_4_mode(index);
                break;
            // Input 4 type, handled like case 32 with the input 4 fields.
            case 42:
                mEntryType4Text.setText(getDOption(index-1));
                mEntryMode4.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
                if(mEntryMode4.getVisibility() == View.GONE) mEntryTime4.setVisibility(View.GONE);
                if(configuration.getEnter_4_mode() == 4 && mEntryMode4.getVisibility() == View.VISIBLE) mEntryTime4.setVisibility(View.VISIBLE);
                configuration.setEnter_4_type(index);
                mEntryMode4Text.setText(getCOption(configuration.getEnter_4_mode()-1));
                break;
        }
        // Runs for every code, including codes that match no case, and leaves the configuration
        // unchanged in that case.
        checkConfigChanged();
    }

    @Override
    public void onTimeValueChanged(int seconds, int code) {
        // These codes match the click handlers: 4 up time, 5 down time, 8 brighten/darken time,
        // and 12, 15, 16 and 17 the times of inputs 1 to 4. They are delivered separately from the
        // option codes, so 12 here does not clash with case 12 of onOptionSelected.
        switch (code){
            case 4:
                // The label is rebuilt with TimeFormatUtils.formatDurationDetailed and the seconds
                // are stored unchanged.
                mBrighteningText.setText(TimeFormatUtils.formatDurationDetailed(seconds,false));
                configuration.setUpTime(seconds);
                break;
            case 5:
                mDarkeningText.setText(TimeFormatUtils.formatDurationDetailed(seconds,false));
                configuration.setDownTime(seconds);
                break;
            case 8:
                mBrightDarkText.setText(TimeFormatUtils.formatDurationDetailed(seconds,false));
                configuration.setBrightDarkTime(seconds);
                break;
            case 12:
                mInputTime1Text.setText(TimeFormatUtils.formatDurationDetailed(seconds,false));
                configuration.setIn1InputTime(seconds);
                break;
            case 15:
                mInputTime2Text.setText(TimeFormatUtils.formatDurationDetailed(seconds,false));
                configuration.setIn2InputTime(seconds);
                break;
            case 16:
                mInputTime3Text.setText(TimeFormatUtils.formatDurationDetailed(seconds,false));
                configuration.setEnter_3_time(seconds);
                break;
            case 17:
                mInputTime4Text.setText(TimeFormatUtils.formatDurationDetailed(seconds,false));
                configuration.setEnter_4_time(seconds);
                break;
        }
        checkConfigChanged();
    }

    /**
     * Reported values, update events and measurement results are ignored by this fragment.
     */
    @Override
    public void onValueReported(int value, int option) {

    }

    @Override
    public void onUpdate(ConfigUpdateEvent update) {

    }

    @Override
    public void onResultReceived(Measurement res) {

    }

    @OnClick(R.id.a_cfg_device_global_time_5_turn_text)
    public void onTimeGlobalTextClick()
    {
        showHelp(getString(R.string.slr_help_entry_time,1));
    }

    /**
     * Bound through a numeric id instead of an R constant, so renumbered resources would leave
     * this handler attached to a different view.
     */
    @OnClick(2131362634)
    public void onTimeGlobalTextClick3()
    {
        showHelp(getString(R.string.slr_help_entry_time,3));
    }

    @OnClick(R.id.entry_mode_text_1)
    public void onEntryTextClick11()
    {
        showHelp(getString(R.string.conf_help_input_c_config,1));
    }

    @OnClick(R.id.gl_sub_entry_mode_text_1)
    public void onEntryModeClick()
    {
         showHelp(getString(R.string.conf_help_input_c_config,2));
    }

    @OnClick(R.id.gl_sub_entry_time_text_1)
    public void onEntryTextClick()
    {
        showHelp(getString(R.string.slr_help_entry_time,2));
    }

    @OnClick(R.id.entry_mode_text_4)
    public void onEntryTextClick13()
    {
        showHelp(getString(R.string.conf_help_input_c_config,3));
    }

    @OnClick(R.id.gl_entry_mode_time)
    public void onEntryTextClick1()
    {
        showHelp(getString(R.string.slr_conf_help_input_config,1));
    }
    @OnClick(R.id.gl_sub_entry_time_text_2)
    public void onEntryTextClick4()
    {
        showHelp(getString(R.string.slr_help_entry_time,4));
    }
    @OnClick(R.id.gl_entry_mode_time_2)
    public void onEntryModeClick2()
    {
        showHelp(getString(R.string.slr_conf_help_input_config,2));
    }
    @OnClick(R.id.gl_entry_mode_time_3)
    public void onEntryTextClick3()
    {
        showHelp(getString(R.string.slr_conf_help_input_config,3));
    }
    @OnClick(R.id.gl_sub_entry_time_text_4)
    public void onEntryModeClick4()
    {
        showHelp(getString(R.string.conf_help_input_c_config,4));
    }
    @OnClick(R.id.gl_entry_mode_time_4)
    public void onEntryTimeClick4()
    {
        showHelp(getString(R.string.slr_conf_help_input_config,4));
    }
    /**
     * Both the view id and the string are given as literal numbers rather than R constants.
     */
    @OnClick(2131362560)
    public void onEntryModeTextClick()
    {
        showHelp(getString(2132018548));
    }
    @OnClick(R.id.a_cfg_time_up_turn_text)
    public void onAssignedTransmittersTextClick()
    {
        showHelp(getString(R.string.slr_2_1_help_global_time_on_off_reading));
    }
    @OnClick(R.id.text_send_state)
    public void onStateTextClick()
    {
        showHelp(getString(R.string.conf_help_send_state));
    }
    @OnClick(R.id.a_cfg_time_up_turn_text_up_down)
    public void onTimeRunTextClick()
    {
        showHelp(getString(R.string.slr_2_1_help_global_time_on_off_dimming));
    }
    @OnClick(R.id.a_cfg_time_up_turn_text_up)
    public void onTimeTurnOn()
    {
        showHelp(getString(R.string.conf_help_time_up));
    }

    /**
     * Saving is handed entirely to the base class's onSaveClicked.
     */
    public final void onSaveClick(View view) {
        this.onSaveClicked();
    }

    /**
     * Opens the state dialog; the chosen index returns through onStateSelected.
     */
    private void onStateClick(View view) {
        this.showBDialogStart();
    }

    /**
     * Code 12 returns the selected type through case 12 of onOptionSelected.
     */
    private void onEntryType1Click(View view) {
        this.showDDialog(12);
    }

    private void onEntryMode1Click(View view) {
        // The current type is read back from the label text rather than from configuration: 1 when
        // the label equals the analog string, otherwise 2. It goes to onValueChanged before the
        // mode dialog opens with code 11.
        onValueChanged(mEntryType1Text.getText().toString().equals(getString(R.string.dg_option_analog)) ? 1 : 2);
        showCDialog(11);
    }

    private void onEntryTime1Click(View view) {
        // Passes 18 * 3600 = 64800 seconds (18 hours) and code 12, which onTimeValueChanged stores
        // as input 1's time.
        showTimeDelaySlr21Dialog(18 * 3600,12);
    }

    private void onEntryType2Click(View view) {
        this.showDDialog(22);
    }

    private void onEntryMode2Click(View view) {
        // Input 2 mode: same label-based type lookup as input 1, then the dialog opens with code
        // 21.
        onValueChanged(mEntryType2Text.getText().toString().equals(getString(R.string.dg_option_analog)) ? 1 : 2);
        showCDialog(21);
    }

    public final void onEntryTime2Click(View view) {
        // Input 2 time uses code 15, stored through setIn2InputTime.
        showTimeDelaySlr21Dialog(18 * 3600,15);
    }

    public final void onEntryType3Click(View view) {
        this.showDDialog(32);
    }

    public final void onEntryMode3Click(View view) {
        // Input 3 mode: same label-based type lookup, then the dialog opens with code 31.
        onValueChanged(mEntryType3Text.getText().toString().equals(getString(R.string.dg_option_analog)) ? 1 : 2);
        showCDialog(31);
    }

    public final void onEntryTime3Click(View view) {
        // Input 3 time uses code 16, stored through setEnter_3_time.
        showTimeDelaySlr21Dialog(18 * 3600,16);
    }

    public final void onEntryType4Click(View view) {
        this.showDDialog(42);    }

    public final void onEntryMode4Click(View view) {
        // Input 4 mode: same label-based type lookup, then the dialog opens with code 41.
        onValueChanged(mEntryType4Text.getText().toString().equals(getString(R.string.dg_option_analog)) ? 1 : 2);
        showCDialog(41);
    }

    public final void onEntryTime4Click(View view) {
        // Input 4 time uses code 17, stored through setEnter_4_time.
        showTimeDelaySlr21Dialog(18 * 3600,17);
    }

    public final void onBrighteningClick(View view) {
        // The up, down and brighten/darken rows use the global reading dialog with the same 64800
        // seconds and codes 4, 5 and 8.
        showTimeGlobalReadingDialog(18 * 3600,4);
    }

    public final void onDarkeningClick(View view) {
        showTimeGlobalReadingDialog(18 * 3600,5);
    }
    public final void onBrighteningDarkeningClick(View view) {
        showTimeGlobalReadingDialog(18 * 3600,8);
    }

    private void onFloatingSwitchClick(View view) {
        int color;
        // A switch toggles before its click listener runs, so isChecked already gives the new
        // state that the tint and the ramps flag follow.
        if(mFloatingSwitch.isChecked()) {
            color = getResources().getColor(R.color.colorPrimary);
            mFloatingSwitch.getTrackDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            this.configuration.setController_ramps_active(true);
        } else {
            color = getResources().getColor(R.color.colorGray);
            mFloatingSwitch.getTrackDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            this.configuration.setController_ramps_active(false);
        }
        // Called after the flag changes, so the change check sees the new value.
        checkConfigChanged();
    }
}
