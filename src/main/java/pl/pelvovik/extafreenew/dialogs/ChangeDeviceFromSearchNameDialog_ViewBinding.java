/*
 * Binds the name field of ChangeDeviceFromSearchNameDialog and connects its save and cancel views
 * to the matching handlers. unbind reverses all three links.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChangeDeviceFromSearchNameDialog_ViewBinding implements Unbinder {
  public ChangeDeviceFromSearchNameDialog target;

  /**
   * Both button references are kept only so that unbind can clear their click listeners.
   */
  public View saveButton;

  public View cancelButton;

  public ChangeDeviceFromSearchNameDialog_ViewBinding(ChangeDeviceFromSearchNameDialog target,
      View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'mEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    saveButton = view;
    // Debouncing collapses a quick double tap into one onSaveClick. In mode 2, where the dialog
    // stays open, that keeps a single tap from posting two rename events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeDeviceFromSearchNameDialog target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    // Detaching the listeners first means no click can reach the target after its field has been
    // set to null.
    saveButton.setOnClickListener(null);
    saveButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
