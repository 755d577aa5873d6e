/*
 * Binds the dates-range screen's two date labels onto its fragment and wires the start-date and
 * end-date rows to onStartDateClick and onEndDateClick. unbind nulls the labels, detaches both
 * listeners, then calls the base unbind, and it throws if called twice.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalTimeConditionDatesRangeFragment_ViewBinding extends BaseLogicalTimeConditionFragment_ViewBinding {
  public LogicalTimeConditionDatesRangeFragment target;

  /**
   * Each clickable row is kept in its own field so that unbind can detach exactly the listener it
   * was given.
   */
  public View startDateView;

  public View endDateView;

  public LogicalTimeConditionDatesRangeFragment_ViewBinding(
      final LogicalTimeConditionDatesRangeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.edit_event_start_date_tv, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.edit_event_end_date_tv, "field 'endDateTv'", TextView.class);
    // Both rows are required, so a layout without either id fails at bind time rather than at the
    // first click.
    view = Utils.findRequiredView(source, R.id.edit_event_start_date, "method 'onStartDateClick'");
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_event_end_date, "method 'onEndDateClick'");
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogicalTimeConditionDatesRangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDateTv = null;
    target.endDateTv = null;

    // The rows are cleared in the same order they were bound; clearing the listeners releases the
    // lambdas that hold the fragment.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
