/*
 * Binds the days-range screen's start and end labels onto its fragment. Its two day rows are
 * optional: each is wired to onDayStartClicked or onDayEndClicked only when the layout contains
 * it. unbind nulls the labels, detaches whichever listeners were set, then calls the base unbind;
 * a second call throws.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalTimeConditionDaysRangeFragment_ViewBinding extends BaseLogicalTimeConditionFragment_ViewBinding {
  public LogicalTimeConditionDaysRangeFragment target;

  /**
   * This field stays null when the layout has no start-day row, and unbind checks for that.
   */
  public View dayStartView;

  public View dayEndView;

  public LogicalTimeConditionDaysRangeFragment_ViewBinding(
      final LogicalTimeConditionDaysRangeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editEventDayStartTv = Utils.findRequiredViewAsType(source, R.id.edit_event_day_start_tv, "field 'editEventDayStartTv'", TextView.class);
    target.editEventDayEndTv = Utils.findRequiredViewAsType(source, R.id.edit_event_day_end_tv, "field 'editEventDayEndTv'", TextView.class);
    // both click targets are optional in the layout
    view = source.findViewById(R.id.edit_event_day_start);
    // A missing row is skipped silently rather than failing, which matches the @Optional on the
    // fragment's handlers.
    if (view != null) {
      dayStartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDayStartClicked();
        }
      });
    }
    // The end-day row is looked up independently, so a layout may contain either row, both, or
    // neither.
    view = source.findViewById(R.id.edit_event_day_end);
    if (view != null) {
      dayEndView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDayEndClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    LogicalTimeConditionDaysRangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEventDayStartTv = null;
    target.editEventDayEndTv = null;

    // The null checks mirror the optional lookups: only a row that was found and wired has a
    // listener to remove.
    if (dayStartView != null) {
      dayStartView.setOnClickListener(null);
      dayStartView = null;
    }
    if (dayEndView != null) {
      dayEndView.setOnClickListener(null);
      dayEndView = null;
    }

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
