/*
 * Binds a timer row holder by writing its switch, name, menu icon and description views, each
 * looked up by resource id, into the holder's fields. unbind() nulls those fields and drops the
 * target, so a second unbind() throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimeEventAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder being bound. Null after unbind(), which is how a repeated unbind is detected.
   */
  public TimeEventAdapter.ViewHolder target;

  public TimeEventAdapter$ViewHolder_ViewBinding(TimeEventAdapter.ViewHolder paramViewHolder, View paramView)
  {
    this.target = paramViewHolder;
    paramViewHolder.mEnabledSwitch = ((SwitchCompat)Utils.findRequiredViewAsType(paramView, 2131363160, "field 'mEnabledSwitch'", SwitchCompat.class));
    paramViewHolder.mTimeName = ((TextView)Utils.findRequiredViewAsType(paramView, 2131363159, "field 'mTimeName'", TextView.class));
    paramViewHolder.mThreeDots = ((ImageView)Utils.findRequiredViewAsType(paramView, 2131363158, "field 'mThreeDots'", ImageView.class));
    paramViewHolder.mDescription = ((TextView)Utils.findRequiredViewAsType(paramView, 2131363157, "field 'mDescription'", TextView.class));
  }

  /**
   * Clears target before the holder fields, so any later call finds it null and throws instead of
   * touching the holder again.
   */
  public void unbind()
  {
    TimeEventAdapter.ViewHolder localViewHolder = this.target;
    if (localViewHolder == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localViewHolder.mEnabledSwitch = null;
    localViewHolder.mTimeName = null;
    localViewHolder.mThreeDots = null;
    localViewHolder.mDescription = null;
  }
}
