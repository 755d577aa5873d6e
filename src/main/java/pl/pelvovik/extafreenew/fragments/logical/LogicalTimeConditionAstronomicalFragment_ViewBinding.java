/*
 * Binds the astronomical time-condition screen's views onto its fragment, after the base binding
 * has bound the shared views. It also routes clicks on the day/night layout to the fragment's
 * onDayNightClick. unbind undoes this in reverse: it drops the target reference, nulls every field
 * it set, detaches the click listener, and only then lets the base binding unbind. The binding is
 * good for one unbind; a second call throws IllegalStateException because target is already null.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalTimeConditionAstronomicalFragment_ViewBinding extends BaseLogicalTimeConditionFragment_ViewBinding {
  public LogicalTimeConditionAstronomicalFragment target;

  /**
   * The day/night view is kept here so that unbind can remove the click listener it received.
   */
  public View dayNightView;

  public LogicalTimeConditionAstronomicalFragment_ViewBinding(
      final LogicalTimeConditionAstronomicalFragment target, View source) {
    // The base binding runs first, so the fields and listeners shared by all time-condition
    // screens exist before the screen-specific ones are added.
    super(target, source);

    this.target = target;

    View view;
    target.editEventTypeTv = Utils.findRequiredViewAsType(source, R.id.edit_event_type_tv, "field 'editEventTypeTv'", TextView.class);
    target.editEventType = Utils.findRequiredViewAsType(source, R.id.edit_event_type, "field 'editEventType'", LinearLayout.class);
    target.editEventDaysTv = Utils.findRequiredViewAsType(source, R.id.edit_event_days_tv, "field 'editEventDaysTv'", TextView.class);
    target.editEventDays = Utils.findRequiredViewAsType(source, R.id.edit_event_days, "field 'editEventDays'", LinearLayout.class);
    target.editEventMonthsTv = Utils.findRequiredViewAsType(source, R.id.edit_event_months_tv, "field 'editEventMonthsTv'", TextView.class);
    target.dayNightTv = Utils.findRequiredViewAsType(source, R.id.time_condition_day_night_tv, "field 'dayNightTv'", TextView.class);
    // One lookup serves both the field and the click handler; the description string names both in
    // the error that a missing id produces.
    view = Utils.findRequiredView(source, R.id.time_condition_day_night_layout, "field 'dayNightLayout' and method 'onDayNightClick'");
    target.dayNightLayout = Utils.castView(view, R.id.time_condition_day_night_layout, "field 'dayNightLayout'", LinearLayout.class);
    dayNightView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap opens one day/night handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayNightClick();
      }
    });
    target.editEventSunriseTV = Utils.findRequiredViewAsType(source, R.id.edit_event_sunrise_tv, "field 'editEventSunriseTV'", TextView.class);
    target.editEventSunsetTV = Utils.findRequiredViewAsType(source, R.id.edit_event_sunset_tv, "field 'editEventSunsetTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LogicalTimeConditionAstronomicalFragment target = this.target;
    // Clearing target first makes the guard work: any later call sees null and fails instead of
    // nulling fields on a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEventTypeTv = null;
    target.editEventType = null;
    target.editEventDaysTv = null;
    target.editEventDays = null;
    target.editEventMonthsTv = null;
    target.dayNightTv = null;
    target.dayNightLayout = null;
    target.editEventSunriseTV = null;
    target.editEventSunsetTV = null;

    // The listener is detached here because it captures the fragment, and the view could otherwise
    // keep that fragment reachable after unbinding.
    dayNightView.setOnClickListener(null);
    dayNightView = null;

    // The base unbind runs last, mirroring the constructor, which ran the base binding first.
    super.unbind();
  }
}
