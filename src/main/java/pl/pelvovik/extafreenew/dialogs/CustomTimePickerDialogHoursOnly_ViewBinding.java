/*
 * Connects a CustomTimePickerDialogHoursOnly to its inflated layout. The constructor stores the
 * time picker in the dialog's field and sends save-button clicks to onSaveClicked, and unbind
 * undoes both. Every lookup is required, so the constructor throws if the layout lacks one of the
 * IDs.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class CustomTimePickerDialogHoursOnly_ViewBinding implements Unbinder {
  public CustomTimePickerDialogHoursOnly target;

  public View saveButtonView;

  @UiThread
  public CustomTimePickerDialogHoursOnly_ViewBinding(final CustomTimePickerDialogHoursOnly target,
      View source) {
    this.target = target;

    View view;
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.dialog_time_picker_timepicker, "field 'mTimePicker'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.dialog_timepicker_btn_save, "method 'onSaveClicked'");
    saveButtonView = view;
    // Debouncing listener: a tap that arrives before the previous click has been processed is
    // ignored, so onSaveClicked is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTimePickerDialogHoursOnly target = this.target;
    // The target is cleared on the first call, so a second unbind call ends here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePicker = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
