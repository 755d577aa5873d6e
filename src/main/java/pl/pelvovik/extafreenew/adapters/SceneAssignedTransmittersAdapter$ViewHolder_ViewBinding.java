/*
 * Binds the row layout, description, icon, name and three-dot view of a
 * SceneAssignedTransmittersAdapter.ViewHolder by id under source, and clears all five on unbind.
 * unbind may run only once per instance.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.AutoResizeTextView;

public class SceneAssignedTransmittersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SceneAssignedTransmittersAdapter.ViewHolder target;

  public SceneAssignedTransmittersAdapter$ViewHolder_ViewBinding(
      SceneAssignedTransmittersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing under source or the view is not of the named
    // class. The quoted field name goes into that message.
    target.mDeviceRowLayout = Utils.findRequiredViewAsType(source, R.id.deviceRowLayout, "field 'mDeviceRowLayout'", PercentRelativeLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.deviceDescription, "field 'mDescription'", AutoResizeTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.deviceIcon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'mName'", TextView.class);
    // Looked up without a class check, because the field is a plain View.
    target.mThreeDots = Utils.findRequiredView(source, R.id.deviceThreeDots, "field 'mThreeDots'");
  }

  @Override
  public void unbind() {
    SceneAssignedTransmittersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.mDeviceRowLayout = null;
    target.mDescription = null;
    target.mIcon = null;
    target.mName = null;
    target.mThreeDots = null;
  }
}
