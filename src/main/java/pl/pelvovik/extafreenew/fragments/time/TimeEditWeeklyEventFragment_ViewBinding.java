/*
 * Wires the weekly event edit screen's views into a TimeEditWeeklyEventFragment through
 * ButterKnife. The constructor lets the base binding bind first. It then looks up each required
 * view in the source hierarchy and stores seven of them in fragment fields. It also attaches
 * debouncing click listeners that forward taps to six fragment methods. Every view given a
 * listener is also kept in a view-prefixed field, so unbind can detach the listener later. unbind
 * undoes all of this once, then hands over to the base binding.
 */
package pl.pelvovik.extafreenew.fragments.time;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class TimeEditWeeklyEventFragment_ViewBinding extends TimeEditEventBaseFragment_ViewBinding {
  /**
   * Set to null by unbind; unbind checks it to refuse a second call.
   */
  public TimeEditWeeklyEventFragment target;

  /**
   * Each view-prefixed field holds a view that got a click listener, so unbind can remove that
   * listener.
   */
  public View view2131362815;

  public View view2131362835;

  public View view2131362810;

  public View view2131362811;

  public View view2131362859;

  public View view2131362846;

  public TimeEditWeeklyEventFragment_ViewBinding(final TimeEditWeeklyEventFragment target,
      View source) {
    // The base binding runs first, so the fields it handles are set before the weekly-specific
    // ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type; the quoted text
    // names the field in that error.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.time_fragment_weekly_type_tv, "field 'mTypeTextView'", TextView.class);
    // The save button is looked up once and used twice, cast into mSaveButton and given the click
    // listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.time_fragment_add_edit_event_save_b, "field 'mSaveButton' and method 'onEditEventSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.time_fragment_add_edit_event_save_b, "field 'mSaveButton'", Button.class);
    view2131362846 = view;
    // A debouncing listener drops a repeat tap that arrives before the first one has been handled,
    // so a double tap runs onEditEventSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditEventSaveClicked();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.time_fragment_weekly_scroll_sv, "field 'mScrollView'", ScrollView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_fragment_add_edit_event_time_tv, "field 'mTimeTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.time_fragment_add_edit_event_date_tv, "field 'mDateTv'", TextView.class);
    target.mSceneTextView = Utils.findRequiredViewAsType(source, R.id.time_fragment_add_edit_event_name_tv, "field 'mSceneTextView'", TextView.class);
    target.mStartFunction = Utils.findRequiredViewAsType(source, R.id.time_fragment_add_edit_event_start_function_b, "field 'mStartFunction'", ImageView.class);
    // The weekday, time, add-device, start-function and type rows are only click targets, so the
    // fragment gets no field for them and the binding keeps them itself.
    view = Utils.findRequiredView(source, R.id.time_fragment_add_edit_event_weekday_rl, "method 'onWeekdayClicked'");
    view2131362815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_fragment_add_edit_event_time_rl, "method 'onTimeClicked'");
    view2131362835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_fragment_add_edit_event_add_device_popup_b, "method 'onAssignedElementsEventClicked'");
    view2131362810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignedElementsEventClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_fragment_add_edit_event_add_start_function_popup_b, "method 'onCheckFunctionClicked'");
    view2131362811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckFunctionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_fragment_weekly_type_rl, "method 'onTypeClicked'");
    view2131362859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimeEditWeeklyEventFragment target = this.target;
    // A second unbind throws here instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked released before anything else is cleared.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding on to the old view hierarchy.
    target.mTypeTextView = null;
    target.mSaveButton = null;
    target.mScrollView = null;
    target.mTimeTv = null;
    target.mDateTv = null;
    target.mSceneTextView = null;
    target.mStartFunction = null;

    // The listeners capture target, so they are removed before the view references are dropped;
    // otherwise the views would keep the fragment reachable.
    view2131362846.setOnClickListener(null);
    view2131362846 = null;
    view2131362815.setOnClickListener(null);
    view2131362815 = null;
    view2131362835.setOnClickListener(null);
    view2131362835 = null;
    view2131362810.setOnClickListener(null);
    view2131362810 = null;
    view2131362811.setOnClickListener(null);
    view2131362811 = null;
    view2131362859.setOnClickListener(null);
    view2131362859 = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
