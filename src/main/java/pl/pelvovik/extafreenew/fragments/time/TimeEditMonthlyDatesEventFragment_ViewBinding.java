/*
 * Connects the monthly-dates edit fragment to its inflated layout. The constructor first lets the
 * base binding handle the shared views. It then looks up each required view by id and writes it
 * into the fragment's fields. It also attaches click listeners that forward to the fragment's
 * handler methods. Each view that gets a listener is also kept in a field here so that unbind can
 * detach it. unbind undoes this work in the order fields, listeners, then the base binding, and it
 * can run only once per binding.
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

public class TimeEditMonthlyDatesEventFragment_ViewBinding extends TimeEditEventBaseFragment_ViewBinding {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public TimeEditMonthlyDatesEventFragment target;

  /**
   * Views that received a click listener, kept only so unbind can remove those listeners again.
   */
  public View viewSave;

  public View viewDateStart;

  public View viewDateEnd;

  public View viewTime;

  public View viewAssignedElements;

  public View viewCheckFunction;

  public View viewType;

  public TimeEditMonthlyDatesEventFragment_ViewBinding(
      final TimeEditMonthlyDatesEventFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type. The quoted description names the field in that error.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.event_type_textView, "field 'mTypeTextView'", TextView.class);
    // The save button is looked up once and serves both as a field and as a click target, hence
    // the combined description.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveButton' and method 'onEditEventSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_btn, "field 'mSaveButton'", Button.class);
    viewSave = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onEditEventSaveClicked once.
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
    // These layouts are click targets only; nothing is written into the fragment for them, only
    // the listener.
    view = Utils.findRequiredView(source, R.id.edit_start_date_layout, "method 'onDateStartClicked'");
    viewDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end_date_layout, "method 'onDateEndClicked'");
    viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateEndClicked();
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
    TimeEditMonthlyDatesEventFragment target = this.target;
    // A second unbind call fails here instead of running on views that were already cleared.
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

    // Removing the listeners drops the views' references to the old fragment, which the anonymous
    // listener classes capture.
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

    // The base binding is released last, after this subclass's own fields and listeners.
    super.unbind();
  }
}
