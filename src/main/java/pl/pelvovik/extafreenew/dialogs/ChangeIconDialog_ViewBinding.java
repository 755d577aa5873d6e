/*
 * Binds ChangeIconDialog's grid view by id and clears it again on unbind.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChangeIconDialog_ViewBinding implements Unbinder {
  public ChangeIconDialog target;

  public ChangeIconDialog_ViewBinding(ChangeIconDialog target, View source) {
    this.target = target;

    // Throws if the layout has no grid_view or it is not a GridView, so setupGrid can assume the
    // field is set.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    ChangeIconDialog target = this.target;
    // Guards against a second unbind, which would otherwise run with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
