/*
 * Assigns SceneAddDelayDialog's delay field from the inflated view and routes save clicks through
 * a debouncing listener to onSaveClick. unbind clears the field and the listener.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class SceneAddDelayDialog_ViewBinding implements Unbinder {
  public SceneAddDelayDialog target;

  public View saveView;

  public SceneAddDelayDialog_ViewBinding(SceneAddDelayDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not an EditText.
    target.mDelayEditText = Utils.findRequiredViewAsType(source, R.id.delay_edit_text, "field 'mDelayEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delay_save_button, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    SceneAddDelayDialog target = this.target;
    // target is cleared on the first call, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelayEditText = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
