/*
 * Provides a configuration screen for a sensor with a temperature hysteresis, an optional
 * calibration offset and a measurement interval. onCreate reads the Device from the arguments that
 * newInstance stored. onCreateView binds the views, installs input filters and the save handler,
 * and then fills the fields through bindConfiguration if the base class already holds an
 * initialConfiguration. Hysteresis and calibration are kept in the shared configuration object in
 * thousandths and shown in the fields divided by 1000. On save, the typed text is parsed,
 * range-checked and written back before the base class onSaveClicked runs.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.sensor.Sensor;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

import unnamed.ConfigUpdateEvent;
import unnamed.DecimalInputFilter;
import unnamed.Measurement;
import unnamed.RangeInputFilter;
import unnamed.SignedDecimalInputFilter;
import unnamed.ToastHelper;

public class DeviceConfigRCTFragment extends DeviceConfigFragment {
   @BindView(R.id.device_config_temperature_calibration_value)
   EditText mCalibration;

   @BindView(R.id.device_config_temperature_calibration)
   LinearLayout mCalibrationLayout;

   @BindView(R.id.device_config_temperature_hysteresis_value)
   EditText mHysteresis;

   @BindView(R.id.device_config_temp_interval)
   EditText mTempInterval;

   @BindView(R.id.device_config_save)
   Button mSave;

   @BindView(R.id.device_config_title)
   TextView mTitle;

   /**
    * The device travels as a serializable fragment argument, so it is still there when Android
    * recreates the fragment; onCreate reads it back under the same key.
    */
   public static DeviceConfigRCTFragment newInstance(Device device) {
      DeviceConfigRCTFragment fragment = new DeviceConfigRCTFragment();
      Bundle args = new Bundle();
      args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * The callbacks below are part of the base fragment's contract but do nothing on this screen,
    * which reads its values straight from the text fields when save is pressed.
    */
   @Override
   public void onPairChanged(int value, int resID) {
   }

   @Override
   public void onModeChanged(int value) {
   }

   @Override
   public void setLoading(boolean loading) {

   }

   /**
    * Must run after ButterKnife.bind, because every view field used here is null until then.
    */
   public void setupViews(View v) {
      mTitle.setText(device.getName());

      // The filters limit what can be typed, but the save handler still parses the text itself and
      // catches NumberFormatException.
      mHysteresis.setFilters(new InputFilter[]{new DecimalInputFilter(5, 1)});
      mCalibration.setFilters(new InputFilter[]{new SignedDecimalInputFilter(2, 1)});
      mTempInterval.setFilters(new InputFilter[]{new RangeInputFilter(1, 36000)});

      mSave.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // configuration is still null if save is pressed before bindConfiguration has run, so
            // a new object is created to give the setters below a target.
            if(configuration == null) {
               configuration = new FullDeviceConfiguration();
            }

            try {
               // entered values are stored multiplied by 1000
               int hysVal = 0;
               // Empty text leaves hysteresis at 0, which the check below rejects. For example,
               // "0.5" gives 500 and "0.25" gives 250.
               if(!mHysteresis.getText().toString().equals("")) {
                  hysVal = (int)(Float.parseFloat(mHysteresis.getText().toString())*1000F);
               }

               int calVal = 0;
               // Calibration is read only when the loaded configuration already has a value, which
               // matches bindConfiguration hiding the row otherwise. In that case calVal stays 0
               // and passes the range check.
               if(configuration.getTemp_calibration() != null) {
                  if(!mCalibration.getText().toString().equals("")) {
                     calVal = (int)(Float.parseFloat(mCalibration.getText().toString())*1000F);
                  }
                  // The range -20000..20000 corresponds to entered values from -20.0 to 20.0. An
                  // out-of-range value is not stored here and is reported by the check below.
                  if((calVal >=-20000)&&(calVal <=20000)) {
                     configuration.setTemp_calibration(calVal);
                  }
               }

               // A hysteresis under 300, meaning an entry below 0.3, stops the save with a message
               // before anything else is written.
               if(hysVal < 300) {
                  showToast(2132017422);
                  return;
               } else if(calVal < -20000 || calVal > 20000) {
                  // the shared range message names a 5.0 limit, this device allows 20.0
                  ToastHelper.show(getString(2132017386).replaceAll("5.0", "20.0"));
                  return;
               }

               configuration.setTempHysteresis(hysVal);
               // Integer.valueOf throws NumberFormatException on empty or non-numeric interval
               // text. That lands in the catch below, which shows an error toast instead of
               // saving.
               configuration.setTempMeasurementInterval(Integer.valueOf(mTempInterval.getText().toString()));
               DeviceConfigRCTFragment.this.onSaveClicked();
            } catch (NumberFormatException e) {
               e.printStackTrace();
               DeviceConfigRCTFragment.this.showToast(2132017423);
            }
         }
      });
   }

   @Override
   public void setSaveEnabled(boolean enabled) {
   }

   @OnClick({R.id.device_config_hysteresis_not})
   public void onHysteresisClick() {
      showHelp(getString(2132017656));
   }

   @OnClick({R.id.device_config_temperature_calibration_not})
   public void onConfigCalibrationClick() {
      showHelpDialog(getString(2132017286), getString(2132017287).replaceAll("5.0", "20.0"));
   }

   @OnClick({R.id.device_config_temp_interval_not})
   public void onConfigTempIntervalClick() {
      showHelpDialog(getString(2132018089), getString(2132018090));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The device is assigned before super.onCreate, so it is already set when the base class's
      // onCreate runs.
      if(getArguments() != null) {
         device = (Sensor)getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
      }
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The order matters: the fields stay null until ButterKnife.bind, and bindConfiguration
      // writes into those views.
      View v = inflater.inflate(2131558607, (ViewGroup)null, false);
      ButterKnife.bind(this, v);
      setupViews(v);
      setLoading(true);
      if(initialConfiguration != null) {
         bindConfiguration(initialConfiguration);
      }
      return v;
   }

   @Override
   public void bindConfiguration(FullDeviceConfiguration conf) {
      this.configuration = conf;

      // getTempHysteresis() must be non-null here. Thousandths are shown as a decimal, so a stored
      // 500 becomes "0.5".
      Float temHys = configuration.getTempHysteresis().intValue() / 1000F;
      mHysteresis.setText(""+temHys);

      if(configuration.getTemp_calibration() != null) {
         Float temCal = configuration.getTemp_calibration().intValue() / 1000F;
         mCalibration.setText(""+temCal);
         mCalibrationLayout.setVisibility(View.VISIBLE);
      } else {
         mCalibrationLayout.setVisibility(View.GONE);
      }

      mTempInterval.setText(String.valueOf(configuration.getTempMeasurementInterval()));
      setLoading(false);
   }

   @Override
   public void onValueChanged(int value, int resID) {
   }

   @Override
   public void onUnitChanged(ConfigUpdateEvent event) {
   }

   @Override
   public void onRangeChanged(int minValue, int maxValue) {
   }

   @Override
   public void onCountReceived(Measurement measurement) {
   }
}
