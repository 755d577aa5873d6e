/*
 * Looks up the schedule list, day title and refresh layout of an EditDaySchedulesFragment in its
 * inflated view and stores them in the fragment's fields. It nulls them again on unbind, after and
 * before the base binding respectively.
 */
package pl.pelvovik.extafreenew.fragments.clock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class EditDaySchedulesFragment_ViewBinding extends BaseFragment_ViewBinding {
  public EditDaySchedulesFragment target;

  public EditDaySchedulesFragment_ViewBinding(EditDaySchedulesFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // all three views must exist in the inflated layout.
    target.mSchedulesList = Utils.findRequiredViewAsType(source, R.id.mSchedulesList, "field 'mSchedulesList'", RecyclerView.class);
    target.mScheduleDayTitle = Utils.findRequiredViewAsType(source, R.id.mScheduleDayTitle, "field 'mScheduleDayTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EditDaySchedulesFragment target = this.target;
    // A second unbind hits this check, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchedulesList = null;
    target.mScheduleDayTitle = null;
    target.mSwipeRefreshLayout = null;

    // The base binding is released last, after this class's three fields.
    super.unbind();
  }
}
