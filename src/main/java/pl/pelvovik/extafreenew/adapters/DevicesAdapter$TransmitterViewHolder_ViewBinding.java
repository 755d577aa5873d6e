/*
 * Connects a TransmitterViewHolder to its row by looking up its three-dots view, icon, battery
 * icon, name and description by ID and storing them in the holder. No listeners are set, so unbind
 * just nulls those fields, and it throws if the target was already cleared.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DevicesAdapter$TransmitterViewHolder_ViewBinding implements Unbinder {
    public DevicesAdapter.TransmitterViewHolder target;

    public DevicesAdapter$TransmitterViewHolder_ViewBinding(DevicesAdapter.TransmitterViewHolder target, View source) {
        this.target = target;

        // This is an untyped lookup that accepts any View under this ID. The lookups below throw
        // IllegalStateException if the view is missing or of the wrong class.
        target.mThreeDots = Utils.findRequiredView(source, R.id.deviceExpandOptions, "field 'mThreeDots'");
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.deviceIcon, "field 'mIcon'", ImageView.class);
        target.mIconBat = Utils.findRequiredViewAsType(source, R.id.deviceIconBat, "field 'mIconBat'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'mName'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.deviceTypeName, "field 'mDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        DevicesAdapter.TransmitterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind throws instead of running again.
        this.target = null;

        target.mThreeDots = null;
        target.mIcon = null;
        target.mIconBat = null;
        target.mName = null;
        target.mDescription = null;
    }
}
