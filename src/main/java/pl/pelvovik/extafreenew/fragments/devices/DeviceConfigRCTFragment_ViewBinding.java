/*
 * Connects DeviceConfigRCTFragment's annotated view fields and help click handlers to an inflated
 * layout; ButterKnife.bind in the fragment finds this class by its name and constructs it. The
 * constructor lets the parent binding handle the base class first, then looks up each required
 * view by id and wires three help views to the fragment through debounced listeners. Those views
 * are kept in fields so that unbind can detach their listeners later. unbind clears every
 * reference before calling the parent, and it may run only once.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigRCTFragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
   public DeviceConfigRCTFragment target;
   public View hysteresisClickView;
   public View tempIntervalClickView;
   public View calibrationClickView;

   public DeviceConfigRCTFragment_ViewBinding(final DeviceConfigRCTFragment target, View source) {
      super(target, source);
      this.target = target;
      // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id
      // is missing from the layout or the view has a different type.
      target.mTitle = Utils.findRequiredViewAsType(source, R.id.device_config_title, "field 'mTitle'", TextView.class);
      target.mHysteresis = Utils.findRequiredViewAsType(source, R.id.device_config_temperature_hysteresis_value, "field 'mHysteresis'", EditText.class);
      target.mCalibration = Utils.findRequiredViewAsType(source, R.id.device_config_temperature_calibration_value, "field 'mCalibration'", EditText.class);
      target.mCalibrationLayout = Utils.findRequiredViewAsType(source, R.id.device_config_temperature_calibration, "field 'mCalibrationLayout'", LinearLayout.class);
      target.mTempInterval = Utils.findRequiredViewAsType(source, R.id.device_config_temp_interval, "field 'mTempInterval'", EditText.class);
      target.mSave = Utils.findRequiredViewAsType(source, R.id.device_config_save, "field 'mSave'", Button.class);
      View view;
      view = Utils.findRequiredView(source, R.id.device_config_hysteresis_not, "method 'onHysteresisClick'");
      hysteresisClickView = view;
      // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens only one help
      // dialog.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onHysteresisClick();
         }
      });
      view = Utils.findRequiredView(source, R.id.device_config_temp_interval_not, "method 'onConfigTempIntervalClick'");
      tempIntervalClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onConfigTempIntervalClick();
         }
      });
      view = Utils.findRequiredView(source, R.id.device_config_temperature_calibration_not, "method 'onConfigCalibrationClick'");
      calibrationClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onConfigCalibrationClick();
         }
      });
   }

   @Override
   public void unbind() {
      DeviceConfigRCTFragment target = this.target;
      // A null target means unbind has already run, so a second call fails at once instead of
      // working on cleared fields.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mTitle = null;
         target.mHysteresis = null;
         target.mCalibration = null;
         target.mCalibrationLayout = null;
         target.mTempInterval = null;
         target.mSave = null;
         hysteresisClickView.setOnClickListener(null);
         hysteresisClickView = null;
         tempIntervalClickView.setOnClickListener(null);
         tempIntervalClickView = null;
         calibrationClickView.setOnClickListener(null);
         calibrationClickView = null;
         // The parent's unbind runs last, after this class has released its own fields and
         // listeners.
         super.unbind();
      }
   }
}
