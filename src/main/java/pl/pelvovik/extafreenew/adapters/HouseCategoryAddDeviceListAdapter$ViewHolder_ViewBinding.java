/*
 * Finds the icon, name and description views of a house category device row in a given view,
 * stores them in HouseCategoryAddDeviceListAdapter.ViewHolder, and can later clear them.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class HouseCategoryAddDeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HouseCategoryAddDeviceListAdapter.ViewHolder target;

  public HouseCategoryAddDeviceListAdapter$ViewHolder_ViewBinding(
      HouseCategoryAddDeviceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail right away, and the error
    // names the field.
    target.mDeviceIconImgV = Utils.findRequiredViewAsType(source, R.id.item_device_icon_imgV, "field 'mDeviceIconImgV'", ImageView.class);
    target.mDeviceNameTV = Utils.findRequiredViewAsType(source, R.id.item_device_name_tv, "field 'mDeviceNameTV'", TextView.class);
    target.mDeviceDescriptionTV = Utils.findRequiredViewAsType(source, R.id.item_device_description_tv, "field 'mDeviceDescriptionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseCategoryAddDeviceListAdapter.ViewHolder target = this.target;
    // A binding can be unbound only once; target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceIconImgV = null;
    target.mDeviceNameTV = null;
    target.mDeviceDescriptionTV = null;
  }
}
