/*
 * Binds the six views of a LogicalFunctionAdapter.ViewHolder from an inflated row by resource id,
 * and clears them again on unbind. The constructor fills the holder's public fields directly, and
 * unbind resets the same six fields to null.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class LogicalFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LogicalFunctionAdapter.ViewHolder target;

  public LogicalFunctionAdapter$ViewHolder_ViewBinding(LogicalFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted field name is used in that error message.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.pv_rl_root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mThreeDots = Utils.findRequiredViewAsType(source, R.id.item_list_three_dots, "field 'mThreeDots'", ImageView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.item_list_switch, "field 'mSwitch'", SwitchCompat.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_list_name, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.item_list_description, "field 'mDescription'", TextView.class);
    target.mClock = Utils.findRequiredViewAsType(source, R.id.item_list_timer, "field 'mClock'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogicalFunctionAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because target is set to null below and a second call finds it
    // empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mThreeDots = null;
    target.mSwitch = null;
    target.mName = null;
    target.mDescription = null;
    target.mClock = null;
  }
}
