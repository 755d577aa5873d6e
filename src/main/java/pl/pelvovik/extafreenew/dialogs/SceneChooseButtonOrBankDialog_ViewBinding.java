/*
 * Looks up the five views of SceneChooseButtonOrBankDialog by id and assigns them to its fields.
 * It wires no clicks, since the dialog sets its own listeners in initViews. unbind nulls every
 * field again.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class SceneChooseButtonOrBankDialog_ViewBinding implements Unbinder {
  public SceneChooseButtonOrBankDialog target;

  public SceneChooseButtonOrBankDialog_ViewBinding(SceneChooseButtonOrBankDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or the view has a different type,
    // naming the field in the error.
    target.mButtonRootLL = Utils.findRequiredViewAsType(source, R.id.add_button_to_scene_root_ll, "field 'mButtonRootLL'", LinearLayout.class);
    target.mButtonPickedTV = Utils.findRequiredViewAsType(source, R.id.button_pick_tv, "field 'mButtonPickedTV'", TextView.class);
    target.mBankRootLL = Utils.findRequiredViewAsType(source, R.id.add_bank_to_scene_root_ll, "field 'mBankRootLL'", LinearLayout.class);
    target.mBankPickedTV = Utils.findRequiredViewAsType(source, R.id.bank_pick_tv, "field 'mBankPickedTV'", TextView.class);
    target.mSaveTV = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'mSaveTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneChooseButtonOrBankDialog target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonRootLL = null;
    target.mButtonPickedTV = null;
    target.mBankRootLL = null;
    target.mBankPickedTV = null;
    target.mSaveTV = null;
  }
}
