/*
 * Lets the user edit an energy meter's configuration and writes each change into a shared
 * FullDeviceConfiguration before it is saved. newInstance packs the device into the arguments.
 * onCreate reads it back, and onCreateView binds the views, wires the handlers and shows progress
 * until onConfigurationLoaded fills in the screen. Amounts are raw integers in hundredths, shown
 * with two decimals. The fields priceKwh, solarConst and meterCorrection keep the last real value,
 * so a switch turned off, which writes 0, can restore it when turned on again. Values chosen in
 * dialogs come back through onValueChanged and onCurrencySelected, and onSaveButtonClick checks
 * them before calling onSaveClicked.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.sensor.EnergyMeter;
import pl.nortara.model.device.sensor.Sensor;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.R2;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

import unnamed.ChannelEvent;
import unnamed.ConfigValueEvent;

public class DeviceConfigMEM21Fragment extends DeviceConfigFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R2.id.mesSaveTextView)
    public Button mSave;

    @BindView(R2.id.mesResetTextView)
    public Button mResetText;

    @BindView(R2.id.mesResetChartsTextView)
    public Button mResetChartsText;


    @BindView(R2.id.textPriceTextView)
    public TextView mTextPrice;
    @BindView(R2.id.mesPriceTextView)
    public TextView mPriceValue;
    @BindView(R2.id.mesPriceSwitch)
    public SwitchCompat mPriceSwitch;


    @BindView(R2.id.textCurrencyTextView)
    public TextView mTextCurrency;
    @BindView(R2.id.mesCurrencyTextView)
    public TextView mCurrencyValue;


    @BindView(R2.id.textPriceConstTextView)
    public TextView mTextPriceConst;
    @BindView(R2.id.mesPriceConstTextView)
    public TextView mPriceConstValue;


    @BindView(R2.id.mesTextMeterCorrectionTextView)
    public TextView mMeterCorrectionValue;
    @BindView(R2.id.mesMeterCorrectionSwitch)
    public SwitchCompat mMeterCorrectionSwitch;


    @BindView(R2.id.mesTextCorrectionTextView)
    public TextView mCorrectionValue;
    @BindView(R2.id.mesCorrectionSwitch)
    public SwitchCompat mSolarCorrectionSwitch;


    @BindView(R2.id.mesMainLayout)
    public LinearLayout mMainLayout;

	@BindView(R2.id.progressBar)
	public ProgressBar mProgress;

	@BindView(R2.id.mesTitleTextView)
	public TextView mTitle;
	@BindView(R2.id.tvSubtitle)
	public TextView mTitle2Text;
    @BindView(R2.id.mesPriceImageView)
    public ImageView mPriceImage;

    @BindView(R2.id.mesCurrencyImageView)
    public ImageView mCurrencyImage;

    @BindView(R2.id.mesPriceConstImageView)
    public ImageView mPriceConstImage;

    @BindView(R2.id.mesMeterCorrectionImageView)
    public ImageView mMeterCorrectionImage;

    @BindView(R2.id.mesCorrectionConstImageView)
    public ImageView mConstCorrectionImage;


    @BindView(R2.id.mesDeviceConfigPriceLayout)
    public LinearLayout mDeviceConfigPriceLayout;
    @BindView(R2.id.mesDeviceConfigCurrencyLayout)
    public LinearLayout mDeviceConfigCurrencyLayout;
    @BindView(R2.id.mesDeviceConfigPriceConstLayout)
    public LinearLayout mDeviceConfigPriceConstLayout;
    @BindView(R2.id.mesMeterCorrectionLayout)
    public LinearLayout mMeterCorrectionLayout;
    @BindView(R2.id.mesCorrectionValueLayout)
    public LinearLayout mCorrectionValueLayout;

    @BindView(R2.id.mesMeterCorrectionSwitchLayout)
    public LinearLayout mMeterCorrectionSwitchLayout;
    @BindView(R2.id.mesCorrectionSwitchLayout)
    public LinearLayout mCorrectionSwitchLayout;


    @BindView(R2.id.mesConsumptionSwitch)
    public SwitchCompat mConsumptionSwitch;
    @BindView(R2.id.mesMeterSolarSwitch)
    public SwitchCompat mSolarMeterSwitch;

    @BindView(R2.id.mesMeterConsumptionLayout)
    public LinearLayout mMeterConsumptionLayout;
    @BindView(R2.id.mesMeterSolarSwitchLayout)
    public LinearLayout mMeterSolarSwitchLayout;

    /**
     * Raw prices and constants in hundredths, with -1 meaning no value yet. They live outside
     * configuration so that switching a feature off (which writes 0) and on again can put the
     * previous value back.
     */
    public Integer priceKwh	= -1;
    public Integer solarConst	= -1;


    /**
     * Meter reading correction in hundredths. -1 means no configuration has been applied yet, and
     * onSaveButtonClick skips its check in that case. onConfigurationLoaded sets it to 0 when the
     * configuration carries no value.
     */
    public Integer meterCorrection  = -1;
    /**
     * True when the sensor's channel number is above 1. It decides whether the solar-correction
     * section is shown and which subtitle text is used.
     */
    public Boolean isSecondChannel 	= false;

    /**
     * The device travels as a Serializable argument under deviceArgKey, so onCreate can read it
     * back.
     */
    public static DeviceConfigMEM21Fragment newInstance(Device device) {
        DeviceConfigMEM21Fragment fragment = new DeviceConfigMEM21Fragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        // device and isSecondChannel are assigned before super.onCreate, so both are already set
        // while the superclass's onCreate runs. The argument must be a Sensor, or the cast throws
        // ClassCastException.
        if (getArguments() != null){
            device = (Sensor) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
            isSecondChannel =  ((Sensor)device).getChannel() > 1;
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.f_device_config_mes_layout, null,false);
        // Binding must come before setUpListeners, because that method dereferences every bound
        // view.
        ButterKnife.bind(this, view);
        setUpListeners(view);
        // Disables mMainLayout until onConfigurationLoaded calls showProgress(false), so nothing
        // can be edited before a configuration exists.
        showProgress(true);
        // DeviceConfigActivity hands over the fetched configuration; only without one does onCreate load it.
        if (initialConfiguration != null) {
            onConfigurationLoaded(initialConfiguration);
        }
        return view;
    }

    @SuppressLint("DefaultLocale")
    public void setUpListeners(View view) {


        // device must also be an EnergyMeter, or the cast on the next line throws
        // ClassCastException.
        mTitle.setText(device.getName());
        ((EnergyMeter)device).getTotalEnergy();


        mSave.setOnClickListener(view1 -> onSaveButtonClick(view1));
        mResetText.setOnClickListener(view1 -> onResetClick(view1));
        mResetChartsText.setOnClickListener(view1 -> onResetChartsClick(view1));

        mPriceValue.setOnClickListener(view1 -> onPriceValueClick(view1));
        mPriceImage.setOnClickListener(view1 -> onPriceImageClick(view1));

        mPriceConstValue.setOnClickListener(view1 -> onPriceConstValueClick(view1));
        mPriceConstImage.setOnClickListener(view1 -> onPriceConstImageClick(view1));


        mMeterCorrectionValue.setOnClickListener(view1 -> onMeterCorrectionValueClick(view1));
        mMeterCorrectionImage.setOnClickListener(view1 -> onMeterCorrectionImageClick(view1));

        mCorrectionValue.setOnClickListener(view1 -> onCorrectionValueClick(view1));
        mConstCorrectionImage.setOnClickListener(view1 -> onConstCorrectionImageClick(view1));

        mCurrencyImage.setOnClickListener(view1 -> onCurrencyImageClick(view1));
        mCurrencyValue.setOnClickListener(view1 -> onCurrencyValueClick(view1));

        // These two use checked-change listeners, so they also fire when onConfigurationLoaded
        // calls setChecked and the state actually changes.
        mPriceSwitch.setOnCheckedChangeListener((buttonView,isChecked) -> onPriceSwitchChanged(buttonView,isChecked));
        mMeterCorrectionSwitch.setOnCheckedChangeListener((buttonView,isChecked) -> onMeterCorrectionSwitchChanged(buttonView,isChecked));

        // These three use click listeners, so they react only to taps and never to setChecked
        // calls in code.
        mConsumptionSwitch.setOnClickListener(view1 -> onConsumptionSwitchToggled(view1));
        mSolarMeterSwitch.setOnClickListener(view1 -> onSolarMeterSwitchToggled(view1));
        mSolarCorrectionSwitch.setOnClickListener(view1 -> onSolarCorrectionSwitchToggled(view1));


    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onValueChanged(ConfigValueEvent cve) {

        // The raw value is in hundredths. For example, 1234 becomes 12.34 and is shown as "12.34".
        BigDecimal data = new BigDecimal(cve.getValue()).movePointLeft(2);

        // Type 1 updates only the price constant and keeps no cached field. Types 2 and 3 also
        // refresh meterCorrection and solarConst. Any other type is treated as the price per kWh.
        if (cve.getType() == 1) {
            mPriceConstValue.setText(String.format("%.2f", data));
            configuration.setPrice_const(cve.getValue());
        } else if (cve.getType() == 2) {
            mMeterCorrectionValue.setText(String.format("%.2f", data));
            configuration.setActual_kwh(cve.getValue());
            meterCorrection = cve.getValue();
        } else if (cve.getType() == 3) {
            mCorrectionValue.setText(String.format("%.2f", data));
            configuration.setSolar_const(cve.getValue());
            solarConst = cve.getValue();
        } else {
            mPriceValue.setText(String.format("%.2f", data));
            configuration.setPrice_kwh(cve.getValue());
            priceKwh = cve.getValue();
        }
    }

    @Override
    public void onChannelEvent(ChannelEvent channelState) {

    }

    @Override
    public void onOptionSelected(int price, int actualKwh) {

    }

    @Override
    public void onCurrencySelected(int price, int actualKwh) {
        // The selection arrives one-based and is stored zero-based. For example, 1 is stored as
        // currency index 0, the same index onConfigurationLoaded later passes to getCurrencyName.
        mCurrencyValue.setText(getCurrencyName(price-1));
        configuration.setPrice_currency(price-1);
    }

    @Override
    public void onValueSelected(int price) {

    }

    @Override
    public void onItemSelected(int price, int actualKwh) {

    }

    private void onResetClick(View view) {
        showResetCounterDialog(true,false);
    }

    private void onConstCorrectionImageClick(View view) {
        // Passes 3.0, the number of the solar-constant branch in onValueChanged, with the current
        // solarConst.
        showConfigAddValuePriceDialog(3.0,solarConst, false);
    }

    private void onCurrencyImageClick(View view) {
        showCurrencyDialog(true);
    }

    private void onCurrencyValueClick(View view) {
        showCurrencyDialog(true);
    }

    private void onPriceSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){

            // Throughout the file, a red track tint marks a switch that is on and grey_light marks
            // one that is off.
            mPriceSwitch.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

            mDeviceConfigPriceLayout.setVisibility(View.VISIBLE);
            mDeviceConfigCurrencyLayout.setVisibility(View.VISIBLE);
            mDeviceConfigPriceConstLayout.setVisibility(View.VISIBLE);

            // Restores the cached price, so re-enabling the switch brings back the earlier value
            // instead of 0.
            configuration.setPrice_kwh(priceKwh);

        }else{
            mDeviceConfigPriceConstLayout.setVisibility(View.GONE);
            mDeviceConfigPriceLayout.setVisibility(View.GONE);
            mDeviceConfigCurrencyLayout.setVisibility(View.GONE);

            // Writing 0 is how a disabled price is stored, and onConfigurationLoaded reads 0 back
            // as switched off.
            configuration.setPrice_kwh(0);
            mPriceSwitch.getTrackDrawable().setColorFilter(requireContext().getColor(R.color.grey_light), PorterDuff.Mode.MULTIPLY);
        }
    }

    private void onMeterCorrectionSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            mMeterCorrectionSwitch.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
            mMeterCorrectionLayout.setVisibility(View.VISIBLE);

            // Restores the cached correction. A stored 0 is read as switched off when the
            // configuration is loaded again.
            configuration.setActual_kwh(meterCorrection);

        }else{
            mMeterCorrectionLayout.setVisibility(View.GONE);
            configuration.setActual_kwh(0);
            mMeterCorrectionSwitch.getTrackDrawable().setColorFilter(requireContext().getColor(R.color.grey_light), PorterDuff.Mode.MULTIPLY);
        }

    }

    private void onConsumptionSwitchToggled(View view) {
        // At least one of the two channel switches stays on: turning one off forces the other on.
        if (!mConsumptionSwitch.isChecked()) {
            mSolarMeterSwitch.setChecked(true);
        }
        updateChannelState();
    }

    private void onSolarMeterSwitchToggled(View view) {
        // Mirror of onConsumptionSwitchToggled, so unchecking the solar switch forces consumption
        // back on.
        if (!mSolarMeterSwitch.isChecked()) {
            mConsumptionSwitch.setChecked(true);
        }
        updateChannelState();
    }

    private void onSolarCorrectionSwitchToggled(View view) {
        if (mSolarCorrectionSwitch.isChecked()) {
            mCorrectionValueLayout.setVisibility(View.VISIBLE);
            mSolarCorrectionSwitch.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

            configuration.setSolar_const(solarConst);
            // solarConst is 0 or less (the initial -1 included) until a value has been entered, so
            // the value dialog opens with 80, shown as 0.80.
            if (solarConst<=0) {
                showConfigAddValuePriceDialog(3.0,80, false);
            }
        } else {
            mCorrectionValueLayout.setVisibility(View.GONE);

            mSolarCorrectionSwitch.getTrackDrawable().setColorFilter(requireContext().getColor(R.color.grey_light), PorterDuff.Mode.MULTIPLY);
            // 0 marks solar correction as off. On load, both 0 and 1 are read as off.
            configuration.setSolar_const(0);
        }
    }

    public final void updateChannelState() {
        int channelState;
        // Maps the pair to a code: consumption only gives 1, solar only gives 2, and both on gives
        // 3. Both off also falls into 3, though the toggle handlers never leave both off.
        if (mConsumptionSwitch.isChecked() && !mSolarMeterSwitch.isChecked()) {
            channelState = 1;
        } else if (!mConsumptionSwitch.isChecked() && mSolarMeterSwitch.isChecked()) {
            channelState = 2;
        } else {
            channelState = 3;
        }
        configuration.setChannel_state(channelState);
        updateSwitchColors();
    }

    public final void updateSwitchColors() {
        // Called after changing switch states in code, because setChecked does not run the click
        // handlers that would otherwise tint the tracks.
        if (mConsumptionSwitch.isChecked()) {
            mConsumptionSwitch.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        } else {
            mConsumptionSwitch.getTrackDrawable().setColorFilter(requireContext().getColor(R.color.grey_light), PorterDuff.Mode.MULTIPLY);
        }

        if (mSolarMeterSwitch.isChecked()) {
            mSolarMeterSwitch.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        } else {
            mSolarMeterSwitch.getTrackDrawable().setColorFilter(requireContext().getColor(R.color.grey_light), PorterDuff.Mode.MULTIPLY);
        }
    }

    private void onResetChartsClick(View view) {
        showResetCounterDialog(false,true);
    }

    private void onPriceValueClick(View view) {
        // The price per kWh has its own dialog, which receives the cached raw value.
        showConfigAddPriceDialog(priceKwh, false);
    }

    private void onPriceImageClick(View view) {
        showConfigAddPriceDialog(priceKwh, false);
    }

    private void onPriceConstValueClick(View view) {
        // The price-constant dialog always opens with the fixed value 50, not the current
        // constant.
        showConfigAddValuePriceDialog(1.0,50, false);
    }

    private void onPriceConstImageClick(View view) {

        showConfigAddValuePriceDialog(1.0,50, false);
    }

    private void onMeterCorrectionValueClick(View view) {
        // Passes 2.0, the number of the meter-correction branch in onValueChanged.
        showConfigAddValuePriceDialog(2.0,meterCorrection, false);
    }

    private void onMeterCorrectionImageClick(View view) {
         showConfigAddValuePriceDialog(2.0,meterCorrection, false);
    }

    private void onCorrectionValueClick(View view) {

        showConfigAddValuePriceDialog(3.0,solarConst, false);
    }

    private void onSaveButtonClick(View view) {

        // Checks run in order and stop at the first failure. With the price switch on, the price
        // must lie from 1 to 65534. For example, 65535 or 0 shows a help message instead of
        // saving.
        if ((priceKwh <=0 || priceKwh >= 65535) && mPriceSwitch.isChecked() ){
            showHelp(getString(R.string.scene_info_dialog_number_input_price_large));
        } else {

            if (solarConst <=0 && mSolarCorrectionSwitch.isChecked() ){
                showHelp(getString(R.string.device_config_scanner_dialog_device_title_err));
            }else {

                // A correction of -1 means nothing was loaded, so its check is skipped and saving
                // goes ahead.
                if (meterCorrection != -1) {
                    if (meterCorrection <=0 && mMeterCorrectionSwitch.isChecked()) {
                        showHelp(getString(R.string.command_info));
                    } else {
                        onSaveClicked();
                    }
                } else {
                    onSaveClicked();
                }
           }
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onConfigurationLoaded(FullDeviceConfiguration configuration) {
		// This must come first: restoreChannelSwitches and the switch listeners fired below read
		// and write configuration.
		this.configuration = configuration;
        float data;

        // PRICE KW
        // ////////////////////////////////////////////////////////////////////
        if (configuration.getPrice_kwh() != null) {

            // priceKwh is set before the price switch is toggled below, because
            // onPriceSwitchChanged writes priceKwh back into configuration.
            priceKwh = configuration.getPrice_kwh();
            // For example, 2550 becomes 25.5 and is displayed as "25.50".
            data = (float) configuration.getPrice_kwh() / 100;
            mPriceValue.setText(String.format("%.2f", data));
        } else {
            priceKwh = -1;
        }

        // Runs after configuration is assigned. It only calls setChecked, which fires no click
        // listener, so channel_state is left as loaded.
        restoreChannelSwitches();


		// SOLAR CORRECTION LAYOUT
		// ////////////////////////////////////////////////////////////////////
        if (configuration.getSolar_const() != null && isSecondChannel) {

            // The constant is cached even when it is 0 or 1, which count as off. Re-enabling the
            // switch then restores that value and opens the dialog, because it is not above 0.
            solarConst = configuration.getSolar_const();

            if (configuration.getSolar_const() == 0 || configuration.getSolar_const() == 1) {
                // mSolarCorrectionSwitch has only a click listener, so setChecked here triggers
                // nothing, and the tint and visibility are set by hand.
                mSolarCorrectionSwitch.setChecked(false);
                mSolarCorrectionSwitch.getTrackDrawable().setColorFilter(requireContext().getColor(R.color.grey_light), PorterDuff.Mode.MULTIPLY);
                mCorrectionValueLayout.setVisibility(View.GONE);
            } else {
                mSolarCorrectionSwitch.setChecked(true);
                mSolarCorrectionSwitch.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
                mCorrectionValueLayout.setVisibility(View.VISIBLE);
                data = (float) configuration.getSolar_const() / 100;
                mCorrectionValue.setText(String.format("%.2f", data));
            }

        } else {
            // Without a solar constant, or on the first channel, both the switch row and the value
            // row are hidden.
            mCorrectionSwitchLayout.setVisibility(View.GONE);
            mCorrectionValueLayout.setVisibility(View.GONE);
        }



		// TITLE 	LAYOUT
		// ////////////////////////////////////////////////////////////////////
		if (configuration.getChannel_state() != -1) {
			// The subtitle appears only when a channel state is known. Its text then depends on
			// whether this is the second channel.
			mTitle2Text.setVisibility(View.VISIBLE);
            if (isSecondChannel) {
                mTitle2Text.setText(getString(R.string.device_config_mes_solar));
            } else {
                mTitle2Text.setText(getString(R.string.device_config_mes_channel));
            }
			mTitle2Text.setTextColor(requireContext().getColor(R.color.grey_light));
		} else {
			mTitle2Text.setVisibility(View.GONE);
		}

		// PRICE 	LAYOUT
		// ////////////////////////////////////////////////////////////////////
        if (configuration.getPrice_kwh() == null || configuration.getPrice_kwh() == 0) {
            // A missing price or a price of 0 both count as price disabled, and the three
            // price-related rows are hidden.
            mDeviceConfigPriceLayout.setVisibility(View.GONE);
            mDeviceConfigPriceConstLayout.setVisibility(View.GONE);
            mDeviceConfigCurrencyLayout.setVisibility(View.GONE);

            // setChecked fires onPriceSwitchChanged only if the state changes. That handler writes
            // 0 or priceKwh back to configuration and shows or hides the price rows.
            mPriceSwitch.setChecked(false);
            mPriceSwitch.getTrackDrawable().setColorFilter(requireContext().getColor(R.color.grey_light), PorterDuff.Mode.MULTIPLY);
        } else {
            mPriceSwitch.setChecked(true);
            mPriceSwitch.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

        }


		// PRICE CONST
		// ////////////////////////////////////////////////////////////////////
		if (configuration.getPrice_const() != null && configuration.getPrice_currency() !=null) {
			// The constant and the currency are shown only when both are present. Otherwise, the
			// views keep whatever they showed before.
			data = (float) configuration.getPrice_const() / 100;
			mPriceConstValue.setText(String.format("%.2f", data));

            mCurrencyValue.setText(getCurrencyName(configuration.getPrice_currency()));
		}



		// METER CORRECTION
		// ////////////////////////////////////////////////////////////////////
        if (configuration.getActual_kwh() != null) {

            // meterCorrection is set before setChecked below, because
            // onMeterCorrectionSwitchChanged writes it into configuration when the switch turns
            // on.
            meterCorrection = configuration.getActual_kwh();

            BigDecimal bdata;
			// BigDecimal shifts the decimal point exactly. For example, 12345 becomes 123.45.
			bdata = new BigDecimal(configuration.getActual_kwh()).movePointLeft(2);

            if (configuration.getActual_kwh() == 0) {
                mMeterCorrectionLayout.setVisibility(View.GONE);
                mMeterCorrectionSwitch.setChecked(false);
                mMeterCorrectionSwitch.getTrackDrawable().setColorFilter(requireContext().getColor(R.color.grey_light), PorterDuff.Mode.MULTIPLY);
            } else {
                mMeterCorrectionSwitch.setChecked(true);
                mMeterCorrectionSwitch.getTrackDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
            }

            mMeterCorrectionValue.setText(String.format("%.2f", bdata));

        } else {
            // With no correction value, both rows are hidden and meterCorrection becomes 0 instead
            // of staying at -1.
            mMeterCorrectionSwitchLayout.setVisibility(View.GONE);
            mMeterCorrectionLayout.setVisibility(View.GONE);
            meterCorrection = 0;
        }

        // Re-enables the main layout once every section has been filled in.
        showProgress(false);

    }

    /**
     * Reads configuration, so it can only run after a configuration has been assigned.
     */
    public final void restoreChannelSwitches() {
        // For example, a channel_state of 2 turns consumption off and the solar meter on. Any
        // value other than 1, 2 or 3 (except -1) turns both off.
        if (configuration.getChannel_state() != -1) {
            // Default values for consumption and solar meter switches based on channel state
            switch (configuration.getChannel_state()) {
                case 1: // Channel: Consumption - ON, Solar Meter - OFF
                    mConsumptionSwitch.setChecked(true);
                    mSolarMeterSwitch.setChecked(false);
                    break;
                case 2: // Channel: Consumption - OFF, Solar Meter - ON
                    mConsumptionSwitch.setChecked(false);
                    mSolarMeterSwitch.setChecked(true);
                    break;
                case 3: // Channel: Consumption - ON, Solar Meter - ON
                    mConsumptionSwitch.setChecked(true);
                    mSolarMeterSwitch.setChecked(true);
                    break;
                default: // Default case in case of unexpected channel state
                    mConsumptionSwitch.setChecked(false);
                    mSolarMeterSwitch.setChecked(false);
                    break;
            }

            // Update the appearance of the toggles
            updateSwitchColors();

            // Restore switch visibility
            mMeterConsumptionLayout.setVisibility(View.VISIBLE);
            mMeterSolarSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            // Hide toggle layouts when channel_state is unavailable
            mMeterConsumptionLayout.setVisibility(View.GONE);
            mMeterSolarSwitchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(boolean showProgress) {
        mProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        // Every view inside mMainLayout is disabled while the progress bar is visible and enabled
        // again when it is hidden.
        setViewsEnabled(mMainLayout, !showProgress);

    }

    /**
     * ButterKnife.bind in onCreateView wires each of these handlers to both listed ids, so a label
     * and its info icon open the same help text.
     */
    @OnClick({R2.id.mesTextPriceTextView, R2.id.mesPriceSwitchInfo})
    public void onTextPriceClick() {
        showHelp(getString(R.string.device_config_protection_info));
    }

    @OnClick({R2.id.textPriceTextView, R2.id.mesPriceInfo})
    public void mPriceTextClick() {
        showHelp(getString(R.string.device_config_mes_price_info));
    }

    @OnClick({R2.id.textCurrencyTextView, R2.id.mesCurrencyInfo})
    public void onCurrencyPriceClick() {
        showHelp(getString(R.string.app_description));
    }

    @OnClick({R2.id.textPriceConstTextView, R2.id.mesPriceConstInfo})
    public void mPriceConstTextClick() {
        showHelp(getString(R.string.device_config_protection_close_dialog));
    }
    @OnClick({R2.id.mesMeterCorrectionInfo, R2.id.mesMeterCorrectionTextView})
    public void mMeterTextClick() {
        showHelp(getString(R.string.device_config_mes_meter_read_message));
    }
    @OnClick({R2.id.mesCorrectionInfo, R2.id.mesCorrectionTextView})
    public void mCorrectionClick() {
        showHelp(getString(R.string.string_correction));
    }

    @OnClick({R2.id.mesCorrectionSwitchInfo, R2.id.mesTextCorrectionSwitch})
    public void mCorrectionSwitchClick() {
        showHelp(getString(R.string.string_correction_switch));

    }

    @OnClick({R2.id.mesResetInfo, R2.id.mesTextResetTextView})
    public void mResetTextClick() {
        showHelp(getString(R.string.device_config_mes_reset_user));
    }

    @OnClick({R2.id.mesResetChartsInfo, R2.id.mesTextResetChartsTextView})
    public void mResetChartsTextClick() {
        showHelp(getString(R.string.device_config_mes_reset_user_charts));
    }

    @OnClick({R2.id.mesConsumptionInfo, R2.id.mesTextConsumptionSwitch})
    public void mConsumptionSwitchClick() {
        showHelp(getString(R.string.device_config_mes_channel_consumption));
    }

    @OnClick({R2.id.mesMeterSolarSwitchInfo, R2.id.mesTextMeterSolarSwitch})
    public void mSolarSwitchClick() {
        showHelp(getString(R.string.device_config_mes_channel_solar_meter));
    }

    @OnClick({R2.id.mesMeterCorrectionSwitchInfo, R2.id.mesTextMeterCorrectionSwitch})
    public void mMeterSwitchClick() {
        showHelp(getString(R.string.device_config_mes_meter_read_close_dialog));
    }

    /**
     * Implements CompoundButton.OnCheckedChangeListener by passing the new checked state to
     * configuration.setTimeSwitches.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checks configuration for null because it is not assigned until onConfigurationLoaded.
        if (configuration!=null) {
            configuration.setTimeSwitches(isChecked);
        }
    }
}
