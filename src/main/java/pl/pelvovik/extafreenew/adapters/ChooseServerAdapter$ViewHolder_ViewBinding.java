/*
 * Looks up the server row's text view and clickable root in an inflated row and stores them on the
 * holder. Unbinding returns those holder fields to null, and it can happen only once per binding.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseServerAdapter.ViewHolder target;

  public ChooseServerAdapter$ViewHolder_ViewBinding(ChooseServerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, 2131363242, "field 'mText'", TextView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.button_block, "field 'mRoot'");
  }

  @Override
  public void unbind() {
    ChooseServerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so it must not be called twice on the
    // same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mRoot = null;
  }
}
