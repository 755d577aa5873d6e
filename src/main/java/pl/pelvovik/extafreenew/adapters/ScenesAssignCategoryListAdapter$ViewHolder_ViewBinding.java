/*
 * Binds a category-list row holder by looking up one required TextView in the row view.
 * ButterKnife's lookup throws if that id is missing or the view is not a TextView.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScenesAssignCategoryListAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  public ScenesAssignCategoryListAdapter$ViewHolder_ViewBinding(ScenesAssignCategoryListAdapter$ViewHolder paramViewHolder, View paramView)
  {
    TextView localTextView = ((TextView)Utils.findRequiredViewAsType(paramView, 2131363239, "field 'mNameTextView'", TextView.class));
    throw null;
  }

  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
