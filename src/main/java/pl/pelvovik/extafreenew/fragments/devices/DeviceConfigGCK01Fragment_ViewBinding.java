/*
 * Connects DeviceConfigGCK01Fragment to its inflated layout. The constructor finds each required
 * view by id, assigns it to the fragment's fields and attaches click listeners that call the
 * fragment's handler methods. Views that get a listener are also kept in fields of this class, so
 * unbind can still reach them after the fragment's own fields are cleared. unbind reverses all of
 * this before passing control to the parent binding, and it can succeed only once per constructed
 * binding.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

/**
 * The parent binding is constructed first and unbound last, so its work wraps everything this
 * class does.
 */
public class DeviceConfigGCK01Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind uses a null value here to detect a second
     * call.
     */
    public DeviceConfigGCK01Fragment target;

    /**
     * Views that are both fragment fields and click targets. They are kept so that unbind can
     * remove their listeners.
     */
    public View viewHysteresisTemperaturesBaskingValue;
    public View viewHysteresisTemperaturesValue;
    public View viewAlarmTemperaturesValue;
    public View viewTemperaturesDayValue;
    public View viewTemperaturesNightValue;
    public View viewDataAndTimeValue;

    /**
     * Views that are only click targets and are never stored in the fragment.
     */
    public View viewGlobalTemp;
    public View viewBaskingGlobalTemp;
    public View viewSettings;
    public View viewTempDayValueButton;
    public View viewTempNightValueButton;
    public View viewAlarmTempValueButton;
    public View viewHysteresisMinValueButton;
    public View viewHysteresisMaxValueButton;
    public View viewDayTempText;
    public View viewNightTempText;
    public View viewAlarmTempText;
    public View viewHysteresisMinTempText;
    public View viewGlobalTempText;
    public View viewStateText;
    public View viewDateTimeText;
    public View viewDateAndTimeText;
    public View viewRosaTempText;
    public View viewBaskingText;
    public View viewSettingText;

    /**
     * source is the inflated root view. Every lookup below is required, so a missing id or a
     * widget of the wrong type throws during binding instead of leaving a null field.
     */
    public DeviceConfigGCK01Fragment_ViewBinding(final DeviceConfigGCK01Fragment target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each view that gets a listener, then copied into the matching field of this
        // class.
        View view;
        // findRequiredViewAsType looks up and casts in one step. The quoted text only names the
        // field in the exception message when the view is absent or of another type.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mSpecification = Utils.findRequiredViewAsType(source, R.id.specification_layout, "field 'mSpecification'", LinearLayout.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
        target.mGlobalTempLayout = Utils.findRequiredViewAsType(source, R.id.global_temp_layout, "field 'mGlobalTempLayout'", LinearLayout.class);
        target.mDateTimeLayout = Utils.findRequiredViewAsType(source, R.id.date_time_layout, "field 'mDateTimeLayout'", LinearLayout.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mState'", LinearLayout.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
        target.mGlobalTemperaturesValue = Utils.findRequiredViewAsType(source, R.id.global_temperature, "field 'mGlobalTemperaturesValue'", EditText.class);
        target.mRosaGlobalTemperaturesValue = Utils.findRequiredViewAsType(source, R.id.rosa_global_temperature, "field 'mRosaGlobalTemperaturesValue'", EditText.class);
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast with castView. This way the fragment field and the listener refer to the same
        // object.
        view = Utils.findRequiredView(source, R.id.temp_day_value_measure, "field 'mTemperaturesDayValue' and method 'onTempDayValueTextClicked'");
        target.mTemperaturesDayValue = Utils.castView(view, R.id.temp_day_value_measure, "field 'mTemperaturesDayValue'", TextView.class);
        viewTemperaturesDayValue = view;
        // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until a
        // re-enable posted to the main thread runs. A quick double tap therefore does not open two
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTempDayValueTextClicked();
            }
        });
        // The night, alarm and both hysteresis values follow the same pattern as the day value,
        // and each one forwards to its own dialog handler in the fragment.
        view = Utils.findRequiredView(source, R.id.temp_night_value_measure, "field 'mTemperaturesNightValue' and method 'onTempNightValueTextClicked'");
        target.mTemperaturesNightValue = Utils.castView(view, R.id.temp_night_value_measure, "field 'mTemperaturesNightValue'", TextView.class);
        viewTemperaturesNightValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTempNightValueTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_value_tempText, "field 'mAlarmTemperaturesValue' and method 'onAlarmTempValueTextClicked'");
        target.mAlarmTemperaturesValue = Utils.castView(view, R.id.alarm_value_tempText, "field 'mAlarmTemperaturesValue'", TextView.class);
        viewAlarmTemperaturesValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAlarmTempValueTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.hysteresis_min_value_tempText, "field 'mHysteresisTemperaturesValue' and method 'onHysteresisMinValueTempTextClicked'");
        target.mHysteresisTemperaturesValue = Utils.castView(view, R.id.hysteresis_min_value_tempText, "field 'mHysteresisTemperaturesValue'", TextView.class);
        viewHysteresisTemperaturesValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHysteresisMinValueTempTextClicked();
            }
        });
        // The hysteresis_max view fills mHysteresisTemperaturesBaskingValue and opens the dialog
        // that uses code 8 in the fragment.
        view = Utils.findRequiredView(source, R.id.hysteresis_max_value_tempText, "field 'mHysteresisTemperaturesBaskingValue' and method 'onHysteresisMaxValueTempTextClicked'");
        target.mHysteresisTemperaturesBaskingValue = Utils.castView(view, R.id.hysteresis_max_value_tempText, "field 'mHysteresisTemperaturesBaskingValue'", TextView.class);
        viewHysteresisTemperaturesBaskingValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHysteresisMaxValueTempTextClicked();
            }
        });
        // The date and time value and its text label, bound further down, both forward to
        // onDateAndTimeTempClick, whose body is empty.
        view = Utils.findRequiredView(source, R.id.date_and_time_tempValue, "field 'mDataAndTimeValue' and method 'onDateAndTimeTempClick'");
        target.mDataAndTimeValue = Utils.castView(view, R.id.date_and_time_tempValue, "field 'mDataAndTimeValue'", TextView.class);
        viewDataAndTimeValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateAndTimeTempClick();
            }
        });
        // mStateText is bound for display only and gets no click listener here. Taps on the state
        // row go through the listener the fragment sets on mState, and mSave also gets its
        // listener in the fragment.
        target.mStateText = Utils.findRequiredViewAsType(source, R.id.state_tempText, "field 'mStateText'", TextView.class);
        // From here on, the views are only click targets, so they go into this class's fields and
        // not the fragment's.
        view = Utils.findRequiredView(source, R.id.global_temp_btn, "method 'onGlobalTempClick'");
        viewGlobalTemp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGlobalTempClick();
            }
        });
        // The basking global temperature is bound through its whole layout, while the global
        // temperature is bound through a button.
        view = Utils.findRequiredView(source, R.id.basking_globalTemp_layout, "method 'onBaskingGlobalTempClick'");
        viewBaskingGlobalTemp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBaskingGlobalTempClick();
            }
        });
        // The settings value opens the settings dialog, whose six values come back through the
        // fragment's applySettings.
        view = Utils.findRequiredView(source, R.id.settings_tempValue, "method 'onSettingsClick'");
        viewSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingsClick();
            }
        });
        // The day and night buttons reach the same handlers as their value labels above, so
        // tapping either the number or the button opens the same picker.
        view = Utils.findRequiredView(source, R.id.temp_day_value_btn, "method 'onTempDayValueTextClicked'");
        viewTempDayValueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTempDayValueTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.temp_night_value_btn, "method 'onTempNightValueTextClicked'");
        viewTempNightValueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTempNightValueTextClicked();
            }
        });
        // The alarm and both hysteresis rows work the same way: each button shares its handler
        // with the value label bound earlier.
        view = Utils.findRequiredView(source, R.id.alarm_value_tempText_btn, "method 'onAlarmTempValueTextClicked'");
        viewAlarmTempValueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAlarmTempValueTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.hysteresis_min_value_tempText_btn, "method 'onHysteresisMinValueTempTextClicked'");
        viewHysteresisMinValueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHysteresisMinValueTempTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.hysteresis_max_value_tempText_btn, "method 'onHysteresisMaxValueTempTextClicked'");
        viewHysteresisMaxValueButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHysteresisMaxValueTempTextClicked();
            }
        });
        // The text labels of the rows open help texts instead of pickers.
        view = Utils.findRequiredView(source, R.id.temp_day_text, "method 'onDayTempTextClicked'");
        viewDayTempText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDayTempTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.temp_night_text, "method 'onNightTempTextClicked'");
        viewNightTempText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNightTempTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_value_tempText_item, "method 'onAlarmTempTextClicked'");
        viewAlarmTempText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAlarmTempTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.hysteresis_min_value_tempText_item, "method 'onHysteresisMinTempTextClicked'");
        viewHysteresisMinTempText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHysteresisMinTempTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.global_temp_text, "method 'onGlobalTempTextClicked'");
        viewGlobalTempText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGlobalTempTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.state_text, "method 'onStateTextClick'");
        viewStateText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStateTextClick();
            }
        });
        // date_time_tempText has its own handler, separate from date_and_time_tempText, and that
        // handler also has an empty body.
        view = Utils.findRequiredView(source, R.id.date_time_tempText, "method 'onDateTimeTextClicked'");
        viewDateTimeText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateTimeTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.date_and_time_tempText, "method 'onDateAndTimeTempClick'");
        viewDateAndTimeText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateAndTimeTempClick();
            }
        });
        // The rosa and basking labels lead to separate help strings in the fragment.
        view = Utils.findRequiredView(source, R.id.rosa_temp_text, "method 'onRosaTempTextClicked'");
        viewRosaTempText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRosaTempTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.basking_text, "method 'onBaskingTextClick'");
        viewBaskingText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBaskingTextClick();
            }
        });
        // Last binding. Every view field given a listener in this constructor is cleared again in
        // unbind.
        view = Utils.findRequiredView(source, R.id.setting_text, "method 'onSettingTextClicked'");
        viewSettingText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingTextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared at once, so a second call finds null and
        // throws IllegalStateException instead of touching released views.
        DeviceConfigGCK01Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field of the fragment so it no longer holds the old view hierarchy.
        // Fragment code that uses these fields must not run after this point.
        target.mProgressBar = null;
        target.mSpecification = null;
        target.mMainLayout = null;
        target.mGlobalTempLayout = null;
        target.mDateTimeLayout = null;
        target.mState = null;
        target.mSave = null;
        target.mGlobalTemperaturesValue = null;
        target.mRosaGlobalTemperaturesValue = null;
        target.mTemperaturesDayValue = null;
        target.mTemperaturesNightValue = null;
        target.mAlarmTemperaturesValue = null;
        target.mHysteresisTemperaturesValue = null;
        target.mHysteresisTemperaturesBaskingValue = null;
        target.mDataAndTimeValue = null;
        target.mStateText = null;

        // Each listener is detached before its reference is dropped. Every anonymous listener
        // captures target, so a view that outlived the binding would otherwise keep the fragment
        // reachable.
        viewTemperaturesDayValue.setOnClickListener(null);
        viewTemperaturesDayValue = null;
        viewTemperaturesNightValue.setOnClickListener(null);
        viewTemperaturesNightValue = null;
        viewAlarmTemperaturesValue.setOnClickListener(null);
        viewAlarmTemperaturesValue = null;
        viewHysteresisTemperaturesValue.setOnClickListener(null);
        viewHysteresisTemperaturesValue = null;
        viewHysteresisTemperaturesBaskingValue.setOnClickListener(null);
        viewHysteresisTemperaturesBaskingValue = null;
        viewDataAndTimeValue.setOnClickListener(null);
        viewDataAndTimeValue = null;
        // The views that were only click targets get the same two steps: detach the listener, then
        // drop the reference.
        viewGlobalTemp.setOnClickListener(null);
        viewGlobalTemp = null;
        viewBaskingGlobalTemp.setOnClickListener(null);
        viewBaskingGlobalTemp = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewTempDayValueButton.setOnClickListener(null);
        viewTempDayValueButton = null;
        viewTempNightValueButton.setOnClickListener(null);
        viewTempNightValueButton = null;
        viewAlarmTempValueButton.setOnClickListener(null);
        viewAlarmTempValueButton = null;
        viewHysteresisMinValueButton.setOnClickListener(null);
        viewHysteresisMinValueButton = null;
        viewHysteresisMaxValueButton.setOnClickListener(null);
        viewHysteresisMaxValueButton = null;
        viewDayTempText.setOnClickListener(null);
        viewDayTempText = null;
        viewNightTempText.setOnClickListener(null);
        viewNightTempText = null;
        viewAlarmTempText.setOnClickListener(null);
        viewAlarmTempText = null;
        viewHysteresisMinTempText.setOnClickListener(null);
        viewHysteresisMinTempText = null;
        viewGlobalTempText.setOnClickListener(null);
        viewGlobalTempText = null;
        viewStateText.setOnClickListener(null);
        viewStateText = null;
        viewDateTimeText.setOnClickListener(null);
        viewDateTimeText = null;
        viewDateAndTimeText.setOnClickListener(null);
        viewDateAndTimeText = null;
        viewRosaTempText.setOnClickListener(null);
        viewRosaTempText = null;
        viewBaskingText.setOnClickListener(null);
        viewBaskingText = null;
        viewSettingText.setOnClickListener(null);
        viewSettingText = null;

        // The parent unbinds last, after this class has cleared its own views and listeners.
        super.unbind();
    }
}
