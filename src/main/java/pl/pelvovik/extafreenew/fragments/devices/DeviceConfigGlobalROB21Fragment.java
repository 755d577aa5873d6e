/*
 * Shows and edits the settings of a two-channel receiver. The device comes in serialized in the
 * fragment arguments, and the layout is bound with ButterKnife. Controls stay disabled behind a
 * progress bar until showConfiguration receives a FullDeviceConfiguration. Tapping a row opens a
 * picker tagged with a field code, and the pick comes back through onOptionPicked. That method
 * updates both the label and the shared configuration object, then runs the base class change
 * check. Help icons open fixed help dialogs, and saving is passed to onSaveClicked.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;

public class DeviceConfigGlobalROB21Fragment extends DeviceConfigFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.channel) TextView mChannel;

    @BindView(R.id.save_button) Button mSave;
    @BindView(R.id.progress) ProgressBar mProgress;

    @BindView(R.id.main_layout) LinearLayout mMainLayout;

    /**
     * Each channel has three rows (output, function, input type): the LinearLayout takes the tap
     * and the paired TextView shows the current value.
     */
    @BindView(R.id.device_config_type_1) LinearLayout mDeviceConfigType1;
    @BindView(R.id.device_config_type_text_1) TextView mDeviceConfigTypeText1;

    @BindView(R.id.device_config_function_1) LinearLayout mDeviceConfigFunction1;
    @BindView(R.id.device_config_function_text_1) TextView mDeviceConfigFunctionText1;

    @BindView(R.id.device_config_input_type_1) LinearLayout mDeviceConfigInputType1;
    @BindView(R.id.device_config_input_type_text_1) TextView mDeviceConfigInputTypeText1;

    @BindView(R.id.device_config_type_2) LinearLayout mDeviceConfigType2;
    @BindView(R.id.device_config_type_text_2) TextView mDeviceConfigTypeText2;

    @BindView(R.id.device_config_function_2) LinearLayout mDeviceConfigFunction2;
    @BindView(R.id.device_config_function_text_2) TextView mDeviceConfigFunctionText2;

    @BindView(R.id.device_config_input_type_2) LinearLayout mDeviceConfigInputType2;
    @BindView(R.id.device_config_input_type_text_2) TextView mDeviceConfigInputTypeText2;

    /**
     * All four icons of a kind share one handler, so each shows the same title and text whichever
     * one is tapped.
     */
    @OnClick({R.id.device_config_exit_type_1, R.id.device_config_exit_type_2, R.id.device_config_exit_type_3, R.id.device_config_exit_type_4})
    public void onConfigExitTypeClick() {
        showHelpDialog(getString(R.string.config_type_help_title), getString(R.string.config_type_help));
    }

    @OnClick({R.id.device_config_function_help_1, R.id.device_config_function_help_2, R.id.device_config_function_help_3, R.id.device_config_function_help_4})
    public void onConfigFunctionClick() {
        showHelpDialog(getString(R.string.config_function_help_title), getString(R.string.config_function_help));
    }

    @OnClick({R.id.device_config_input_type_help_1, R.id.device_config_input_type_help_2, R.id.device_config_input_type_help_3, R.id.device_config_input_type_help_4})
    public void onConfigInputTypeClick() {
        showHelpDialog(getString(R.string.config_in_type_help_title), getString(R.string.config_in_type_help));
    }

    /**
     * The device goes into the arguments Bundle rather than a constructor parameter, so it
     * survives when the system recreates the fragment; onCreate reads it back under the same key.
     */
    public static DeviceConfigGlobalROB21Fragment newInstance(Device deviceArg) {

        DeviceConfigGlobalROB21Fragment fragment = new DeviceConfigGlobalROB21Fragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey, deviceArg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the ButterKnife fields already bound; each row click opens a dialog whose field code
     * later tells onOptionPicked which row to update.
     */
    public void initViews(View v) {
        mTitle.setText(device.getName());
        mChannel.setText(getActivity().getResources().getString(R.string.sr511_main_channel));
        mDeviceConfigType1.setOnClickListener(this::onDeviceType1Click);
        mDeviceConfigFunction1.setOnClickListener(this::onFunction1Click);
        mDeviceConfigInputType1.setOnClickListener(this::onInputType1Click);
        mDeviceConfigInputType2.setOnClickListener(this::onInputType2Click);
        mDeviceConfigType2.setOnClickListener(this::onDeviceType2Click);
        mDeviceConfigFunction2.setOnClickListener(this::onFunction2Click);
        mSave.setOnClickListener(this::onSaveButtonClick);
    }

    private void onFunction1Click(View view) {
        showDListDialog(11);
    }

    /**
     * Input-type pickers use the channel number itself, 1 or 2, as their field code.
     */
    private void onInputType1Click(View view) {
        showCDialog(1);
    }

    private void onInputType2Click(View view) {
        showCDialog(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The device is read before super.onCreate runs; with no arguments the field keeps
        // whatever value it had. The cast throws ClassCastException if the stored Device is not a
        // Receiver.
        if (getArguments() != null) {
            device = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        View view = inflater.inflate(R.layout.fragment_config_global_rob_21, null, false);
        // Binding must come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        initViews(view);
        // Controls start disabled until a configuration arrives.
        showLoading(true);
        // If a configuration is already held in initialConfiguration, it is shown at once, which
        // also calls showLoading(false).
        if(initialConfiguration != null){
            showConfiguration(initialConfiguration);
        }
        return view;
    }

    @Override
    public void showConfiguration(FullDeviceConfiguration deviceConfiguration) {
        // The same object is kept, not a copy, so later picks in onOptionPicked change it in
        // place.
        this.configuration = deviceConfiguration;
        // Output labels show the order-number text, a space and the raw number, e.g. output 3
        // gives the order-number text followed by 3; function and input type codes are turned into
        // text by getDOption and getCOption.
        mDeviceConfigTypeText1.setText(getString(R.string.order_no) + " " + deviceConfiguration.getOutput_selected_ch1());
        mDeviceConfigTypeText2.setText(getString(R.string.order_no) + " " + deviceConfiguration.getOutput_selected_ch2());
        mDeviceConfigFunctionText1.setText(getDOption(deviceConfiguration.getFunction_ch1()));
        mDeviceConfigFunctionText2.setText(getDOption(deviceConfiguration.getFunction_ch2()));
        mDeviceConfigInputTypeText1.setText(getCOption(deviceConfiguration.getInput_type_ch1()));
        mDeviceConfigInputTypeText2.setText(getCOption(deviceConfiguration.getInput_type_ch2()));
        showLoading(false);
    }

    @Override
    public void showLoading(boolean show) {
        // While loading, the progress bar is visible and setViewsEnabled gets false for
        // mMainLayout; finishing reverses both.
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        setViewsEnabled(mMainLayout, !show);
    }

    // field: 1/2 input type, 11/21 function, 12/22 selected output of channel 1/2
    @Override
    public void onOptionPicked(int option, int field) {
        // Picker options count from 1 while function and input type are stored from 0, so option 3
        // is saved as 2; output numbers are stored as picked. configuration must already be set by
        // showConfiguration, or the setters throw NullPointerException. An unknown field code
        // changes nothing.
        switch (field) {
            case 12:
                mDeviceConfigTypeText1.setText(getString(R.string.order_no) + " " + option);
                configuration.setOutput_selected_ch1(option);
                break;
            case 1:
                mDeviceConfigInputTypeText1.setText(getCOption(option - 1));
                configuration.setInput_type_ch1(option - 1);
                break;
            case 2:
                mDeviceConfigInputTypeText2.setText(getCOption(option - 1));
                configuration.setInput_type_ch2(option - 1);
                break;
            case 11:
                mDeviceConfigFunctionText1.setText(getDOption(option - 1));
                configuration.setFunction_ch1(option - 1);
                break;
            case 21:
                mDeviceConfigFunctionText2.setText(getDOption(option - 1));
                configuration.setFunction_ch2(option -1);
                break;
            case 22:
                mDeviceConfigTypeText2.setText(getString(R.string.order_no) + " " + option);
                configuration.setOutput_selected_ch2(option);
                break;
        }
        // Runs after the configuration has been updated, so the check sees the new value; it also
        // runs for codes the switch ignores.
        checkConfigChanged();
    }

    private void onDeviceType1Click(View view) {
        // Output rows use an input dialog rather than the list dialog used for functions.
        showInputDialog(12);
    }

    private void onDeviceType2Click(View v) {
        showInputDialog(22);
    }

    public final void onFunction2Click(View view) {
        showDListDialog(21);
    }

    public final void onSaveButtonClick(View view) {
        onSaveClicked();
    }

    @Override
    public void setSaveEnabled(boolean saveEnabled) {
        // Pending changes are shown by the selected state, not the enabled state, so the button
        // stays clickable either way and every tap reaches onSaveClicked.
        mSave.setSelected(saveEnabled);
    }

    /**
     * These callbacks have empty bodies, so checked changes, item selections, picked values and
     * numbers, measurements and config updates change nothing on this screen.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onValuePicked(int value, int field) {
    }

    @Override
    public void onMeasurement(Measurement measurement) {
    }

    @Override
    public void onNumberPicked(int number, int field) {
    }

    @Override
    public void onConfigUpdate(ConfigUpdateEvent event) {
    }
}
