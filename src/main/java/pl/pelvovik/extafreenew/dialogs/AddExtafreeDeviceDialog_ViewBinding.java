/*
 * ButterKnife view binding for AddExtafreeDeviceDialog: the constructor copies two views found in
 * the source view into the dialog's fields, and unbind nulls them again.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class AddExtafreeDeviceDialog_ViewBinding implements Unbinder {

    public AddExtafreeDeviceDialog target;

    public AddExtafreeDeviceDialog_ViewBinding(AddExtafreeDeviceDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or the view has another type.
        target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
        target.mDevicesListView = Utils.findRequiredViewAsType(source, R.id.devices_list_view, "field 'mDevicesListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddExtafreeDeviceDialog target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoDataTextView = null;
        target.mDevicesListView = null;
    }
}
