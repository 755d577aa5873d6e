/*
 * Binds a TimeEditMonthlyEightEventFragment to its inflated layout. The constructor looks up each
 * required view in source, stores it in the fragment's fields, and attaches debounced click
 * listeners that forward to the fragment's handler methods. Each clickable view is also kept in a
 * field here, so unbind can detach its listener later. The superclass binding runs first in the
 * constructor and is released last in unbind.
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

public class TimeEditMonthlyEightEventFragment_ViewBinding extends TimeEditEventBaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, which uses the null to detect a second unbind
   * call.
   */
  public TimeEditMonthlyEightEventFragment target;

  /**
   * The save button is both a fragment field and a click target, so it is also kept here as a
   * plain View for removing its listener.
   */
  public View viewSaveButton;

  public View viewDays;

  public View viewTime;

  public View viewAssignedElements;

  public View viewCheckFunction;

  public View viewType;

  public TimeEditMonthlyEightEventFragment_ViewBinding(TimeEditMonthlyEightEventFragment target,
      View source) {
    // The base binding is set up before any of this class's lookups.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type; the quoted text names the field in that error message.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onEditEventSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    viewSaveButton = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so one fast double tap calls
    // onEditEventSaveClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditEventSaveClicked();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.event_edit_content_msv, "field 'mScrollView'", ScrollView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mSceneTextView = Utils.findRequiredViewAsType(source, R.id.scene_tv, "field 'mSceneTextView'", TextView.class);
    target.mStartFunction = Utils.findRequiredViewAsType(source, R.id.start_function_iv, "field 'mStartFunction'", ImageView.class);
    // days_rl has a handler but no fragment field, so it is looked up without a type cast; its
    // clicks go to onDaysClicked.
    view = Utils.findRequiredView(source, R.id.days_rl, "method 'onDaysClicked'");
    viewDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDaysClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_rl, "method 'onTimeClicked'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.assigned_elements_rl, "method 'onAssignedElementsEventClicked'");
    viewAssignedElements = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignedElementsEventClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_function_rl, "method 'onCheckFunctionClicked'");
    viewCheckFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckFunctionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_rl, "method 'onTypeClicked'");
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
    // The local copy keeps the fragment reachable for the clearing below after the field has been
    // nulled.
    TimeEditMonthlyEightEventFragment target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTextView = null;
    target.mSaveButton = null;
    target.mScrollView = null;
    target.mTimeTv = null;
    target.mDateTv = null;
    target.mSceneTextView = null;
    target.mStartFunction = null;

    // Each listener is detached before its reference is dropped, so the view can no longer call
    // into a fragment whose bindings are gone.
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
    viewDays.setOnClickListener(null);
    viewDays = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewAssignedElements.setOnClickListener(null);
    viewAssignedElements = null;
    viewCheckFunction.setOnClickListener(null);
    viewCheckFunction = null;
    viewType.setOnClickListener(null);
    viewType = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
