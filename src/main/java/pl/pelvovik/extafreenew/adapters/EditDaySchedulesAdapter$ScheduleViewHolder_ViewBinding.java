/*
 * Binds the six views of one day-schedule row onto an EditDaySchedulesAdapter.ScheduleViewHolder
 * by id lookup in the row view, and detaches them on unbind. The constructor must run before the
 * holder's fields are read, and unbind works once, throwing on a second call.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class EditDaySchedulesAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  public EditDaySchedulesAdapter.ScheduleViewHolder target;

  public EditDaySchedulesAdapter$ScheduleViewHolder_ViewBinding(
      EditDaySchedulesAdapter.ScheduleViewHolder target, View source) {
    this.target = target;

    target.mStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'mStartTimeTextView'", TextView.class);
    target.mEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'mEndTimeTextView'", TextView.class);
    target.mScheduleNameTextView = Utils.findRequiredViewAsType(source, R.id.scheduleName, "field 'mScheduleNameTextView'", TextView.class);
    // The colour view is fetched as a plain View with no type check, because the adapter only uses
    // its background.
    target.mColorCircle = Utils.findRequiredView(source, R.id.color, "field 'mColorCircle'");
    target.mScheduleTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.scheduleTemperature, "field 'mScheduleTemperatureTextView'", TextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditDaySchedulesAdapter.ScheduleViewHolder target = this.target;
    // Throwing here turns a double unbind into an explicit error instead of a silent pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimeTextView = null;
    target.mEndTimeTextView = null;
    target.mScheduleNameTextView = null;
    target.mColorCircle = null;
    target.mScheduleTemperatureTextView = null;
    target.mMainLayout = null;
  }
}
