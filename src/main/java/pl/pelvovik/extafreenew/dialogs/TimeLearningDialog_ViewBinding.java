/*
 * Binds a TimeLearningDialog to its layout. It fills the dialog's step-message view and routes
 * debounced clicks on the save button to onSave, passing along the clicked view. unbind clears
 * both and throws on a second call.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class TimeLearningDialog_ViewBinding implements Unbinder {
  public TimeLearningDialog target;

  public View saveButton;

  public TimeLearningDialog_ViewBinding(final TimeLearningDialog target, View source) {
    this.target = target;

    target.mInfoStepMessage = Utils.findRequiredViewAsType(source, R.id.info_step_message, "field 'mInfoStepMessage'", AppCompatTextView.class);
    saveButton = Utils.findRequiredView(source, R.id.button_save, "method 'onSave'");
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave(v);
      }
    });
  }

  @Override
  public void unbind() {
    TimeLearningDialog target = this.target;
    // Reached on a repeated unbind, when target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoStepMessage = null;

    // Detaching the listener frees the handler that captured the dialog.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
