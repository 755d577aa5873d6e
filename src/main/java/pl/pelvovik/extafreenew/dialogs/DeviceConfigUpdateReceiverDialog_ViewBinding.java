/*
 * Binds the single progress bar of DeviceConfigUpdateReceiverDialog. The constructor writes the
 * view found under the progress ID into mProgressBar and throws if that view is missing or is not
 * a ProgressBar. unbind clears the target and the field, and a second call throws.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigUpdateReceiverDialog_ViewBinding implements Unbinder {
  public DeviceConfigUpdateReceiverDialog target;

  @UiThread
  public DeviceConfigUpdateReceiverDialog_ViewBinding(
      DeviceConfigUpdateReceiverDialog target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.dialog_config_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceConfigUpdateReceiverDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
