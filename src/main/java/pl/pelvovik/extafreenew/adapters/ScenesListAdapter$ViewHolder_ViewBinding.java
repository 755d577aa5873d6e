/*
 * Binds a scene-list row holder by looking up one required TextView in the row view. The lookup
 * throws when the id is absent or has another view type.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScenesListAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  public ScenesListAdapter$ViewHolder_ViewBinding(ScenesListAdapter$ViewHolder paramViewHolder, View paramView)
  {
    TextView localTextView = ((TextView)Utils.findRequiredViewAsType(paramView, 2131363688, "field 'mName'", TextView.class));
    throw null;
  }

  public void unbind()
  {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
