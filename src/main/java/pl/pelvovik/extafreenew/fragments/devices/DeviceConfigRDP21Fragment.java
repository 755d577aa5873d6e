/*
 * Configuration screen for a receiver device: it shows the settings held in a
 * FullDeviceConfiguration and lets the user change them through dialogs. The device arrives
 * through the fragment arguments set by newInstance and read back in onCreate; onCreateView binds
 * the views, hides entry rows the RDP21_E model lacks and starts in the loading state.
 * bindConfiguration fills the labels and ends loading. The onXxx callbacks take a value plus a
 * numeric code that picks the field, write both the label and configuration, and then call
 * checkConfigChanged.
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

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;
import unnamed.ToastHelper;
import unnamed.TimeFormatUtils;

public class DeviceConfigRDP21Fragment extends DeviceConfigFragment {
    @BindView(2131363323)
    LinearLayout mMainLayout;
    @BindView(2131362414)
    LinearLayout mAssignedTransmitters;
    @BindView(2131362548)
    LinearLayout mState;
    @BindView(2131362519)
    LinearLayout mMaxLevel;
    @BindView(2131362522)
    LinearLayout mMinLevel;
    @BindView(2131362473)
    LinearLayout mEntryType;
    @BindView(2131362462)
    LinearLayout mEntryMode;
    @BindView(2131362451)
    LinearLayout mDarkeningTime;
    @BindView(2131362418)
    LinearLayout mBrighteningTime;
    @BindView(2131362498)
    LinearLayout mGlobalTime;
    @BindView(2131362545)
    Button mSave;
    @BindView(2131362549)
    TextView mStateText;
    @BindView(2131362520)
    TextView mMaxLevelText;
    @BindView(2131362523)
    TextView mMinLevelText;
    @BindView(2131362478)
    TextView mEntryTypeText;
    @BindView(2131362467)
    TextView mEntryModeText;
    @BindView(2131362561)
    TextView mDarkeningTimeText;
    @BindView(2131362421)
    TextView mBrighteningTimeText;
    @BindView(2131363962)
    TextView mTitle;
    @BindView(2131363600)
    ProgressBar mProgress;
    @BindView(2131362569)
    EditText mGlobalTimeText;
    @BindView(2131363934)
    LinearLayout mTimeInputLayout;
    @BindView(2131362565)
    EditText mInputTimeText;

    /**
     * Private click handlers reached through the lambdas in initViews. The integer given to
     * showMinMaxLevelDialog uses the same codes as the cases in onLevelValueChanged: 1 min, 2 max,
     * 4 brightening, 5 darkening.
     */
    private void onAssignedTransmittersClick(View v) {
        openAssignedTransmitters();
    }

    private void onStateClick(View v) {
        showBDialogStart();
    }

    private void onMinLevelClick(View v) {
        showMinMaxLevelDialog(1);
    }

    private void onMaxLevelClick(View v) {
        showMinMaxLevelDialog(2);
    }

    private void onEntryTypeClick(View v) {
        showDDialogForCode12();
    }

    private void onEntryModeClick(View v) {
        showDialogForCMode22();
    }

    private void onDarkeningTimeClick(View v) {
        showMinMaxLevelDialog(5);
    }

    private void onBrighteningTimeClick(View v) {
        showMinMaxLevelDialog(4);
    }

    private void onSaveButtonClick(View v) {
        onSaveClicked();
    }

    /**
     * The device travels as a Serializable argument under deviceArgKey and onCreate reads it back;
     * keeping it in arguments keeps it available when the system recreates the fragment.
     */
    public static DeviceConfigRDP21Fragment newInstance(Device device) {
        DeviceConfigRDP21Fragment fragment = new DeviceConfigRDP21Fragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        fragment.setArguments(args);
        return fragment;
    }

    // code 12: entry type, code 11: entry mode
    @Override
    public void onEntryValueSelected(int value, int code) {
        // Options are looked up at value - 1, so value 1 maps to the first entry.
        if (code == 12) {
            mEntryTypeText.setText(this.getDOption(value - 1));
            // Entry type 1 shows the entry-mode row. Any other type, if that row is showing, first
            // resets entry mode to 1 through the code 11 branch, which may also clear entry time,
            // and then hides the row. Example: choosing type 2 while mode is 2 ends with mode 1,
            // enter time 0, both rows gone, and checkConfigChanged called three times.
            if (value == 1) {
                mEntryMode.setVisibility(View.VISIBLE);
            } else if (mEntryMode.getVisibility() == View.VISIBLE) {
                onEntryValueSelected(1, 11);
                mEntryMode.setVisibility(View.GONE);
            }

            this.configuration.setEnterType(value);
        } else if (code == 11) {
            mEntryModeText.setText(this.getCOption(value - 1));
            this.configuration.setEnterMode(value);
            // Only entry mode 2 uses the time input. Leaving mode 2 writes 0 as entry time before
            // hiding the row, so no old time stays in configuration.
            if (value == 2) {
                mTimeInputLayout.setVisibility(View.VISIBLE);
            } else if (mTimeInputLayout.getVisibility() == View.VISIBLE) {
                onTimeValueSet(0, 6);
                mTimeInputLayout.setVisibility(View.GONE);
            }
        }
        // Runs on every path, including codes other than 11 and 12, so the save state is rechecked
        // even when nothing changed.
        this.checkConfigChanged();
    }

    @Override
    public void onStateSelected(int selectedItem) {
        // Same value - 1 convention as the entry options: state 1 shows the first option.
        mStateText.setText(this.getBOption(selectedItem - 1));
        this.configuration.setState(selectedItem);
        this.checkConfigChanged();
    }

    @Override
    public void showLoading(boolean isLoading) {
        mProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Disables everything under the main layout while loading, so no edit can be made before a
        // configuration is bound.
        setViewsEnabled(mMainLayout, !isLoading);
    }

    @Override
    public void setSaveSelected(boolean hasChanged) {
        mSave.setSelected(hasChanged);
    }

    public void initViews(View view) {
        mTitle.setText(device.getName());
        mAssignedTransmitters.setOnClickListener((v) -> {onAssignedTransmittersClick(v);});
        mState.setOnClickListener((v) -> {onStateClick(v);});
        mMinLevel.setOnClickListener((v) -> {onMinLevelClick(v);});
        mMaxLevel.setOnClickListener((v) -> {onMaxLevelClick(v);});
        mEntryType.setOnClickListener((v) -> {onEntryTypeClick(v);});
        mEntryMode.setOnClickListener((v) -> {onEntryModeClick(v);});
        mDarkeningTime.setOnClickListener((v) -> {onDarkeningTimeClick(v);});
        mBrighteningTime.setOnClickListener((v) -> {onBrighteningTimeClick(v);});
        mSave.setOnClickListener((v) -> {onSaveButtonClick(v);});
    }

    /**
     * Each help label calls showHelp with its own string resource; ButterKnife attaches these
     * handlers during bind.
     */
    @OnClick({2131362417})
    public void onAssignedTransmittersTextClick() {
        showHelp(getResources().getString(2132017610));
    }

    @OnClick({2131362420})
    public void onBrighteningTextClick() {
        showHelp(getResources().getString(2132017677));
    }

    @OnClick({2131362550})
    public void onStateTextClick() {
        showHelp(getResources().getString(2132017666));
    }

    @OnClick({2131362521})
    public void onLevelMaxTextClick() {
        showHelp(getResources().getString(2132017659));
    }

    @OnClick({2131362524})
    public void onLevelMinTextClick() {
        showHelp(getResources().getString(2132017660));
    }

    @OnClick({2131362626})
    public void onEntryModeTextClick() {
        showHelp(getResources().getString(2132017632));
    }

    @OnClick({2131362631})
    public void onEntryTypeTextClick() {
        showHelp(getResources().getString(2132017646));
    }

    @OnClick({2131362560})
    public void onDarkeningTextClick() {
        showHelp(getResources().getString(2132017679));
    }

    @OnClick({2131362570})
    public void onTimeGlobalTextClick() {
        showHelp(getString(2132017682));
    }

    /**
     * Both the global time row and its text field open the same dialog. The trailing code, 3 here
     * and 6 for entry time, matches the cases in onTimeValueSet, and both calls pass the same
     * upper value.
     */
    @OnClick({2131362498, 2131362569})
    public void onGlobalTimeChangeClicked() {
        showTimeDelayDialog(64800, 3);
    }

    @OnClick({2131362564, 2131362565})
    public void onEnterTimeChangeClicked() {
        showTimeDelayDialog(64800, 6);
    }

    public void hideUnsupportedEntryViews() {
        // Only the RDP21_E model loses the entry type and entry mode rows; this runs in
        // onCreateView before any configuration is bound.
        if (device.getDefaultModel() == DeviceModel.RDP21_E) {
            mEntryType.setVisibility(View.GONE);
            mEntryMode.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindConfiguration(FullDeviceConfiguration configuration) {
        // Keeps the passed object as the working copy; every later edit writes straight into it.
        this.configuration = configuration;
        mStateText.setText(getBOption(configuration.getState() - 1));
        mBrighteningTimeText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getUpTime(), false));
        mDarkeningTimeText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getDownTime(), false));
        mGlobalTimeText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getGlobalTime(), true));
        mMinLevelText.setText(configuration.getMinValue() + "%");
        mMaxLevelText.setText(configuration.getMaxValue() + "%");
        // Entry type picks one of two fixed labels: 1 gives the first resource, and any other
        // value gives the second.
        mEntryTypeText.setText(configuration.getEnterType() == 1 ?
                2132017446
                : 2132017436);

        // Type 2 hides both entry rows directly. Otherwise the code 11 branch sets the mode label,
        // writes enterMode back, shows or hides the time input, and also calls checkConfigChanged.
        if (configuration.getEnterType() == 2) {
            mEntryMode.setVisibility(View.GONE);
            mTimeInputLayout.setVisibility(View.GONE);
        } else {
            onEntryValueSelected(configuration.getEnterMode(), 11);
        }

        // The entry time is shown only when it is non-null and mode is 2; otherwise the time row
        // keeps whatever visibility the step above left.
        if (configuration.getEnterTime() != null && configuration.getEnterMode() == 2) {
            mTimeInputLayout.setVisibility(View.VISIBLE);
            mInputTimeText.setText(TimeFormatUtils.formatDurationDetailed(configuration.getEnterTime(), true));
        }

        // Ends the loading state started in onCreateView and enables the main layout again.
        this.showLoading(false);
    }

    @Override
    public void onEventReceived(ConfigUpdateEvent event) {

    }

    // code 1: min level, 2: max level, 4: brightening time, 5: darkening time
    @Override
    public void onLevelValueChanged(int value, int code) {
        switch (code) {
            case 1:
                // Min may equal max but not exceed it. Example: with max 80, a min of 90 shows a
                // toast and leaves both the label and configuration unchanged.
                if (value > configuration.getMaxValue()) {
                    ToastHelper.showToast(2132017574);
                } else {
                    mMinLevelText.setText(value + "%");
                    configuration.setMinValue(value);
                }
                break;
            case 2:
                // Max may equal min but not go below it; the check reads the stored min, not the
                // label.
                if (value < configuration.getMinValue()) {
                    ToastHelper.showToast(2132017573);
                } else {
                    mMaxLevelText.setText(value + "%");
                    configuration.setMaxValue(value);
                }
                break;
            // Code 3 belongs to onTimeValueSet and is ignored here, like any unknown code;
            // checkConfigChanged still runs.
            case 3:
            default:
                break;
            case 4:
                // Brightening and darkening times are shown as the raw value with an "s" suffix.
                mBrighteningTimeText.setText(value + "s");
                configuration.setUpTime(value);
                break;
            case 5:
                mDarkeningTimeText.setText(value + "s");
                configuration.setDownTime(value);
        }

        this.checkConfigChanged();
    }

    // code 3: global time, code 6: entry time
    @Override
    public void onTimeValueSet(int value, int code) {
        // Codes other than 3 and 6 change nothing, but the save state is still rechecked.
        switch (code) {
            case 3:
                mGlobalTimeText.setText(TimeFormatUtils.formatDurationDetailed(value, true));
                configuration.setGlobalTime(value);
                break;
            case 6:
                mInputTimeText.setText(TimeFormatUtils.formatDurationDetailed(value, true));
                configuration.setEnterTime(value);
        }
        this.checkConfigChanged();
    }

    @Override
    public void onMessageReceived(Measurement measurement) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the argument is a Device that is not a Receiver.
        // Without arguments, device keeps its current value; in both cases it is set before the
        // parent's onCreate runs.
        if(getArguments() != null){
            device = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root ignores the root element's layout params; the fragment's
        // container attaches the returned view itself.
        View view = inflater.inflate(2131558610, null, false);
        // Must come before the calls below, which all read bound fields and would meet null
        // otherwise.
        ButterKnife.bind(this, view);
        this.hideUnsupportedEntryViews();
        initViews(view);
        // The screen starts disabled. If initialConfiguration is already set, it is bound at once;
        // otherwise the screen stays in the loading state until bindConfiguration is called.
        showLoading(true);
        if(initialConfiguration != null) {
            bindConfiguration(initialConfiguration);
        }
        return view;
    }
}
