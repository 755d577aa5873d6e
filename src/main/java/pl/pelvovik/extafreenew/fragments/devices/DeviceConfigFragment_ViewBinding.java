/*
 * Binds R.id.layoutToHide into mLayoutToHide as a LinearLayout after the BaseFragment_ViewBinding
 * constructor runs, and clears it on unbind before delegating back to super.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment_ViewBinding;

public class DeviceConfigFragment_ViewBinding extends BaseFragment_ViewBinding {
  public DeviceConfigFragment target;

  public DeviceConfigFragment_ViewBinding(DeviceConfigFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLayoutToHide = Utils.findRequiredViewAsType(source, R.id.layoutToHide, "field 'mLayoutToHide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceConfigFragment target = this.target;
    // target doubles as the bound flag: it is nulled here, so a second unbind throws before
    // anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToHide = null;

    super.unbind();
  }
}
