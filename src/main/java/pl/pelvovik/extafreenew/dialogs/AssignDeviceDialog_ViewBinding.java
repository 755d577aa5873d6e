/*
 * Connects an AssignDeviceDialog to its layout through ButterKnife. The constructor stores a
 * no-data text view and a RecyclerView, looked up by id, in the dialog's fields, and unbind clears
 * them again.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AssignDeviceDialog_ViewBinding implements Unbinder {
  public AssignDeviceDialog target;

  public AssignDeviceDialog_ViewBinding(AssignDeviceDialog target, View source) {
    this.target = target;

    target.mNoDataTextView = Utils.findRequiredViewAsType(source, 2131361942, "field 'mNoDataTextView'", TextView.class);
    target.mDevicesListView = Utils.findRequiredViewAsType(source, 2131361941, "field 'mDevicesListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssignDeviceDialog target = this.target;
    // A second unbind call throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoDataTextView = null;
    target.mDevicesListView = null;
  }
}
