/*
 * Edits one receiver's configuration on a settings screen. The device comes from the fragment
 * arguments. showConfiguration renders a FullDeviceConfiguration into the view binding. Each
 * dialog callback (onPowerUpStateChanged, onTimeOnChanged, onDelayChanged) writes its value into
 * the on-screen text and into the shared configuration object, then calls checkConfigChanged. The
 * time-mode switch shows or hides the time group, and timeOn keeps the last positive time so that
 * switching back on can restore it. The loading overlay stays up from view creation until a
 * configuration is shown, and label clicks only open help texts.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.OnClick;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

import unnamed.ConfigUpdateEvent;
import unnamed.DeviceConfigRot21Binding;
import unnamed.Measurement;
import unnamed.TimeFormatUtils;

public class DeviceConfigROT21Fragment extends DeviceConfigFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onCreateView, and every view method below reads through it, so none of them may
     * run before the view exists.
     */
    public DeviceConfigRot21Binding binding;

    // Last positive time-on value, restored when the time mode is switched back on
    public Integer timeOn = -1;

    /**
     * Reached through DeviceConfigROT21Fragment_ViewBinding, which forwards clicks on the
     * assignedTransmittersText label here; the label only shows help, while
     * assignedTransmittersButton opens the list.
     */
    @OnClick(R.id.assignedTransmittersText)
    public void mAssignedTransmittersTextClick(){
        showHelp(getString(R.string.help_text_device_config_assigned_transmitters));
    }

    private void onAssignedTransmittersClick(final View view) {
        openAssignedTransmitters();
    }

    private void onResetClick(final View view) {
        showBDialogStart();
    }

    private void onBatteryDelayClick(final View view) {
        // 11 is the scriptId that onDelayChanged treats as the battery delay.
        showCOrDDialog(11);
    }

    private void onWireDelayClick(final View view) {
        // 12 is the scriptId that onDelayChanged treats as the wire delay.
        showCOrDDialog(12);
    }

    private void onShortTimeClick(final View view) {
        // scriptId 1 is the case that onTimeOnChanged applies to time_on and the time button.
        showTimeDelayDialog(64800, 1);
    }

    private void onLongTimeClick(final View view) {
        // scriptId 3 is the case that onTimeOnChanged applies to the global time.
        showTimeDelayDialog(64800, 3);
    }

    private void onSaveWithConfirmation(final View view) {
        // When the stored power_up_state is 3 and time mode is on, only a warning dialog is shown
        // and this click does not call onSaveClicked; every other combination saves at once.
        // Stored state 3 results from a power-up callback value of 4, because
        // onPowerUpStateChanged subtracts one.
        if (configuration.getPower_up_state() == 3 && binding.timeModeSwitch.isChecked()) {
            showHelpDialog(getString(R.string.warning), getString(R.string.warning_ot_w7_a));
        } else {
            onSaveClicked();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The device put there by newInstance is cast to Receiver, so the Device passed to
        // newInstance must be a Receiver. It is set before super.onCreate runs.
        if (getArguments() != null) {
            device = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned root view.
        binding = DeviceConfigRot21Binding.inflate(inflater);
        final View view = binding.getRoot();
        // setupViews reads device, so onCreate must already have run. The time-mode listener is
        // attached before any configuration is shown, so setChecked inside showConfiguration can
        // already trigger onCheckedChanged.
        setupViews(view);
        initIcons();
        // Content stays disabled under the loading view until showConfiguration calls
        // setLoading(false).
        setLoading(true);
        // A configuration that arrived before the view existed is rendered now; otherwise the
        // screen stays in the loading state until showConfiguration is called.
        if (initialConfiguration != null) {
            showConfiguration(initialConfiguration);
        }
        return view;
    }



    /**
     * The device travels as a Serializable argument, so the fragment framework can restore it on
     * re-creation; onCreate reads it back.
     */
    public static DeviceConfigROT21Fragment newInstance(Device device) {
        DeviceConfigROT21Fragment fragment = new DeviceConfigROT21Fragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showConfiguration(final FullDeviceConfiguration configuration) {
        // Only the reference is kept, and every later edit on this screen mutates this same
        // object.
        this.configuration = configuration;
        // timeOn is updated before setChecked below, so if the switch turns on, onCheckedChanged
        // restores the device's own time. A null or non-positive time_on leaves the previous
        // timeOn, which onCheckedChanged raises to at least 1.
        if (configuration.getTime_on() != null && configuration.getTime_on() > 0) {
            this.timeOn = configuration.getTime_on();
        }
        // power_up_state is shown as stored here, while onPowerUpStateChanged subtracts one before
        // storing, so callback values run one higher than stored ones.
        binding.powerUpStateText.setText(getBOption(configuration.getPower_up_state()));
        binding.globalTimeButton.setText(TimeFormatUtils.formatDurationDetailed(configuration.getGlobalTime(), true));
        binding.batteryDelayText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getReceiver_control_battery(), true));
        binding.wireDelayText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getReceiver_control_wire(), true));

        // setChecked calls onCheckedChanged only when the checked state really changes. That call
        // rewrites time_on and time_mode and shows or hides timeModeGroup.
        binding.timeModeSwitch.setChecked(configuration.getTime_mode());
        // When the group is visible, the time button text is refreshed from
        // configuration.getTime_on(), which onCheckedChanged may just have set; this also runs
        // checkConfigChanged again.
        if (binding.timeModeGroup.getVisibility() == View.VISIBLE) {
            onTimeOnChanged(configuration.getTime_on(), 1);
        }
        setLoading(false);
    }

    @Override
    public void setLoading(final boolean loading) {
        // Shows or hides the overlay and, through setViewsEnabled, disables or enables the views
        // under contentView.
        binding.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        setViewsEnabled(binding.contentView, !loading);
    }

    @Override
    public void setSaveSelected(final boolean selected) {
        binding.saveButton.setSelected(selected);
    }


    public void setupViews(final View rootView) {
        binding.nameText.setText(device.getName());
        binding.assignedTransmittersButton.setOnClickListener(this::onAssignedTransmittersClick);
        binding.resetButton.setOnClickListener(this::onResetClick);
        binding.batteryDelayButton.setOnClickListener(this::onBatteryDelayClick);
        binding.wireDelayButton.setOnClickListener(this::onWireDelayClick);
        binding.timeOnButton.setOnClickListener(this::onShortTimeClick);
        binding.globalTimeButton.setOnClickListener(this::onLongTimeClick);
        binding.timeModeSwitch.setOnCheckedChangeListener(this);
        binding.saveButton.setOnClickListener(this::onSaveWithConfirmation);
    }

    public void initIcons() {
        mConnectionIcon = binding.iconsLayout.connectionIcon;
        mUserIcon = binding.iconsLayout.userIcon;
        mNotificationIcon = binding.iconsLayout.notificationIcon;
        mBackIcon = binding.iconsLayout.backIcon;
        mHomeIcon = binding.iconsLayout.homeIcon;
        mBackLayout = binding.iconsLayout.backLayout;
    }

    @Override
    public void onPowerUpStateChanged(final int state) {
        // The callback value is one above the stored one, so a callback with 2 shows and stores
        // option 1.
        binding.powerUpStateText.setText(getBOption(state - 1));
        configuration.setPower_up_state(state - 1);
        checkConfigChanged();
    }

    @Override
    public void onTimeOnChanged(int seconds, int scriptId) {
        // Only scriptId 1 (time_on) and 3 (global time) are applied; any other id changes nothing,
        // but checkConfigChanged still runs.
        switch (scriptId) {
            case 1:
                // A zero, as sent when time mode is switched off, is written to time_on but does
                // not replace timeOn. With timeOn at 90, a call with 0 leaves it at 90 for the
                // next switch-on.
                if (seconds > 0) {
                    timeOn = seconds;
                }
                binding.timeOnButton.setText(TimeFormatUtils.formatDurationDetailed(seconds, true));
                configuration.setTime_on(seconds);
                break;
            case 3:
                binding.globalTimeButton.setText(TimeFormatUtils.formatDurationDetailed(seconds, true));
                configuration.setGlobalTime(seconds);
                break;
        }
        checkConfigChanged();
    }

    // Maps the option chosen in the dialog to a delay in seconds
    @Override
    public void onDelayChanged(int option, int scriptId) {
        // The starting 1800 is overwritten in both branches. For any scriptId other than 11 or 12,
        // nothing is written, but checkConfigChanged still runs.
        int seconds = 1800;
        if (scriptId == 11) {
            // Battery delay: options 2 to 6 give 1800, 2700, 3600, 7200 and 18000 seconds, and any
            // other option, such as 1 or 7, gives 900.
            switch (option) {
                case 2:
                    seconds = 1800;
                    break;
                case 3:
                    seconds = 2700;
                    break;
                case 4:
                    seconds = 3600;
                    break;
                case 5:
                    seconds = 7200;
                    break;
                case 6:
                    seconds = 18000;
                    break;
                default:
                    seconds = 900;
                    break;
            }
            binding.batteryDelayText.setText(TimeFormatUtils.formatDurationDetailed(seconds, true));
            configuration.setReceiver_control_battery(seconds);
        } else if (scriptId == 12) {
            // Wire delay: option 2 gives 1800, 3 gives 3600 and 4 gives 5400 seconds, and any
            // other option gives 900. For example, option 3 shows and stores 3600.
            switch (option) {
                case 2:
                    seconds = 1800;
                    break;
                case 3:
                    seconds = 3600;
                    break;
                case 4:
                    seconds = 5400;
                    break;
                default:
                    seconds = 900;
                    break;
            }
            binding.wireDelayText.setText(TimeFormatUtils.formatDurationDetailed(seconds, true));
            configuration.setReceiver_control_wire(seconds);
        }
        checkConfigChanged();
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        // Switching on tints the track with the accent colour, shows the time group and pushes
        // timeOn through onTimeOnChanged, so the button text and time_on agree.
        if (b) {
            binding.timeModeSwitch.getTrackDrawable().setColorFilter(this.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            binding.timeModeGroup.setVisibility(View.VISIBLE);
            // Covers a device that never reported a positive time: timeOn is still -1 and becomes
            // 1 second.
            if (timeOn <= 0) {
                timeOn = 1;
            }
            onTimeOnChanged(timeOn, 1);
        } else {
            // Writes 0 to time_on before hiding the group. timeOn keeps its last positive value,
            // because onTimeOnChanged stores only positive seconds into it.
            onTimeOnChanged(0, 1);
            binding.timeModeSwitch.getTrackDrawable().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            binding.timeModeGroup.setVisibility(View.GONE);
        }
        // time_mode is written after time_on, so checkConfigChanged below sees both values
        // updated.
        if (configuration != null) {
            configuration.setTime_mode(b);
        }
        checkConfigChanged();
    }

    /**
     * This screen ignores measurements, receiver events and status changes.
     */
    @Override
    public void onMessageReceived(final Measurement measurement) {

    }

    @Override
    public void onReceiverEvent(final ConfigUpdateEvent status) {

    }

    @Override
    public void onStatusChanged(final int networkStatus, final int deviceStatus) {

    }

    @OnClick(R.id.configTimeText)
    public void onConfigTimeTextClick() {
        showHelpDialog(getString(R.string.help_text_fragment_config_time), getString(R.string.help_text_msg_rot_9));
    }

    @OnClick(R.id.stateText)
    public void onStateTextClick() {
        showHelp(getString(R.string.help_text_msg_rot_7));
    }

    @OnClick(R.id.timeGlobalText)
    public void onTimeGlobalTextClick() {
        showHelp(getString(R.string.help_text_msg_rot_8));
    }

    @OnClick(R.id.timeRunText)
    public void onTimeRunTextClick() {
        showHelp(getString(R.string.help_text_msg_rot_12));
    }

    @OnClick(R.id.entryType1Text)
    public void onEntryType1TextClick() {
        showHelp(getString(R.string.help_text_msg_rot_13));
    }

    @OnClick(R.id.entryMode1Text)
    public void onEntryMode1TextClick() {
        // For model ROP21_E, every occurrence of IN1 in the help text is replaced before it is
        // shown; other models get the text unchanged.
        if (device.getDefaultModel().equals(DeviceModel.ROP21_E))
            showHelp(getString(R.string.help_text_msg_rop_2).replace("IN1", "IN1(I)"));
        else
            showHelp(getString(R.string.help_text_msg_rop_2));
    }

    @OnClick(R.id.entryType2Text)
    public void onEntryType2TextClick() {
        showHelp(getString(R.string.help_text_msg_rot_15));
    }

    @OnClick(R.id.entryMode2Text)
    public void onEntryMode2TextClick() {
        // Same rule as the first entry mode: for ROP21_E, every IN2 in the help text is replaced.
        if (device.getDefaultModel().equals(DeviceModel.ROP21_E))
            showHelp(getString(R.string.help_text_msg_rop_3).replace("IN2", "IN2(0)"));
        else
            showHelp(getString(R.string.help_text_msg_rop_3));
    }

}
