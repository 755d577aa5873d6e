/*
 * Looks up each row view of an inflated transmitter item by id and stores it in the matching field
 * of the holder. Lookup fails when a required view is missing or has the wrong type. unbind later
 * nulls the same fields so the holder stops referencing the views.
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

public class DeviceAssignedTransmittersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeviceAssignedTransmittersAdapter.ViewHolder target;

  public DeviceAssignedTransmittersAdapter$ViewHolder_ViewBinding(
      DeviceAssignedTransmittersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDeviceRowLayout = Utils.findRequiredViewAsType(source, R.id.device_row_layout, "field 'mDeviceRowLayout'", PercentRelativeLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'mDescription'", AutoResizeTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mName'", TextView.class);
    // mThreeDots is fetched as a plain View with no type check, so any widget carrying that id
    // satisfies the binding.
    target.mThreeDots = Utils.findRequiredView(source, R.id.three_dots, "field 'mThreeDots'");
  }

  @Override
  public void unbind() {
    DeviceAssignedTransmittersAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of passing
    // silently over already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceRowLayout = null;
    target.mDescription = null;
    target.mIcon = null;
    target.mName = null;
    target.mThreeDots = null;
  }
}
