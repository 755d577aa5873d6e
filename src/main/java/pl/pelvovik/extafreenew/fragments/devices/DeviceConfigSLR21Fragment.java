/*
 * Edits which inputs of a receiver are selected, shown as switches over the bits of
 * configuration.selected_input. In onCreateView, ButterKnife binds the fields and the help-label
 * clicks. showConfiguration copies bits 0 to 3 into four switches, and only the SLN21 model shows
 * the third and fourth. Each switch tap sets or clears its own bit through setInputBit, every edit
 * ends in checkConfigChanged, and the save button calls onSaveClicked. The main layout stays
 * disabled under the progress bar until a configuration is shown.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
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

public class DeviceConfigSLR21Fragment extends DeviceConfigFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, and null before that call.
     */
    @BindView(R.id.assignedTransmitters)
    LinearLayout mAssignedTransmitters;
    @BindView(R.id.deviceAssignedEntry)
    LinearLayout mDeviceAssignedEntry;
    @BindView(R.id.deviceConfigAssignedEntryChanelText)
    AppCompatTextView mDeviceConfigAssignedEntryChanelText;
    @BindView(R.id.deviceConfigAssignedEntryText)
    AppCompatTextView mDeviceConfigAssignedEntryText;
    @BindView(R.id.inputText1)
    TextView mInputText1;
    @BindView(R.id.inputText2)
    TextView mInputText2;
    @BindView(R.id.inputText3)
    TextView mInputText3;
    @BindView(R.id.inputText4)
    TextView mInputText4;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.save)
    Button mSave;
    @BindView(R.id.switch1)
    SwitchCompat mSwitch1;
    @BindView(R.id.switch2)
    SwitchCompat mSwitch2;
    @BindView(R.id.switch3)
    SwitchCompat mSwitch3;
    @BindView(R.id.switch4)
    SwitchCompat mSwitch4;
    @BindView(R.id.switch_layout_3)
    LinearLayout mSwitchLayout3;
    @BindView(R.id.switch_layout_4)
    LinearLayout mSwitchLayout4;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * The label and the info icon open the same dialog; the message depends on whether the model
     * is SLN21.
     */
    @OnClick({R.id.deviceConfigAssignedEntryLabel, R.id.assignedInputInfo})
    public void onAssignedInputClick() {
        if (device.getModel() == DeviceModel.SLN21) {
            showHelpDialog(getString(R.string.help_text_device_config_input_title), getString(R.string.help_text_device_config_input_sln_msg));
        } else {
            showHelpDialog(getString(R.string.help_text_device_config_input_title), getString(R.string.help_text_device_config_input_msg));
        }
    }

    @OnClick({R.id.assignedTransmittersText, R.id.assignedTransmittersInfo})
    public void onAssignedTransmitterClick() {
        String msg = getString(R.string.help_text_device_config_assigned_transmitters_msg);
        // For SLN21, every SLR-21 in the message becomes SLN-21; other models see the text
        // unchanged.
        if (device.getModel() == DeviceModel.SLN21) {
            try {
                msg = msg.replace("SLR-21", "SLN-21");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showHelp(msg);
    }

    private void onAssignedTransmittersClick(final View view) {
        openAssignedTransmitters();
    }

    private void onSaveClick(final View view) {
        onSaveClicked();
    }

    /**
     * Switches use click listeners rather than checked-change listeners, so setChecked in
     * showInputBits never writes the shown state back; only a user tap reaches setInputBit. Switch
     * n controls bit n-1.
     */
    private void onSwitch1Click(final View view) {
        setInputBit(0, mSwitch1.isChecked());
    }

    private void onSwitch2Click(final View view) {
        setInputBit(1, mSwitch2.isChecked());
    }

    private void onSwitch3Click(final View view) {
        setInputBit(2, mSwitch3.isChecked());
    }

    private void onSwitch4Click(final View view) {
        setInputBit(3, mSwitch4.isChecked());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The cast requires the Device given to newInstance to be a Receiver;
            // showConfiguration casts it again to read the channel.
            device = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and then bound. bind must come before initViews and
        // initListeners, because both use the bound fields.
        final View view = inflater.inflate(R.layout.fragment_config_slr21, null, false);
        ButterKnife.bind(this, view);
        initViews(view);
        initListeners();
        setLoading(true);
        if (initialConfiguration != null) {
            showConfiguration(initialConfiguration);
        }
        return view;
    }

    public static DeviceConfigSLR21Fragment newInstance(Device device) {
        DeviceConfigSLR21Fragment fragment = new DeviceConfigSLR21Fragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showConfiguration(final FullDeviceConfiguration configuration) {
        this.configuration = configuration;
        // Only the SLN21 model shows switches 3 and 4. For other models they stay hidden, although
        // showInputBits still sets their state.
        if (device.getModel() == DeviceModel.SLN21) {
            mSwitchLayout3.setVisibility(View.VISIBLE);
            mSwitchLayout4.setVisibility(View.VISIBLE);
        } else {
            mSwitchLayout3.setVisibility(View.GONE);
            mSwitchLayout4.setVisibility(View.GONE);
        }
        // selected_input is unboxed inside showInputBits, so a null value here throws instead of
        // being shown.
        showInputBits(this.configuration.getSelected_input());

        // The channel line is the localized channel label, a space, then the receiver's channel
        // number.
        String chanelString = getText(R.string.device_config_channel) + " " + ((Receiver) device).getChannel();
        mDeviceConfigAssignedEntryChanelText.setText(chanelString);
        setLoading(false);
    }

    @Override
    public void setLoading(final boolean loading) {
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        setViewsEnabled(mMainLayout, !loading);
    }

    /**
     * Sets or clears one bit of selected_input and leaves the others untouched. With 5 (binary
     * 101), turning bit 1 on gives 7 and turning bit 0 off gives 4. A null selected_input is left
     * as is, but checkConfigChanged still runs.
     */
    public final void setInputBit(final Integer bit, final Boolean bitOn) {
        if (configuration.getSelected_input() != null) {
            int serverData = configuration.getSelected_input();
            int i;
            if (bitOn) {
                i = serverData | (1 << bit);
            } else {
                i = serverData & ~(1 << bit);
            }
            configuration.setSelected_input(i);
        }
        checkConfigChanged();
    }

    @Override
    public void setSaveSelected(final boolean selected) {
        mSave.setSelected(selected);
    }

    public void initViews(final View rootView) {
        mTitle.setText(device.getName());
        mAssignedTransmitters.setOnClickListener(this::onAssignedTransmittersClick);
        mSave.setOnClickListener(this::onSaveClick);
    }

    /**
     * This screen ignores measurements and receiver events.
     */
    @Override
    public void onMessageReceived(final Measurement measurement) {

    }

    @Override
    public void onReceiverEvent(final ConfigUpdateEvent status) {

    }

    /**
     * This screen has no power-up or time settings, so these callbacks do nothing.
     */
    @Override
    public void onPowerUpStateChanged(final int state) {

    }

    @Override
    public void onTimeOnChanged(final int seconds, final int scriptId) {

    }

    /**
     * scriptId 31 replaces the whole selected_input with option, unlike setInputBit, which changes
     * one bit. Other ids only trigger checkConfigChanged.
     */
    @Override
    public void onDelayChanged(int option, final int scriptId) {
        if (scriptId == 31) {
            configuration.setSelected_input(option);
        }
        checkConfigChanged();
    }

    /**
     * Reads bits 0 to 3 only: value 6 (binary 110) turns on switches 2 and 3. Higher bits appear
     * in the log but not on screen, and setInputBit keeps them.
     */
    public final void showInputBits(final Integer value) {
        boolean input1 = (value & 1) == 1;
        boolean input2 = ((value >> 1) & 1) == 1;
        boolean input3 = ((value >> 2) & 1) == 1;
        boolean input4 = ((value >> 3) & 1) == 1;
        Log.i("IntegerToBIT", "Integer: " + value + " Binary:" + Integer.toBinaryString(value));
        mSwitch1.setChecked(input1);
        mSwitch2.setChecked(input2);
        mSwitch3.setChecked(input3);
        mSwitch4.setChecked(input4);
    }

    @Override
    public void onStatusChanged(final int networkStatus, final int deviceStatus) {

    }

    private void initListeners() {
        mSwitch1.setOnClickListener(this::onSwitch1Click);
        mSwitch2.setOnClickListener(this::onSwitch2Click);
        mSwitch3.setOnClickListener(this::onSwitch3Click);
        mSwitch4.setOnClickListener(this::onSwitch4Click);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Each label is the localized input word followed by IN1 to IN4; all four are set before
        // super.onViewCreated runs.
        StringBuilder inputText = new StringBuilder();
        inputText.append(getText(R.string.input)).append(" (IN1)");
        mInputText1.setText(inputText);
        inputText = new StringBuilder();
        inputText.append(getText(R.string.input)).append(" (IN2)");
        mInputText2.setText(inputText);
        inputText = new StringBuilder();
        inputText.append(getText(R.string.input)).append(" (IN3)");
        mInputText3.setText(inputText);
        inputText = new StringBuilder();
        inputText.append(getText(R.string.input)).append(" (IN4)");
        mInputText4.setText(inputText);
        super.onViewCreated(view, savedInstanceState);
    }


}
