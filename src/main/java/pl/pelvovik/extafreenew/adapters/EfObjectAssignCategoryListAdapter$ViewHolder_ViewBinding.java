/*
 * Finds the four views of a category row inside a given view, stores them in the fields of
 * EfObjectAssignCategoryListAdapter.ViewHolder, and can later clear those fields again.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class EfObjectAssignCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EfObjectAssignCategoryListAdapter.ViewHolder target;

  public EfObjectAssignCategoryListAdapter$ViewHolder_ViewBinding(
      EfObjectAssignCategoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another class, and the quoted
    // field name labels that error.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mNameTextView'", TextView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.item_category_row, "field 'mRoot'");
    target.mCategoryIconIV = Utils.findRequiredViewAsType(source, R.id.category_item_icon_imgV, "field 'mCategoryIconIV'", ImageView.class);
    target.mBookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'mBookmark'", ImageView.class);
  }

  @Override
  public void unbind() {
    EfObjectAssignCategoryListAdapter.ViewHolder target = this.target;
    // unbind works only once: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mRoot = null;
    target.mCategoryIconIV = null;
    target.mBookmark = null;
  }
}
