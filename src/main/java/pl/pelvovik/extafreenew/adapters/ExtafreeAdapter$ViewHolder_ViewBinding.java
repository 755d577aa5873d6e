/*
 * Finds the title, icon, row and subtitle views of a device menu row in a given view, stores them
 * in ExtafreeAdapter.ViewHolder, and can later clear them.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ExtafreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ExtafreeAdapter.ViewHolder target;

  public ExtafreeAdapter$ViewHolder_ViewBinding(ExtafreeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.menu_item_title_txtV, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.menu_item_icon_imgV, "field 'mIcon'", ImageView.class);
    // The row is typed as ViewGroup, so the layout must put a ViewGroup under this id or the
    // lookup fails.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.menu_item_row, "field 'mRoot'", ViewGroup.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.menu_item_subtitle_txtV, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtafreeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above.
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mRoot = null;
    target.mDescription = null;
  }
}
