/*
 * Binds the icon grid of a HouseCategoryChangeIconDialog into mGridView, throwing if the id is
 * missing or not a GridView. unbind clears the field and throws IllegalStateException on a second
 * call. Click handling is set by the dialog itself, not here.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class HouseCategoryChangeIconDialog_ViewBinding implements Unbinder {
  public HouseCategoryChangeIconDialog target;

  @UiThread
  public HouseCategoryChangeIconDialog_ViewBinding(HouseCategoryChangeIconDialog target,
      View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview_house_category_icons, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseCategoryChangeIconDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
