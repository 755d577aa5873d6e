/*
 * Binds a TimeEditOneTimeEventFragment to its inflated layout. The constructor resolves each
 * required view id in source, assigns the typed views to the fragment's fields, and wires
 * debounced click listeners to the fragment's handlers. The clicked views are also held here so
 * unbind can remove their listeners. The parent binding is created first and torn down last.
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

public class TimeEditOneTimeEventFragment_ViewBinding extends TimeEditEventBaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public TimeEditOneTimeEventFragment target;

  /**
   * Kept as an untyped View only so its listener can be removed; the typed Button lives on the
   * fragment.
   */
  public View viewSaveButton;

  public View viewDays;

  public View viewTime;

  public View viewAssignedElements;

  public View viewCheckFunction;

  public View viewType;

  public TimeEditOneTimeEventFragment_ViewBinding(TimeEditOneTimeEventFragment target,
      View source) {
    // The parent class binds its views before this one does.
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, and the quoted field name appears in
    // the error.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onEditEventSaveClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", Button.class);
    viewSaveButton = view;
    // The debouncing listener suppresses a rapid second tap, so the save handler is not called
    // twice by one fast double tap.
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
    // For this fragment, days_rl opens the date dialog through onDateClicked; the view has no
    // matching fragment field.
    view = Utils.findRequiredView(source, R.id.days_rl, "method 'onDateClicked'");
    viewDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked();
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
    // Held in a local so the fragment's fields can still be cleared after this.target is nulled.
    TimeEditOneTimeEventFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTextView = null;
    target.mSaveButton = null;
    target.mScrollView = null;
    target.mTimeTv = null;
    target.mDateTv = null;
    target.mSceneTextView = null;
    target.mStartFunction = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // fragment.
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

    // Parent bindings are released after this class's, reversing the constructor's order.
    super.unbind();
  }
}
