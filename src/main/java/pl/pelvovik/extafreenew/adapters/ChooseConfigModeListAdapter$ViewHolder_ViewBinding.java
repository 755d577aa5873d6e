/*
 * Connects the three view fields of a ChooseConfigModeListAdapter row holder to views looked up by
 * id in the row, and releases them on unbind. Each lookup is required, so a row layout missing one
 * of the ids makes the constructor throw.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseConfigModeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseConfigModeListAdapter.ViewHolder target;

  public ChooseConfigModeListAdapter$ViewHolder_ViewBinding(
      ChooseConfigModeListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.choose_option_label, "field 'mText'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.choose_option_image, "field 'mImage'", ImageView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.choose_option_root, "field 'mRoot'");
  }

  @Override
  public void unbind() {
    ChooseConfigModeListAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the target reference is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mImage = null;
    target.mRoot = null;
  }
}
