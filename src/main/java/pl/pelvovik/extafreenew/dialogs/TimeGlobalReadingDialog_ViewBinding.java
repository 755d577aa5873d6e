/*
 * Binds a TimeGlobalReadingDialog to its layout: the minutes and seconds boxes and the title view
 * are looked up by id into the dialog's fields, and debounced save-button clicks call onSaveClick.
 * unbind undoes both and refuses a second call by checking whether target was already cleared.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class TimeGlobalReadingDialog_ViewBinding implements Unbinder {
  public TimeGlobalReadingDialog target;

  public View saveButton;

  public TimeGlobalReadingDialog_ViewBinding(final TimeGlobalReadingDialog target, View source) {
    this.target = target;

    target.mMinutes = Utils.findRequiredViewAsType(source, R.id.et_timer_minutes, "field 'mMinutes'", EditText.class);
    target.mSeconds = Utils.findRequiredViewAsType(source, R.id.et_timer_seconds, "field 'mSeconds'", EditText.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text_dialog_title, "field 'mTitleText'", TextView.class);
    // The description string names the bound method and is what a failed lookup reports.
    saveButton = Utils.findRequiredView(source, R.id.timer_save_button, "method 'onSaveClick'");
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimeGlobalReadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinutes = null;
    target.mSeconds = null;
    target.mTitleText = null;

    // Clearing the listener drops the handler's captured reference to the dialog.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
