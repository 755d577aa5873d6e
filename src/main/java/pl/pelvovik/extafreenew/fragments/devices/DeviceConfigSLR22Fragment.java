/*
 * Edits the configuration of an SLR22 or SLN22 receiver. The receiver comes from the fragment
 * arguments, ButterKnife binds the layout, and the row click listeners are attached by hand. The
 * view stays in its loading state until bindConfiguration copies a FullDeviceConfiguration into
 * the labels and switches. Row clicks open inherited dialogs marked by small option codes. The
 * choice comes back through onValueChanged, onTimeValueChanged or onStateChanged, which each
 * update the label and the shared configuration object and then call checkConfigChanged. @OnClick
 * handlers on label views only show help text. The mEntrySLN block and the entry 3 and 4 labels
 * are shown or filled only for the SLN22 model.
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

public class DeviceConfigSLR22Fragment extends DeviceConfigFragment {

    /**
     * Ids are numeric literals; each LinearLayout row pairs with the TextView that shows its
     * current value, for example mBrightening with mBrighteningText.
     */
    @BindView(2131362421)
    TextView mBrighteningText;
    @BindView(2131362418)
    LinearLayout mBrightening;
    @BindView(2131362561)
    TextView mDarkeningText;
    /**
     * mDarekening is the darkening row; its click goes to onDarkeningClick.
     */
    @BindView(2131362451)
    LinearLayout mDarekening;
    @BindView(2131362559)
    TextView mDarkeningBrighteningText;
    @BindView(2131362567)
    TextView mFloatingText;
    @BindView(2131362419)
    LinearLayout mDarkeningBrightening;
    @BindView(2131362488)
    LinearLayout mFloating;
    @BindView(2131362549)
    TextView mStateText;
    @BindView(2131362548)
    LinearLayout mState;
    @BindView(2131362468)
    TextView mEntryMode1Text;
    @BindView(2131362463)
    LinearLayout mEntryMode1;
    @BindView(2131362469)
    TextView mEntryMode2Text;
    @BindView(2131362464)
    LinearLayout mEntryMode2;
    @BindView(2131362479)
    TextView mEntryType1Text;
    @BindView(2131362474)
    LinearLayout mEntryType1;
    @BindView(2131362480)
    TextView mEntryType2Text;
    @BindView(2131362475)
    LinearLayout mEntryType2;
    @BindView(2131362481)
    TextView mEntryType3Text;
    @BindView(2131362476)
    LinearLayout mEntryType3;
    @BindView(2131362470)
    TextView mEntryMode3Text;
    @BindView(2131362465)
    LinearLayout mEntryMode3;
    @BindView(2131362482)
    TextView mEntryType4Text;
    @BindView(2131362477)
    LinearLayout mEntryType4;
    @BindView(2131362471)
    TextView mEntryMode4Text;
    @BindView(2131362466)
    LinearLayout mEntryMode4;
    @BindView(2131362254)
    SwitchCompat mRampSwitch;
    @BindView(2131362202)
    SwitchCompat mFloatingSwitch;

    @BindView(2131363962)
    TextView mTitle;
    @BindView(2131362414)
    LinearLayout mAssignedTransmitters;
    @BindView(2131362545)
    Button mSave;
    @BindView(2131363600)
    ProgressBar mProgress;
    @BindView(2131363323)
    LinearLayout mMainLayout;
    /**
     * Shown only when the receiver model is SLN22; see bindConfiguration.
     */
    @BindView(2131363769)
    LinearLayout mEntrySLN;

    /**
     * Stores the device under the activity's argument key. onCreate reads it back and casts it to
     * Receiver, so a Device that is not a Receiver fails there with ClassCastException.
     */
    public static DeviceConfigSLR22Fragment newInstance(Device receiver) {
        DeviceConfigSLR22Fragment fragment = new DeviceConfigSLR22Fragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey, receiver);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after ButterKnife.bind, because every field used here is null before it. It also
     * sets the title from receiver, so onCreate must already have set receiver.
     */
    public void bindClickListeners(View v) {
        mFloatingSwitch.setOnClickListener(view -> {
            onFloatingSwitchClick(view);
        });
        mRampSwitch.setOnClickListener(view -> {
            onRampSwitchClick(view);
        });
        mTitle.setText(receiver.getName());
        mState.setOnClickListener(view -> {
            onStateClick(view);
        });
        mAssignedTransmitters.setOnClickListener(view -> {
            onAssignedTransmittersClick(view);
        });
        mEntryType1.setOnClickListener(view -> {
            onEntryType1Click(view);
        });
        mEntryMode1.setOnClickListener(view -> {
            onEntryMode1Click(view);
        });
        mEntryType2.setOnClickListener(view -> {
            onEntryType2Click(view);
        });
        mEntryMode2.setOnClickListener(view -> {
            onEntryMode2Click(view);
        });
        mEntryType3.setOnClickListener(view -> {
            onEntryType3Click(view);
        });
        mEntryMode3.setOnClickListener(view -> {
            onEntryMode3Click(view);
        });
        mEntryType4.setOnClickListener(view -> {
            onEntryType4Click(view);
        });
        mEntryMode4.setOnClickListener(view -> {
            onEntryMode4Click(view);
        });
        mBrightening.setOnClickListener(view -> {
            onBrighteningClick(view);
        });
        mDarekening.setOnClickListener(view -> {
            onDarkeningClick(view);
        });
        mDarkeningBrightening.setOnClickListener(view -> {
            onDarkeningBrighteningClick(view);
        });
        mFloating.setOnClickListener(view -> {
            onFloatingClick(view);
        });
        mSave.setOnClickListener(view -> {
            onSaveClick(view);
        });
    }

    private void onAssignedTransmittersClick(View view) {
        openAssignedTransmitters();
    }

    @OnClick(2131362420)
    public void onAssignedTransmittersTextClick() {
        showHelp(getString(R.string.assigned_transmitter_help));
    }

    /**
     * The chosen value returns to onValueChanged as case 12.
     */
    private void onEntryType1Click(View view) {
        showDDialog(12);
    }

    private void onEntryMode1Click(View view) {
        // The list argument comes from the entry's current type as shown in its label: 1 if the
        // label reads monostable, 2 for any other text. It is set before showCDialog(11), whose
        // result returns as case 11.
        resetCList(mEntryType1Text.getText().toString().equals(getString(R.string.monostable)) ? 1 : 2);
        showCDialog(11);
    }

    private void onEntryType2Click(View view) {
        showDDialog(22);
    }

    @OnClick(2131362633)
    public void onEntryModeClick() {
        showHelp(getString(R.string.monostable_pulse_time, 2));
    }

    @OnClick(2131362628)
    public void onEntryModeClick2() {
        showHelp(getString(R.string.button_entry_mode, 2));
    }

    @OnClick(2131362417)
    public void onEntryModeClick3() {
        showHelp(getString(R.string.delay_mode_before_reacting));
    }

    @OnClick(2131362630)
    public void onEntryModeClick4() {
        showHelp(getString(R.string.button_entry_mode, 4));
    }

    @OnClick(2131362635)
    public void onEntryTypeClick4() {
        showHelp(getString(R.string.monostable_pulse_time, 4));
    }

    @OnClick(2131362550)
    public void onStateTextClick() {
        showHelp(getString(R.string.led_flashing_help));
    }

    @OnClick(2131363622)
    public void onTimeGlobalTextClick() {
        showHelp(getString(R.string.global_time_help));
    }

    @OnClick(2131362560)
    public void onTimeRunTextClick() {
        showHelp(getString(R.string.time_contact_run));
    }

    @OnClick(2131362558)
    public void onTimeTurnOn() {
        showHelp(getString(R.string.activation_time));
    }

    @OnClick(2131363941)
    public void onEntryModeTextClick() {
        showHelp(getString(R.string.help_entry_mode));
    }

    @OnClick(2131362627)
    public void onEntryTextClick() {
        showHelp(getString(R.string.button_entry_mode, 1));
    }

    @OnClick(2131362632)
    public void onEntryTextClick1() {
        showHelp(getString(R.string.monostable_pulse_time, 1));
    }

    @OnClick(2131362566)
    public void onEntryTextClick11() {
        showHelp(getString(2132018691));
    }

    @OnClick(2131362629)
    public void onEntryTextClick3() {
        showHelp(getString(R.string.button_entry_mode, 3));
    }

    @OnClick(2131362634)
    public void onEntryTypeClick3() {
        showHelp(getString(R.string.monostable_pulse_time, 3));
    }

    private void onEntryMode2Click(View view) {
        // Same pattern as entry 1, with codes 21, 31 and 41 for entries 2 to 4.
        resetCList(mEntryType2Text.getText().toString().equals(getString(R.string.monostable)) ? 1 : 2);
        showCDialog(21);
    }

    private void onEntryType3Click(View view) {
        showDDialog(32);
    }

    private void onEntryMode3Click(View view) {
        resetCList(mEntryType3Text.getText().toString().equals(getString(R.string.monostable)) ? 1 : 2);
        showCDialog(31);
    }

    private void onEntryType4Click(View view) {
        showDDialog(42);
    }

    private void onEntryMode4Click(View view) {
        resetCList(mEntryType4Text.getText().toString().equals(getString(R.string.monostable)) ? 1 : 2);
        showCDialog(41);
    }

    private void onBrighteningClick(View view) {
        // The code passed second comes back in onTimeValueChanged: 4 stores up time, 5 down time,
        // 7 the bright-dark time, all with the same first argument 600.
        showTimeGlobalReadingDialog(600, 4);
    }

    private void onDarkeningClick(View view) {
        showTimeGlobalReadingDialog(600, 5);
    }

    private void onDarkeningBrighteningClick(View view) {
        showTimeGlobalReadingDialog(600, 7);
    }

    private void onFloatingClick(View view) {
        // 18 * 3600 = 64800 is passed with code 34, which onTimeValueChanged stores as the
        // floating time.
        showTimeDelayDialog(18 * 3600, 34);
    }

    private void onSaveClick(View view) {
        onSaveClicked();
    }

    private void onFloatingSwitchClick(View view) {
        // A click has already toggled the switch, so isChecked gives the new state. The track is
        // tinted to match, and the flag is recorded before the change check.
        if (mFloatingSwitch.isChecked()) {
            mFloatingSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.switchColorOn), PorterDuff.Mode.MULTIPLY);
            configuration.setFloating_source_table(true);
        } else {
            mFloatingSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.switchColorOff), PorterDuff.Mode.MULTIPLY);
            configuration.setFloating_source_table(false);
        }
        checkConfigChanged();
    }

    private void onRampSwitchClick(View view) {
        if (mRampSwitch.isChecked()) {
            mRampSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.switchColorOn), PorterDuff.Mode.MULTIPLY);
            configuration.setController_ramps_active(true);
        } else {
            mRampSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.switchColorOff), PorterDuff.Mode.MULTIPLY);
            configuration.setController_ramps_active(false);
        }
        checkConfigChanged();
    }

    private void onStateClick(View view) {
        showBDialogStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // receiver is set before super.onCreate, so the parent's onCreate can already see it; with
        // no arguments receiver keeps whatever it held.
        if (getArguments() != null) {
            receiver = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and not attached, so the container's layout params are not
        // applied to the root.
        View v = inflater.inflate(R.layout.fragment_device_config_slr22, null, false);
        ButterKnife.bind(this, v);
        bindClickListeners(v);
        // Starts in loading state: the progress bar shows and the main layout is disabled until
        // bindConfiguration calls setLoading(false). A configuration that is already present is
        // bound at once.
        setLoading(true);
        if (initialConfiguration != null) {
            bindConfiguration(initialConfiguration);
        }
        return v;
    }

    @Override
    public void onMessageReceived(Measurement messageData) {

    }

    @Override
    public void onDeviceEvent(ConfigUpdateEvent configUpdateEvent) {

    }

    // Option code: tens digit is the entry number, ones digit 1 = mode, 2 = type.
    @Override
    public void onValueChanged(int newValue, int opt) {
        switch (opt) {
            case 11:
                // Entries 1 and 3 pass newValue through unchanged: the label index is newValue - 1
                // and newValue is stored.
                mEntryMode1Text.setText(getCOption(newValue - 1));
                configuration.setEnter1Mode(newValue);
                break;
            case 12:
                mEntryType1Text.setText(getDOption(newValue - 1));
                // Only type 1 keeps the mode row visible; any other type hides it. The mode text
                // then shows the stored mode, which is left as it was.
                mEntryMode1.setVisibility(newValue == 1 ? View.VISIBLE : View.GONE);
                configuration.setEnter1Type(newValue);
                mEntryMode1Text.setText(getCOption(configuration.getEnter1Mode() - 1));
                break;
            case 21:
                // Entries 2 and 4 remap 0. With newValue 0 the label uses option index 3 and 3 is
                // stored. With newValue 2 the label uses index 1 and 2 is stored.
                mEntryMode2Text.setText(getCOption(newValue == 0 ? 3 : newValue - 1));
                configuration.setEnter2Mode(newValue == 0 ? 3 : newValue);
                break;
            case 22:
                mEntryType2Text.setText(getDOption(newValue - 1));
                mEntryMode2.setVisibility(newValue == 1 ? View.VISIBLE : View.GONE);
                configuration.setEnter2Type(newValue);
                mEntryMode2Text.setText(getCOption(configuration.getEnter2Mode() - 1));
                break;
            case 31:
                mEntryMode3Text.setText(getCOption(newValue - 1));
                configuration.setEnter_3_mode(newValue);
                break;
            case 32:
                mEntryType3Text.setText(getDOption(newValue - 1));
                mEntryMode3.setVisibility(newValue == 1 ? View.VISIBLE : View.GONE);
                configuration.setEnter_3_type(newValue);
                mEntryMode3Text.setText(getCOption(configuration.getEnter_3_mode() - 1));
                break;
            case 41:
                mEntryMode4Text.setText(getCOption(newValue == 0 ? 3 : newValue - 1));
                configuration.setEnter_4_mode(newValue == 0 ? 3 : newValue);
                break;
            case 42:
                mEntryType4Text.setText(getDOption(newValue - 1));
                mEntryMode4.setVisibility(newValue == 1 ? View.VISIBLE : View.GONE);
                configuration.setEnter_4_type(newValue);
                mEntryMode4Text.setText(getCOption(configuration.getEnter_4_mode() - 1));
                break;
        }
        // Runs for every opt, including codes the switch does not handle, which change nothing
        // else.
        checkConfigChanged();
    }

    @Override
    public void onValueReceived(int newValue, int code) {

    }

    @Override
    public void onStateChanged(int state) {
        // state is 1-based for the label: state 1 shows option index 0, and the raw state is
        // stored.
        mStateText.setText(getBOption(state - 1));
        configuration.setState(state);
        checkConfigChanged();
    }

    @Override
    public void setLoading(boolean loading) {
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Passes !loading to setViewsEnabled for mMainLayout, so the rows are enabled only when
        // loading ends.
        setViewsEnabled(mMainLayout, !loading);
    }

    @Override
    public void setSaveSelected(boolean selected) {
        mSave.setSelected(selected);
    }

    @Override
    public void onTimeValueChanged(int newValue, int code) {
        switch (code) {
            case 4:
                // The label is formatted from the same raw value that is stored, so the label and
                // the configuration stay in step.
                mBrighteningText.setText(TimeFormatUtils.formatDurationDetailed(newValue, false));
                configuration.setUpTime(newValue);
                break;
            case 5:
                mDarkeningText.setText(TimeFormatUtils.formatDurationDetailed(newValue, false));
                configuration.setDownTime(newValue);
                break;
            case 7:
                mDarkeningBrighteningText.setText(TimeFormatUtils.formatDurationDetailed(newValue, false));
                configuration.setBrightDarkTime(newValue);
                break;
            case 34:
                mFloatingText.setText(TimeFormatUtils.formatDurationDetailed(newValue, false));
                configuration.setFloating_time(newValue);
                break;
        }
        checkConfigChanged();
    }

    @Override
    public void bindConfiguration(FullDeviceConfiguration fullConfiguration) {
        // isSLN decides whether entries 3 and 4 are read from the configuration; for other models
        // their labels keep what they held.
        boolean isSLN = false;
        if (receiver.getModel() == DeviceModel.SLN22) {
            isSLN = true;
            mEntrySLN.setVisibility(View.VISIBLE);
        } else {
            mEntrySLN.setVisibility(View.GONE);
        }
        // Only the reference is stored, so later handlers change this same object in place.
        this.configuration = fullConfiguration;
        mBrighteningText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getUpTime(), false));
        mDarkeningText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getDownTime(), false));
        mFloatingText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getFloating_time(), false));
        mDarkeningBrighteningText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getBrightDarkTime(), false));
        // The ramp and floating flags are Boolean objects; when one is null, its switch keeps its
        // current checked state and tint.
        if (configuration.getController_ramps_active() != null) {
            boolean active = configuration.getController_ramps_active();
            mRampSwitch.setChecked(active);
            if (active) {
                mRampSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.switchColorOn), PorterDuff.Mode.MULTIPLY);
            } else {
                mRampSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.switchColorOff), PorterDuff.Mode.MULTIPLY);
            }
        }
        if (configuration.getFloating_source_table() != null) {
            boolean active = configuration.getFloating_source_table();
            mFloatingSwitch.setChecked(active);
            if (active) {
                mFloatingSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.switchColorOn), PorterDuff.Mode.MULTIPLY);
            } else {
                mFloatingSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.switchColorOff), PorterDuff.Mode.MULTIPLY);
            }
        }
        // Only type 2 hides a mode row here. This method never makes a row visible again, so a row
        // hidden earlier stays hidden even when the new type is 1.
        if (configuration.getEnter1Type() == 2) {
            mEntryMode1.setVisibility(View.GONE);
        }
        if (configuration.getEnter2Type() == 2) {
            mEntryMode2.setVisibility(View.GONE);
        }
        // Any type other than 1, for example 0 or 3, is labelled bistable.
        mEntryType1Text.setText(configuration.getEnter1Type() == 1 ? R.string.monostable : R.string.bistable);
        mEntryType2Text.setText(configuration.getEnter2Type() == 1 ? R.string.monostable : R.string.bistable);

        // Modes are 1-based for the label: mode 1 shows option index 0.
        mEntryMode1Text.setText(getCOption(configuration.getEnter1Mode() - 1));
        mEntryMode2Text.setText(getCOption(configuration.getEnter2Mode() - 1));

        mStateText.setText(getBOption(configuration.getState() - 1));

        if (isSLN) {
            if (configuration.getEnter_3_type() == 2) {
                mEntryMode3.setVisibility(View.GONE);
            }
            if (configuration.getEnter_4_type() == 2) {
                mEntryMode4.setVisibility(View.GONE);
            }
            mEntryType3Text.setText(configuration.getEnter_3_type() == 1 ? R.string.monostable : R.string.bistable);
            mEntryType4Text.setText(configuration.getEnter_4_type() == 1 ? R.string.monostable : R.string.bistable);

            mEntryMode3Text.setText(getCOption(configuration.getEnter_3_mode() - 1));
            mEntryMode4Text.setText(getCOption(configuration.getEnter_4_mode() - 1));
        }
        // Ends loading, which hides the progress bar and enables the main layout.
        setLoading(false);
    }

}
