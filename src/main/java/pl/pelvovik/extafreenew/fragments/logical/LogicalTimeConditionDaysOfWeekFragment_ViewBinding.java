/*
 * Binds the days-of-week screen's weekday label onto its fragment and wires the weekday row to
 * onDayOfWeekClick. unbind nulls the label, detaches the listener, then calls the base unbind, and
 * it throws if called a second time.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalTimeConditionDaysOfWeekFragment_ViewBinding extends BaseLogicalTimeConditionFragment_ViewBinding {
  public LogicalTimeConditionDaysOfWeekFragment target;

  /**
   * The weekday row is kept so that unbind can remove its click listener.
   */
  public View dayOfWeekView;

  public LogicalTimeConditionDaysOfWeekFragment_ViewBinding(
      final LogicalTimeConditionDaysOfWeekFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editEventDayOfWeekTv = Utils.findRequiredViewAsType(source, R.id.edit_event_day_of_week_tv, "field 'editEventDayOfWeekTv'", TextView.class);
    // The row is required; a layout without this id fails when binding, not when clicking.
    view = Utils.findRequiredView(source, R.id.edit_event_day_of_week, "method 'onDayOfWeekClick'");
    dayOfWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogicalTimeConditionDaysOfWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEventDayOfWeekTv = null;

    // Detaching the listener drops the anonymous class that holds the fragment, before the base
    // binding is released.
    dayOfWeekView.setOnClickListener(null);
    dayOfWeekView = null;

    super.unbind();
  }
}
