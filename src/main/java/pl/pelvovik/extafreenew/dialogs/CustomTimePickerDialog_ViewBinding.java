/*
 * Wires a CustomTimePickerDialog to its layout: the time picker view is written into the dialog's
 * mTimePicker field and save-button clicks are forwarded to onSaveClicked. unbind reverses this
 * and can succeed only once.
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

public class CustomTimePickerDialog_ViewBinding implements Unbinder {
  public CustomTimePickerDialog target;

  public View saveButtonView;

  @UiThread
  public CustomTimePickerDialog_ViewBinding(final CustomTimePickerDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the layout lacks this ID or the view is not a TimePicker, the call
    // throws, and the quoted field name appears in the message.
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.dialog_time_picker_timepicker, "field 'mTimePicker'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.dialog_timepicker_btn_save, "method 'onSaveClicked'");
    saveButtonView = view;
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
    CustomTimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePicker = null;

    // Removing the listener drops the anonymous class's captured reference to the dialog, so the
    // button no longer holds it.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
