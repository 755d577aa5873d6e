/*
 * Connects the RCM configuration fragment's annotated fields and click handlers to views in its
 * inflated layout, and removes those links in unbind. After the base binding runs, each required
 * view is looked up by ID and cast to its field type. Each clickable view gets a debouncing
 * listener that calls the matching fragment method and is remembered in this class. Several
 * handlers can be reached from two views: the hysteresis picker, calibration editing, calibration
 * help, interval help, hysteresis help and the sensor-specific hysteresis help. The switch, save
 * button and interval text get their listeners in the fragment's initViews instead, so this class
 * neither tracks nor clears them.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigRCMFragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * The bound fragment; it is null after unbind, which makes a second unbind throw.
   */
  public DeviceConfigRCMFragment target;

  /**
   * Each view in these fields holds a listener attached in the constructor and is kept only so
   * unbind can detach it.
   */
  public View hysteresisView;

  public View hysteresisTextView;

  public View calibrationView;

  public View hysteresisValueClickView;

  public View calibrationValueView;

  public View calibrationHelpView;

  public View calibrationLabelView;

  public View hysteresisLabelView;

  public View tempIntervalClickView;

  public View tempIntervalLabelView;

  public View hysteresisHelpView;

  public View hysteresisConfigLabelView;

  public DeviceConfigRCMFragment_ViewBinding(final DeviceConfigRCMFragment target, View source) {
    // The base binding runs first, so shared fields are filled before the RCM-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // A missing ID or a wrong view type throws IllegalStateException naming the quoted field, so a
    // layout without any of these views fails as soon as the binding is created.
    target.config = Utils.findRequiredViewAsType(source, R.id.device_config_root, "field 'config'", LinearLayout.class);
    target.pressureDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.temp_description_layout, "field 'pressureDescriptionLayout'", LinearLayout.class);
    target.hysteresisSwitchLayout = Utils.findRequiredViewAsType(source, R.id.hysteresis_switch_layout, "field 'hysteresisSwitchLayout'", LinearLayout.class);
    target.hysteresisLayout = Utils.findRequiredViewAsType(source, R.id.config_rcm_hysteresis_layout, "field 'hysteresisLayout'", LinearLayout.class);
    target.pressureDescriptionText = Utils.findRequiredViewAsType(source, R.id.temp_description_text_view, "field 'pressureDescriptionText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    // Looked up once and cast for the field, and then the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.device_config_rcm_hysteresis_text, "field 'mHysteresis' and method 'onAlarmMinTempValueTextClicked'");
    target.mHysteresis = Utils.castView(view, R.id.device_config_rcm_hysteresis_text, "field 'mHysteresis'", TextView.class);
    hysteresisView = view;
    // The debouncing listener drops a click that arrives before the main thread resets its shared
    // flag, so a quick double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmMinTempValueTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_hysteresis, "field 'mHysteresisText' and method 'onHysteresisClick'");
    target.mHysteresisText = Utils.castView(view, R.id.label_hysteresis, "field 'mHysteresisText'", TextView.class);
    hysteresisTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHysteresisClick();
      }
    });
    // mTempInterval is bound as a field only. Its click listener comes from initViews and opens
    // the interval picker, whereas the interval row and label below open help.
    target.mTempInterval = Utils.findRequiredViewAsType(source, R.id.config_time_interval_label, "field 'mTempInterval'", TextView.class);
    target.mSwitchHysteresis = Utils.findRequiredViewAsType(source, R.id.switch_hysteresis_rcm, "field 'mSwitchHysteresis'", SwitchCompat.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.device_config_save_btn, "field 'mSave'", Button.class);
    target.mCalibrationLayout = Utils.findRequiredViewAsType(source, R.id.config_calibration_layout, "field 'mCalibrationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.config_rcm_temp_calibration_value, "field 'mCalibration' and method 'onCalibrationTextClicked'");
    target.mCalibration = Utils.castView(view, R.id.config_rcm_temp_calibration_value, "field 'mCalibration'", TextView.class);
    calibrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalibrationTextClicked();
      }
    });
    // A second view that opens the hysteresis picker; the fragment has no field for it, so it
    // serves only as a click target.
    view = Utils.findRequiredView(source, R.id.config_rcm_device_aor, "method 'onAlarmMinTempValueTextClicked'");
    hysteresisValueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmMinTempValueTextClicked();
      }
    });
    // This ID and config_rcm_temp_calibration_value above both open the calibration range dialog,
    // matching the fragment's @OnClick list.
    view = Utils.findRequiredView(source, R.id.config_temp_calibration_value, "method 'onCalibrationTextClicked'");
    calibrationValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalibrationTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_rcm_temp_calibration, "method 'onCalibrationHelpClicked'");
    calibrationHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalibrationHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_temp_calibration_label, "method 'onCalibrationHelpClicked'");
    calibrationLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalibrationHelpClicked();
      }
    });
    // Together with label_hysteresis, this label opens the sensor-specific hysteresis help.
    view = Utils.findRequiredView(source, R.id.device_config_rcm_hysteresis_text_label, "method 'onHysteresisClick'");
    hysteresisLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHysteresisClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_time_interval_click_layout, "method 'onConfigTempIntervalClick'");
    tempIntervalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigTempIntervalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_config_time_interval, "method 'onConfigTempIntervalClick'");
    tempIntervalLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigTempIntervalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_hysteresis_help, "method 'onConfigHysteresisClick'");
    hysteresisHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigHysteresisClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.config_hysteresis_label, "method 'onConfigHysteresisClick'");
    hysteresisConfigLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigHysteresisClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigRCMFragment target = this.target;
    // The first unbind clears target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the fragment survive view destruction without keeping the old
    // hierarchy.
    target.config = null;
    target.pressureDescriptionLayout = null;
    target.hysteresisSwitchLayout = null;
    target.hysteresisLayout = null;
    target.pressureDescriptionText = null;
    target.mTitle = null;
    target.mHysteresis = null;
    target.mHysteresisText = null;
    target.mTempInterval = null;
    target.mSwitchHysteresis = null;
    target.mSave = null;
    target.mCalibrationLayout = null;
    target.mCalibration = null;

    // Removing each listener breaks the anonymous class's reference to the fragment; the
    // constructor set all twelve of these views.
    hysteresisView.setOnClickListener(null);
    hysteresisView = null;
    hysteresisTextView.setOnClickListener(null);
    hysteresisTextView = null;
    calibrationView.setOnClickListener(null);
    calibrationView = null;
    hysteresisValueClickView.setOnClickListener(null);
    hysteresisValueClickView = null;
    calibrationValueView.setOnClickListener(null);
    calibrationValueView = null;
    calibrationHelpView.setOnClickListener(null);
    calibrationHelpView = null;
    calibrationLabelView.setOnClickListener(null);
    calibrationLabelView = null;
    hysteresisLabelView.setOnClickListener(null);
    hysteresisLabelView = null;
    tempIntervalClickView.setOnClickListener(null);
    tempIntervalClickView = null;
    tempIntervalLabelView.setOnClickListener(null);
    tempIntervalLabelView = null;
    hysteresisHelpView.setOnClickListener(null);
    hysteresisHelpView = null;
    hysteresisConfigLabelView.setOnClickListener(null);
    hysteresisConfigLabelView = null;

    // Base fields are cleared last, after this subclass has released its own.
    super.unbind();
  }
}
