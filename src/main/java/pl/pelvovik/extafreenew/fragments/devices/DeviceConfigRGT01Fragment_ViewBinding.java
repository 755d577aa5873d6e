/*
 * Connects a DeviceConfigRGT01Fragment to the views of its inflated layout. The constructor looks
 * up each view by resource id, stores it in a field of the fragment, and attaches click listeners
 * that forward to handler methods on the fragment. The parent binding runs first, and then this
 * class binds its own views. Views that carry a listener are also kept in fields of this class so
 * that unbind can detach them later. unbind undoes the work in reverse, clearing this class's
 * references before delegating to the parent. If the layout lacks any id used here, or has it with
 * another type, construction fails.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

/**
 * One instance serves one fragment and view pair and cannot be reused after unbind: target stays
 * null afterwards, and a second unbind throws.
 */
public class DeviceConfigRGT01Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  /**
   * This field is non-null from construction until unbind, which uses null here to mean the
   * bindings were already cleared.
   */
  public DeviceConfigRGT01Fragment target;

  /**
   * Each View field in this class holds a view whose click listener the constructor installed, so
   * unbind can remove it; only some of these views are also given to the fragment as typed fields.
   */
  public View viewSyncValue;

  public View viewMeasurementsValue;

  public View viewAlarmMinValue;

  public View viewAlarmMaxValue;

  public View viewHysteresisMinValue;

  public View viewHysteresisMaxValue;

  public View viewDataAndTimeValue;

  /**
   * The Clickable fields hold wrapper areas around a label or value; they are bound only to a
   * handler method and never become fragment fields.
   */
  public View viewGlobalTempClickable;

  public View viewMeasurementsClickable;

  public View viewSyncTimeClickable;

  public View viewAlarmMinTitleClickable;

  public View viewAlarmMaxTitleClickable;

  public View viewHysteresisMinTitleClickable;

  public View viewHysteresisMaxTitleClickable;

  /**
   * The four Title fields are distinct from the TitleClickable fields: they use different ids and
   * forward to different handlers, for example onAlarmMinTempTextClicked rather than
   * onAlarmMinTempValueTextClicked.
   */
  public View viewAlarmMinTitle;

  public View viewAlarmMaxTitle;

  public View viewHysteresisMinTitle;

  public View viewHysteresisMaxTitle;

  public View viewGlobalTempValue;

  public View viewSyncTimeValue;

  public View viewMeasurementTimeValue;

  public View viewDateAndTimeValue;

  public View viewDateAndTimeClickable;

  public DeviceConfigRGT01Fragment_ViewBinding(DeviceConfigRGT01Fragment target, View source) {
    // super runs first so the parent binds its own views before this class adds the RGT01-specific
    // ones.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type, and the quoted string names the field in that message. A layout
    // change that drops or retypes an id therefore fails here at bind time instead of later with a
    // NullPointerException.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSpecification = Utils.findRequiredViewAsType(source, R.id.specificationLayout, "field 'mSpecification'", LinearLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mGlobalTempLayout = Utils.findRequiredViewAsType(source, R.id.global_temp_layout, "field 'mGlobalTempLayout'", LinearLayout.class);
    target.mSyncTimeLayout = Utils.findRequiredViewAsType(source, R.id.sync_time_layout, "field 'mSyncTimeLayout'", LinearLayout.class);
    target.mMeasurementsTimeLayout = Utils.findRequiredViewAsType(source, R.id.measurements_time_layout, "field 'mMeasurementsTimeLayout'", LinearLayout.class);
    target.mDateTimeLayout = Utils.findRequiredViewAsType(source, R.id.date_and_time_layout, "field 'mDateTimeLayout'", LinearLayout.class);
    // view is reused for each id that needs both a field and a listener: it is found once without
    // a type, cast for the fragment field, saved in a field of this class, and then given its
    // listener.
    View view;
    // The description names both the field and the handler, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.sync_value, "field 'mSyncValue' and method 'onTimeSynchroClick'");
    target.mSyncValue = Utils.castView(view, R.id.sync_value, "field 'mSyncValue'", TextView.class);
    viewSyncValue = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a double tap runs the handler once. Its enabled flag is shared by every such
    // listener, so a fast tap on a second bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSynchroClick();
      }
    });
    // mLastSyncValue and mLastSyncLayout get no listener, so unbind only nulls them and this class
    // keeps no View field for them.
    target.mLastSyncValue = Utils.findRequiredViewAsType(source, R.id.last_sync_value, "field 'mLastSyncValue'", TextView.class);
    target.mLastSyncLayout = Utils.findRequiredViewAsType(source, R.id.last_sync_layout, "field 'mLastSyncLayout'", LinearLayout.class);
    // onTimeReadingClick is bound twice, here on the value text and again on
    // measurements_value_clickable below, so tapping either view runs the same handler.
    view = Utils.findRequiredView(source, R.id.measurements_value, "field 'mMeasurementsValue' and method 'onTimeReadingClick'");
    target.mMeasurementsValue = Utils.castView(view, R.id.measurements_value, "field 'mMeasurementsValue'", TextView.class);
    viewMeasurementsValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeReadingClick();
      }
    });
    // The save button, the editable temperature field and the lock switch get no listener in this
    // binding, only a fragment field.
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    target.mGlobalTemperaturesValue = Utils.findRequiredViewAsType(source, R.id.global_temperatures_value, "field 'mGlobalTemperaturesValue'", EditText.class);
    target.mButtonsLockSwitch = Utils.findRequiredViewAsType(source, R.id.buttons_lock_switch, "field 'mButtonsLockSwitch'", Switch.class);
    // The alarm and hysteresis min/max values follow the same find, cast, store and listen
    // sequence. Each of their handlers is bound a second time to the matching title_clickable id
    // further down.
    view = Utils.findRequiredView(source, R.id.alarm_temperatures_min_value_text, "field 'mAlarmTemperaturesMinValue' and method 'onAlarmMinTempValueTextClicked'");
    target.mAlarmTemperaturesMinValue = Utils.castView(view, R.id.alarm_temperatures_min_value_text, "field 'mAlarmTemperaturesMinValue'", TextView.class);
    viewAlarmMinValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmMinTempValueTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_temperatures_max_value_text, "field 'mAlarmTemperaturesMaxValue' and method 'onAlarmMaxTempValueTextClicked'");
    target.mAlarmTemperaturesMaxValue = Utils.castView(view, R.id.alarm_temperatures_max_value_text, "field 'mAlarmTemperaturesMaxValue'", TextView.class);
    viewAlarmMaxValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmMaxTempValueTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hysteresis_temperatures_min_value_text, "field 'mHysteresisTemperaturesMinValue' and method 'onHysteresisMinValueTempTextClicked'");
    target.mHysteresisTemperaturesMinValue = Utils.castView(view, R.id.hysteresis_temperatures_min_value_text, "field 'mHysteresisTemperaturesMinValue'", TextView.class);
    viewHysteresisMinValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHysteresisMinValueTempTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hysteresis_temperatures_max_value_text, "field 'mHysteresisTemperaturesMaxValue' and method 'onHysteresisMaxValueTempTextClicked'");
    target.mHysteresisTemperaturesMaxValue = Utils.castView(view, R.id.hysteresis_temperatures_max_value_text, "field 'mHysteresisTemperaturesMaxValue'", TextView.class);
    viewHysteresisMaxValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHysteresisMaxValueTempTextClicked();
      }
    });
    // data_and_time_value_text and date_and_time_layout_clickable both call
    // onDateAndTimeTempClick, while the similarly named date_and_time_value id calls
    // onDateTimeTextClicked instead.
    view = Utils.findRequiredView(source, R.id.data_and_time_value_text, "field 'mDataAndTimeValue' and method 'onDateAndTimeTempClick'");
    target.mDataAndTimeValue = Utils.castView(view, R.id.data_and_time_value_text, "field 'mDataAndTimeValue'", TextView.class);
    viewDataAndTimeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateAndTimeTempClick();
      }
    });
    // mClosingValveLevel is display-only and gets no listener.
    target.mClosingValveLevel = Utils.findRequiredViewAsType(source, R.id.closing_valve_level_txt, "field 'mClosingValveLevel'", TextView.class);
    // From here on each id is bound only to a handler, so findRequiredView is used without a cast
    // and the fragment gets no field; only this class keeps the view.
    view = Utils.findRequiredView(source, R.id.global_temp_layout_clickable, "method 'onGlobalTempClick'");
    viewGlobalTempClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGlobalTempClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.measurements_value_clickable, "method 'onTimeReadingClick'");
    viewMeasurementsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeReadingClick();
      }
    });
    // This is the second binding for onTimeSynchroClick, alongside the sync_value text bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.sync_time_layout_clickable, "method 'onTimeSynchroClick'");
    viewSyncTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSynchroClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_temperatures_min_value_title_clickable, "method 'onAlarmMinTempValueTextClicked'");
    viewAlarmMinTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmMinTempValueTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_temperatures_max_value_title_clickable, "method 'onAlarmMaxTempValueTextClicked'");
    viewAlarmMaxTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmMaxTempValueTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hysteresis_temperatures_min_value_title_clickable, "method 'onHysteresisMinValueTempTextClicked'");
    viewHysteresisMinTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHysteresisMinValueTempTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hysteresis_temperatures_max_value_title_clickable, "method 'onHysteresisMaxValueTempTextClicked'");
    viewHysteresisMaxTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHysteresisMaxValueTempTextClicked();
      }
    });
    // These title ids differ from the title_clickable ids above and route to the TempTextClicked
    // handlers rather than the ValueTempTextClicked ones.
    view = Utils.findRequiredView(source, R.id.alarm_temperatures_min_value_title, "method 'onAlarmMinTempTextClicked'");
    viewAlarmMinTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmMinTempTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_temperatures_max_value_title, "method 'onAlarmMaxTempTextClicked'");
    viewAlarmMaxTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlarmMaxTempTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hysteresis_temperatures_min_value_title, "method 'onHysteresisMinTempTextClicked'");
    viewHysteresisMinTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHysteresisMinTempTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hysteresis_temperatures_max_value_title, "method 'onHysteresisMaxTempTextClicked'");
    viewHysteresisMaxTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHysteresisMaxTempTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.global_temp_value, "method 'onGlobalTempTextClicked'");
    viewGlobalTempValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGlobalTempTextClicked();
      }
    });
    // The quoted string only feeds the error message; the call inside doClick is what has to match
    // the fragment's method name exactly as it is spelled.
    view = Utils.findRequiredView(source, R.id.sync_time_value, "method 'onSyncTimeextClicked'");
    viewSyncTimeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSyncTimeextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.measurement_time_value, "method 'onMeasurementsTimeTextClicked'");
    viewMeasurementTimeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMeasurementsTimeTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_and_time_value, "method 'onDateTimeTextClicked'");
    viewDateAndTimeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateTimeTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_and_time_layout_clickable, "method 'onDateAndTimeTempClick'");
    viewDateAndTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateAndTimeTempClick();
      }
    });
  }

  /**
   * unbind clears every reference this binding created, so the fragment, the views and their
   * listeners stop holding one another through it.
   */
  @Override
  public void unbind() {
    // Copying target to a local lets the method clear this.target first and still reach the
    // fragment's fields through the local.
    DeviceConfigRGT01Fragment target = this.target;
    // A second call stops here with IllegalStateException before anything else is touched,
    // including the parent's unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled; views bound solely to handlers never
    // became fragment fields.
    target.mProgressBar = null;
    target.mSpecification = null;
    target.mMainLayout = null;
    target.mGlobalTempLayout = null;
    target.mSyncTimeLayout = null;
    target.mMeasurementsTimeLayout = null;
    target.mDateTimeLayout = null;
    target.mSyncValue = null;
    target.mLastSyncValue = null;
    target.mLastSyncLayout = null;
    target.mMeasurementsValue = null;
    target.mSave = null;
    target.mGlobalTemperaturesValue = null;
    target.mButtonsLockSwitch = null;
    target.mAlarmTemperaturesMinValue = null;
    target.mAlarmTemperaturesMaxValue = null;
    target.mHysteresisTemperaturesMinValue = null;
    target.mHysteresisTemperaturesMaxValue = null;
    target.mDataAndTimeValue = null;
    target.mClosingValveLevel = null;

    // Each listener is removed before its field is cleared, because the field is this class's only
    // reference to that view. The anonymous listeners capture the fragment, so leaving them
    // attached would keep it reachable from the view hierarchy.
    viewSyncValue.setOnClickListener(null);
    viewSyncValue = null;
    viewMeasurementsValue.setOnClickListener(null);
    viewMeasurementsValue = null;
    viewAlarmMinValue.setOnClickListener(null);
    viewAlarmMinValue = null;
    viewAlarmMaxValue.setOnClickListener(null);
    viewAlarmMaxValue = null;
    viewHysteresisMinValue.setOnClickListener(null);
    viewHysteresisMinValue = null;
    viewHysteresisMaxValue.setOnClickListener(null);
    viewHysteresisMaxValue = null;
    viewDataAndTimeValue.setOnClickListener(null);
    viewDataAndTimeValue = null;
    viewGlobalTempClickable.setOnClickListener(null);
    viewGlobalTempClickable = null;
    viewMeasurementsClickable.setOnClickListener(null);
    viewMeasurementsClickable = null;
    viewSyncTimeClickable.setOnClickListener(null);
    viewSyncTimeClickable = null;
    viewAlarmMinTitleClickable.setOnClickListener(null);
    viewAlarmMinTitleClickable = null;
    viewAlarmMaxTitleClickable.setOnClickListener(null);
    viewAlarmMaxTitleClickable = null;
    viewHysteresisMinTitleClickable.setOnClickListener(null);
    viewHysteresisMinTitleClickable = null;
    viewHysteresisMaxTitleClickable.setOnClickListener(null);
    viewHysteresisMaxTitleClickable = null;
    viewAlarmMinTitle.setOnClickListener(null);
    viewAlarmMinTitle = null;
    viewAlarmMaxTitle.setOnClickListener(null);
    viewAlarmMaxTitle = null;
    viewHysteresisMinTitle.setOnClickListener(null);
    viewHysteresisMinTitle = null;
    viewHysteresisMaxTitle.setOnClickListener(null);
    viewHysteresisMaxTitle = null;
    viewGlobalTempValue.setOnClickListener(null);
    viewGlobalTempValue = null;
    viewSyncTimeValue.setOnClickListener(null);
    viewSyncTimeValue = null;
    viewMeasurementTimeValue.setOnClickListener(null);
    viewMeasurementTimeValue = null;
    viewDateAndTimeValue.setOnClickListener(null);
    viewDateAndTimeValue = null;
    viewDateAndTimeClickable.setOnClickListener(null);
    viewDateAndTimeClickable = null;

    // The parent unbind runs last, after this class has cleared its own bindings, mirroring the
    // constructor, where super ran first.
    super.unbind();
  }
}
