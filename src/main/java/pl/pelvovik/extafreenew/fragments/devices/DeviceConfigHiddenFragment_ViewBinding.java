/*
 * Binds the single title TextView of DeviceConfigHiddenFragment after the parent binding; unbind
 * clears it, throwing if called twice, then hands off to the parent's unbind.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigHiddenFragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
  public DeviceConfigHiddenFragment fragment;

  public DeviceConfigHiddenFragment_ViewBinding(DeviceConfigHiddenFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;

    fragment.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceConfigHiddenFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so a repeated unbind fails at the check above.
    this.fragment = null;

    fragment.mTitle = null;

    super.unbind();
  }
}
