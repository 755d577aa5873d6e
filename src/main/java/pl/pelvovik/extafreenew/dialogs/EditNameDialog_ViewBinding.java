/*
 * Binds EditNameDialog's text input layout and sends clicks on the save view to onSave, passing
 * the clicked view. unbind clears the field and the listener, and throws if it runs twice.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

public class EditNameDialog_ViewBinding implements Unbinder {
  public EditNameDialog target;

  public View saveView;

  public EditNameDialog_ViewBinding(final EditNameDialog target, View source) {
    this.target = target;

    View view;
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'textInputLayout'", ByteCountingTextInputLayout.class);
    // The save view has no field in the dialog; it is kept only here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
