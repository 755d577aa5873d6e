/*
 * Connects the label TextView and the root view of a ChooseReceiverConfigAdapter holder to views
 * found by id in the row, and nulls both on unbind. Both lookups are required, so a missing id
 * makes the constructor throw.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseReceiverConfigAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseReceiverConfigAdapter.ViewHolder target;

  public ChooseReceiverConfigAdapter$ViewHolder_ViewBinding(
      ChooseReceiverConfigAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.choose_option_label, "field 'mText'", TextView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.choose_option_root, "field 'mRoot'");
  }

  @Override
  public void unbind() {
    ChooseReceiverConfigAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mRoot = null;
  }
}
