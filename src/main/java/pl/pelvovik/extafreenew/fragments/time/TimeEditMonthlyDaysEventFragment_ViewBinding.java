/*
 * Connects the monthly-days edit fragment to its layout. Its ids match the @BindView and @OnClick
 * ids declared in TimeEditMonthlyDaysEventFragment. After the base binding runs, each required
 * view is looked up and stored into the fragment, and the click targets get listeners that call
 * the fragment's handlers. Views with listeners are also kept here so unbind can detach them.
 * unbind clears the fragment fields, removes the listeners and finally releases the base binding;
 * a second call throws.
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

public class TimeEditMonthlyDaysEventFragment_ViewBinding extends TimeEditEventBaseFragment_ViewBinding {
  /**
   * Bound fragment. It becomes null on unbind, which marks the binding as already cleared.
   */
  public TimeEditMonthlyDaysEventFragment target;

  /**
   * Click-target views, held only so unbind can remove their listeners.
   */
  public View viewSave;

  public View viewDateStart;

  public View viewDateEnd;

  public View viewTime;

  public View viewAssignedElements;

  public View viewCheckFunction;

  public View viewType;

  public TimeEditMonthlyDaysEventFragment_ViewBinding(final TimeEditMonthlyDaysEventFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException. The message uses the
    // quoted field description.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.event_type_textView, "field 'mTypeTextView'", TextView.class);
    // The save view is fetched once, cast into mSaveButton, and also given the save click
    // listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveButton' and method 'onEditEventSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_btn, "field 'mSaveButton'", Button.class);
    viewSave = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one double tap
    // saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditEventSaveClicked();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.edit_time_editText, "field 'mTimeTv'", TextView.class);
    target.mDateStartTv = Utils.findRequiredViewAsType(source, R.id.edit_start_date_editText, "field 'mDateStartTv'", TextView.class);
    target.mDateEndTv = Utils.findRequiredViewAsType(source, R.id.edit_end_date_editText, "field 'mDateEndTv'", TextView.class);
    target.mSceneTextView = Utils.findRequiredViewAsType(source, R.id.scene_textView, "field 'mSceneTextView'", TextView.class);
    target.mStartFunction = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStartFunction'", ImageView.class);
    // The start-day layout feeds onDayStartClicked only; no fragment field is written for it.
    view = Utils.findRequiredView(source, R.id.edit_start_date_layout, "method 'onDayStartClicked'");
    viewDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayStartClicked();
      }
    });
    // End-day layout, routed to onDayEndClicked, which opens the picker with type code 2.
    view = Utils.findRequiredView(source, R.id.edit_end_date_layout, "method 'onDayEndClicked'");
    viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayEndClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_time_layout, "method 'onTimeClicked'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.assignment_event, "method 'onAssignedElementsEventClicked'");
    viewAssignedElements = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignedElementsEventClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_event, "method 'onCheckFunctionClicked'");
    viewCheckFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckFunctionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.event_type_layout, "method 'onTypeClicked'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimeEditMonthlyDaysEventFragment target = this.target;
    // Calling unbind twice fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTextView = null;
    target.mSaveButton = null;
    target.mScrollView = null;
    target.mTimeTv = null;
    target.mDateStartTv = null;
    target.mDateEndTv = null;
    target.mSceneTextView = null;
    target.mStartFunction = null;

    // Detaching the listeners stops the views from holding the old fragment through the anonymous
    // listener classes.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewAssignedElements.setOnClickListener(null);
    viewAssignedElements = null;
    viewCheckFunction.setOnClickListener(null);
    viewCheckFunction = null;
    viewType.setOnClickListener(null);
    viewType = null;

    // The base binding is released after this subclass's own fields and listeners.
    super.unbind();
  }
}
