/*
 * Wires a TimeDelayDialog to its inflated layout. The constructor looks up the hour, minute and
 * second containers, the three matching text boxes and the title view by resource id, and stores
 * each one straight into the dialog's fields. It then routes save-button clicks to onSaveClick
 * through a debouncing listener. unbind reverses both steps, clearing the dialog's fields and the
 * button's listener, and throws if it is called a second time because target is already null by
 * then.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class TimeDelayDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected and refused.
   */
  public TimeDelayDialog target;

  public View saveButton;

  public TimeDelayDialog_ViewBinding(final TimeDelayDialog target, View source) {
    this.target = target;

    target.mHoursLayout = Utils.findRequiredViewAsType(source, R.id.layout_timer_hours, "field 'mHoursLayout'", PercentRelativeLayout.class);
    target.mMinutesLayout = Utils.findRequiredViewAsType(source, R.id.layout_timer_minutes, "field 'mMinutesLayout'", PercentRelativeLayout.class);
    target.mSecondsLayout = Utils.findRequiredViewAsType(source, R.id.layout_timer_seconds, "field 'mSecondsLayout'", PercentRelativeLayout.class);
    target.mHours = Utils.findRequiredViewAsType(source, R.id.et_timer_hours, "field 'mHours'", EditText.class);
    target.mMinutes = Utils.findRequiredViewAsType(source, R.id.et_timer_minutes, "field 'mMinutes'", EditText.class);
    target.mSeconds = Utils.findRequiredViewAsType(source, R.id.et_timer_seconds, "field 'mSeconds'", EditText.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text_dialog_title, "field 'mTitleText'", TextView.class);
    saveButton = Utils.findRequiredView(source, R.id.timer_save_button, "method 'onSaveClick'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run onSaveClick twice.
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    TimeDelayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHoursLayout = null;
    target.mMinutesLayout = null;
    target.mSecondsLayout = null;
    target.mHours = null;
    target.mMinutes = null;
    target.mSeconds = null;
    target.mTitleText = null;

    // Detaching the listener releases the anonymous handler, which still holds its own captured
    // reference to the dialog after target is cleared.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
