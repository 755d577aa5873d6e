/*
 * Wires the row views of an AssignReceiversStateAdapter.ViewHolder by looking up each view id in
 * the row and storing it in the holder's fields, and clears those fields again in unbind. The
 * constructor must run first, and unbind may run only once per binding.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class AssignReceiversStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AssignReceiversStateAdapter.ViewHolder target;

  @UiThread
  public AssignReceiversStateAdapter$ViewHolder_ViewBinding(AssignReceiversStateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row, and the
    // typed lookups also throw if the view has a different class; the checkbox and root are kept
    // as plain View.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.receiver_description, "field 'mDescriptionTextView'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.receiver_icon, "field 'mIcon'", ImageView.class);
    target.mCheckbox = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mRoot = Utils.findRequiredView(source, R.id.receiver_root, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignReceiversStateAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mDescriptionTextView = null;
    target.mIcon = null;
    target.mCheckbox = null;
    target.mRoot = null;
  }
}
