/*
 * Fetches the row's label and value TextViews by id from the inflated item view and stores them in
 * the holder's fields, failing at once if either view is missing or is not a TextView. unbind
 * nulls the target first and then both fields.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceAssignedTransmitterConfigurationAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DeviceAssignedTransmitterConfigurationAdapter.ViewHolder target;

    public DeviceAssignedTransmitterConfigurationAdapter$ViewHolder_ViewBinding(DeviceAssignedTransmitterConfigurationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", TextView.class);
        target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceAssignedTransmitterConfigurationAdapter.ViewHolder target = this.target;
        // Because the target is cleared before the fields, a second unbind call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabel = null;
        target.mValue = null;
    }
}
