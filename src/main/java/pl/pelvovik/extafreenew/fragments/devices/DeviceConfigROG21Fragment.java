/*
 * Shows and edits one receiver's configuration: the state option, a run time with its on/off
 * switch, global and enter times, and an optional energy price with a currency. showConfiguration
 * loads a FullDeviceConfiguration into the base-class field configuration, fills the views and
 * ends the loading state. Every later edit writes into that same object and then calls
 * checkConfigChanged, whether it comes from a switch or from a dialog callback such as
 * applyTimeValue, onPriceChanged, onCurrencyChanged or onStateChanged. The fragment needs the
 * receiver argument that newInstance puts in, because setupListeners reads its name. The fields
 * priceKwh and enableTime keep the last chosen values, so turning a switch off and on again
 * restores them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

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
import unnamed.TimeFormatUtils;

public class DeviceConfigROG21Fragment extends DeviceConfigFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.assigned_transmitters)
    LinearLayout mAssignedTransmitters;
    @BindView(R.id.reset_text)
    Button mResetText;
    @BindView(R.id.state)
    LinearLayout mState;
    @BindView(R.id.save)
    Button mSave;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.main_layout)
    LinearLayout mMainLayout;
    @BindView(R.id.switch1)
    SwitchCompat mSwitch;
    @BindView(R.id.priceSwitch)
    SwitchCompat mPriceSwitch;
    @BindView(R.id.global_time_text)
    EditText mGlobalTimeText;
    @BindView(R.id.input_time_text)
    EditText mInputTimeText;
    @BindView(R.id.device_config_price_layout)
    LinearLayout mDeviceConfigPriceLayout;
    @BindView(R.id.device_config_currency_layout)
    LinearLayout mDeviceConfigCurrencyLayout;
    @BindView(R.id.device_start_time_layout)
    LinearLayout mDeviceStartTimeLayout;
    @BindView(R.id.text_price)
    TextView mTextPrice;
    @BindView(R.id.state_text)
    TextView mStateText;
    @BindView(R.id.text_currency)
    TextView mTextCurrency;
    @BindView(R.id.price_value)
    TextView mPriceValue;
    @BindView(R.id.price_image)
    ImageView mPriceImage;
    @BindView(R.id.currency_value)
    TextView mCurrencyValue;
    @BindView(R.id.currency_image)
    ImageView mCurrencyImage;
    @BindView(R.id.time_run)
    EditText mTimeRun;
    @BindView(R.id.input_time)
    LinearLayout mInputTime;
    /**
     * Price in hundredths of a currency unit, as last loaded or chosen; -1 means no price is set.
     * Switching the price off writes -1 only into configuration, so this field keeps the old value
     * for when the switch is turned back on.
     */
    public Integer priceKwh = -1;
    /**
     * Last positive run time applied with code 1, or -1 until a configuration is loaded. Because
     * applyTimeValue does not store 0 here, a value of 30 survives turning mSwitch off and is
     * applied again when it is turned on.
     */
    public Integer enableTime = -1;

    @OnClick(R.id.assigned_transmitters_text)
    public void mAssignedTransmittersTextClick() {
        this.showHelp(getString(R.string.config_help_transmitters));
    }

    @OnClick(R.id.global_time_arrow)
    public void mGlobalTimeArrowClick() {
        // Code 3 sends the chosen value through applyTimeValue to the global time. The same dialog
        // sets the run time with code 1 and the enter time with code 6.
        this.showTimeDelayDialog(64800, 3);
    }

    @OnClick(R.id.text_price)
    public void mPriceTextClick() {
        this.showHelp(getString(R.string.price_check_text));
    }

    @OnClick(R.id.reset_text_label)
    public void mResetTextClick() {
        this.showHelp(getString(R.string.curtains_movement_time));
    }

    @OnClick(R.id.time_config_arrow)
    public void mTimeConfigArrowClick() {
        this.showTimeDelayDialog(64800, 1);
    }

    /**
     * Only mSwitch is registered with this listener; mPriceSwitch has its own lambda. z is the new
     * checked state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean z) {
        if (z) {
            mSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            this.mDeviceStartTimeLayout.setVisibility(View.VISIBLE);
            // With no earlier positive run time, 1 is used, so turning the switch on always writes
            // a positive run time into configuration.
            if (this.enableTime <= 0) {
                this.enableTime = 1;
            }
            this.applyTimeValue(this.enableTime, 1);
        } else {
            // Writing 0 turns the run time off in configuration, while enableTime keeps its last
            // positive value.
            this.applyTimeValue(0, 1);
            mSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_gray_switch), PorterDuff.Mode.MULTIPLY);
            this.mDeviceStartTimeLayout.setVisibility(View.GONE);
        }
        if (this.configuration != null) {
            this.configuration.setTimeSwitches(z);
        }
        this.checkConfigChanged();
    }

    @OnClick(R.id.config_time_text)
    public void onConfigTimeTextClick() {
        showHelpDialog(getString(R.string.check_readiness), getString(R.string.configuration_time_help));
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (getArguments() != null) {
            // Reads the device that newInstance stored under the same key, before super.onCreate
            // runs. The value is cast to Receiver, so the Device passed there must be a Receiver.
            this.receiver = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_config_rog_screen, null, false);
        // Binding must come before setupListeners, which dereferences the bound fields.
        ButterKnife.bind(this, rootView);
        setupListeners(rootView);
        // The progress bar shows and the main layout stays disabled until showConfiguration calls
        // setLoading(false). If initialConfiguration is still null here, the screen stays in that
        // state until showConfiguration is called later.
        setLoading(true);
        FullDeviceConfiguration fullDeviceConfiguration = this.initialConfiguration;
        if (fullDeviceConfiguration != null) {
            showConfiguration(fullDeviceConfiguration);
        }
        return rootView;
    }

    @Override
    public void onCurrencyChanged(int currencyIndex, int priceOption) {
        // The dialog index is one higher than the stored currency index. Choosing index 2 stores
        // and displays currency 1, which matches showConfiguration passing the stored value
        // straight to getCurrencyName.
        this.mCurrencyValue.setText(getCurrencyName(currencyIndex - 1));
        this.configuration.setPrice_currency(currencyIndex - 1);
        this.checkConfigChanged();
    }

    @OnClick(R.id.text_currency)
    public void onCurrencyPriceClick() {
        this.showHelp(getString(R.string.price_currency_info));
    }

    @Override
    public void onDataUpdated(ConfigUpdateEvent configUpdateEvent) {
    }

    @Override
    public void onPriceChanged(Measurement priceMeasurement) {
        // The measurement is truncated to int before dividing, so 1234.7 is stored as 1234 and
        // shown as 12.34. The %.2f format follows the default locale, so the decimal separator may
        // be a comma.
        float enterValue = (int) priceMeasurement.getValue() / 100.0F;
        this.priceKwh = (int) priceMeasurement.getValue();
        this.mPriceValue.setText(String.format("%.2f", enterValue));
        this.configuration.setPrice_kwh((int) priceMeasurement.getValue());
        this.checkConfigChanged();
    }

    @OnClick(R.id.state_text_label)
    public void onStateTextClick() {
        this.showHelp(getString(R.string.check_internal_state));
    }

    @Override
    public void onStateChanged(int optionCode) {
        // State codes are one-based. Code 2 is stored as 2 but labelled with getBOption(1), the
        // same offset showConfiguration uses.
        this.mStateText.setText(getBOption(optionCode - 1));
        this.configuration.setState(optionCode);
        this.checkConfigChanged();
    }

    @Override
    public void onValueChanged(int i, int i2) {
    }

    @OnClick(R.id.priceSwitchLabel)
    public void onTextPriceClick() {
        this.showHelp(getString(R.string.price_text_info));
    }

    @OnClick(R.id.time_global_text)
    public void onTimeGlobalTextClick() {
        this.showHelp(getString(R.string.config_help_time_global));
    }

    @OnClick(R.id.time_run_text)
    public void onTimeRunTextClick() {
        this.showHelp(getString(R.string.config_help_time));
    }

    @Override
    public void showConfiguration(FullDeviceConfiguration receiverConfiguration) {
        // configuration and enableTime are assigned before either switch is set. setChecked calls
        // the switch listeners when the state changes, those listeners are already attached when
        // onCreateView calls this method, and they read both values.
        this.configuration = receiverConfiguration;
        this.enableTime = receiverConfiguration.getEnableTime();
        this.mStateText.setText(getBOption(receiverConfiguration.getState() - 1));
        this.mGlobalTimeText.setText(TimeFormatUtils.formatDurationDetailed(receiverConfiguration.getGlobalTime(), false));
        // A ROG-21 configuration may carry no enter_time; the field then keeps its default.
        if (receiverConfiguration.getEnterTime() != null) {
            this.mInputTimeText.setText(TimeFormatUtils.formatDurationDetailed(receiverConfiguration.getEnterTime(), true));
        }
        this.mSwitch.setChecked(receiverConfiguration.getTimeSwitches());
        if (receiverConfiguration.getTimeSwitches()) {
            mSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        } else {
            mSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_gray_switch), PorterDuff.Mode.MULTIPLY);
        }
        try {
            // Prices are kept in hundredths, so 250 shows as 2.50. priceKwh is set before
            // mPriceSwitch.setChecked, so that if onPriceSwitchChanged fires it writes back the
            // loaded price rather than a default.
            float enterValue = this.configuration.getPrice_kwh() / 100.0F;
            this.priceKwh = this.configuration.getPrice_kwh();
            // -1 marks "no price": both price rows are hidden and the price switch is shown off.
            if (this.configuration.getPrice_kwh() == -1) {
                this.mDeviceConfigPriceLayout.setVisibility(View.GONE);
                this.mDeviceConfigCurrencyLayout.setVisibility(View.GONE);
                mPriceSwitch.setChecked(false);
                mPriceSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_gray_switch), PorterDuff.Mode.MULTIPLY);
            } else {
                mPriceSwitch.setChecked(true);
                mPriceSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            }
            this.mPriceValue.setText(String.format("%.2f", enterValue));
            this.mCurrencyValue.setText(getCurrencyName(this.configuration.getPrice_currency()));
            // The start-time row is visible only while mSwitch is on, so the run-time text is
            // refilled only in that case.
            if (this.mDeviceStartTimeLayout.getVisibility() == View.VISIBLE) {
                this.applyTimeValue(receiverConfiguration.getEnableTime(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setLoading(false);
    }

    @Override
    public void setLoading(boolean loading) {
        this.mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // While loading, every view under mMainLayout is disabled through the base-class
        // setViewsEnabled.
        setViewsEnabled(this.mMainLayout, !loading);
    }

    @Override
    public void applyTimeValue(int newValue, int param2) {
        // param2 selects the target: 1 is the run time (mTimeRun and enableTime), 3 the global
        // time and 6 the enter time. Any other code changes nothing but still calls
        // checkConfigChanged.
        if (param2 != 1) {
            if (param2 != 3) {
                if (param2 == 6) {
                    // The enter and run times are formatted with true and the global time with
                    // false, the same flags showConfiguration uses.
                    this.mInputTimeText.setText(TimeFormatUtils.formatDurationDetailed(newValue, true));
                    this.configuration.setEnterTime(newValue);
                }
            } else {
                this.mGlobalTimeText.setText(TimeFormatUtils.formatDurationDetailed(newValue, false));
                this.configuration.setGlobalTime(newValue);
            }
        } else {
            // Zero and negative values reach configuration but are not remembered in enableTime.
            if (newValue > 0) {
                this.enableTime = newValue;
            }
            this.mTimeRun.setText(TimeFormatUtils.formatDurationDetailed(newValue, true));
            this.configuration.setEnableTime(newValue);
        }
        this.checkConfigChanged();
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Marks the button as selected instead of enabling or disabling it, so it stays clickable
        // in both states.
        this.mSave.setSelected(enabled);
    }

    public void setupListeners(View rootView) {
        // receiver must already be set by onCreate, so the fragment has to be built through
        // newInstance or given the same argument.
        mTitle.setText(receiver.getName());
        // These views get plain listeners here. The label and arrow views get theirs from the
        // ViewBinding that ButterKnife.bind creates.
        mAssignedTransmitters.setOnClickListener(this::onAssignedTransmittersClick);
        mResetText.setOnClickListener(this::onResetClick);
        mState.setOnClickListener(this::onStateClick);
        mTimeRun.setOnClickListener(this::onTimeRunClick);
        mPriceValue.setOnClickListener(this::onPriceValueClick);
        mPriceImage.setOnClickListener(this::onPriceImageClick);
        mCurrencyImage.setOnClickListener(this::onCurrencyImageClick);
        mCurrencyValue.setOnClickListener(this::onCurrencyValueClick);
        mGlobalTimeText.setOnClickListener(this::onGlobalTimeTextClick);
        mInputTimeText.setOnClickListener(this::onInputTimeTextClick);
        // Because this is registered before showConfiguration runs, loading a configuration whose
        // time switch is on also runs onCheckedChanged.
        mSwitch.setOnCheckedChangeListener(this);
        mPriceSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            onPriceSwitchChanged(button, isChecked);
        });
        mSave.setOnClickListener(this::onSaveButtonClick);
    }

    public static DeviceConfigROG21Fragment newInstance(Device receiver) {
        DeviceConfigROG21Fragment mContactFragment = new DeviceConfigROG21Fragment();
        Bundle mBundle = new Bundle();
        // Passing the device through the arguments lets the system recreate the fragment with the
        // same device.
        mBundle.putSerializable(DeviceConfigActivity.deviceArgKey, receiver);
        mContactFragment.setArguments(mBundle);
        return mContactFragment;
    }

    private void onAssignedTransmittersClick(View view) {
        this.openAssignedTransmitters();
    }

    private void onResetClick(View view) {
        this.showResetCounterDialog(Boolean.TRUE, Boolean.FALSE);
    }

    private void onStateClick(View view) {
        this.showBDialogStart();
    }

    private void onTimeRunClick(View view) {
        // This is the same dialog and code 1 as the time_config_arrow click, so both controls set
        // the run time.
        this.showTimeDelayDialog(64800, 1);
    }

    private void onPriceValueClick(View view) {
        // The dialog starts from priceKwh, which is in hundredths.
        this.showConfigAddPriceDialog(this.priceKwh, false);
    }

    private void onPriceImageClick(View view) {
        this.showConfigAddPriceDialog(this.priceKwh, false);
    }

    private void onCurrencyImageClick(View view) {
        this.showCurrencyDialog(false);
    }

    private void onCurrencyValueClick(View view) {
        this.showCurrencyDialog(false);
    }

    private void onGlobalTimeTextClick(View view) {
        this.showTimeDelayDialog(64800, 3);
    }

    private void onInputTimeTextClick(View view) {
        // applyTimeValue handles code 6 as the enter time. No arrow view is bound for it.
        this.showTimeDelayDialog(64800, 6);
    }

    public final void onPriceSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mPriceSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            this.mDeviceConfigPriceLayout.setVisibility(View.VISIBLE);
            this.mDeviceConfigCurrencyLayout.setVisibility(View.VISIBLE);
            // A price that was never set (-1) becomes 0 and shows as 0.00, so enabling the switch
            // always stores a non-negative price. A remembered value such as 499 is restored and
            // shown as 4.99.
            if (this.priceKwh == -1) {
                this.priceKwh = 0;
            }
            this.configuration.setPrice_kwh(this.priceKwh);
            this.mPriceValue.setText(String.format("%.2f", (this.priceKwh / 100f)));
        } else {
            this.mDeviceConfigPriceLayout.setVisibility(View.GONE);
            this.mDeviceConfigCurrencyLayout.setVisibility(View.GONE);
            // Only configuration receives -1; priceKwh keeps its value for the next time the
            // switch is turned on.
            this.configuration.setPrice_kwh(-1);
            mPriceSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_gray_switch), PorterDuff.Mode.MULTIPLY);
        }
        this.checkConfigChanged();
    }

    private void onSaveButtonClick(View view) {
        // With state 3 and the run-time switch on, a help dialog is shown instead; onSaveClicked
        // runs only in the other cases.
        if (configuration.getState() == 3 && mSwitch.isChecked()) {
            showHelpDialog(getString(R.string.pay_as_you_go), getString(R.string.pay_as_you_go_help));
        } else {
            onSaveClicked();
        }
    }

}
