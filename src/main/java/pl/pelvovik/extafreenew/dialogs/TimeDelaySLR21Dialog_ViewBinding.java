/*
 * Binds a TimeDelaySLR21Dialog to its inflated layout. The constructor fills the dialog's hour,
 * minute and second boxes and its title view by resource id, and routes debounced save-button
 * clicks to onSaveClick. unbind clears those fields and the listener, and it throws if it is
 * called a second time.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class TimeDelaySLR21Dialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is the signal that the bindings were already cleared.
   */
  public TimeDelaySLR21Dialog target;

  public View saveButton;

  public TimeDelaySLR21Dialog_ViewBinding(final TimeDelaySLR21Dialog target, View source) {
    this.target = target;

    target.mHours = Utils.findRequiredViewAsType(source, R.id.et_timer_hours, "field 'mHours'", EditText.class);
    target.mMinutes = Utils.findRequiredViewAsType(source, R.id.et_timer_minutes, "field 'mMinutes'", EditText.class);
    target.mSeconds = Utils.findRequiredViewAsType(source, R.id.et_timer_seconds, "field 'mSeconds'", EditText.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text_dialog_title, "field 'mTitleText'", TextView.class);
    // The description string names the bound method and is what the lookup reports if the view is
    // missing from the layout.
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
    TimeDelaySLR21Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHours = null;
    target.mMinutes = null;
    target.mSeconds = null;
    target.mTitleText = null;

    // Removing the listener lets go of the click handler, which still captures the dialog.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
