/*
 * Inflates or wraps one zone row, resolves its views once into final fields, and holds the
 * ZoneJSON the row shows. The name and status labels are found inside the name container, so that
 * container must hold both. The zone field is the only mutable state and is set through setZone.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import pl.nortara.managers.device.jsonpojo.ZoneJSON;

/** View binding for R.layout.zone_item: one zone of a zone receiver. */
public final class ZoneItemBinding {

    public final View root;
    public final ImageView iconView;
    public final LinearLayout nameContainer;
    public final TextView nameView;
    public final TextView statusView;
    public final ImageView modeButton;
    public final SwitchCompat outputSwitch;

    private ZoneItemBinding(View root) {
        this.root = root;
        iconView = root.findViewById(R.id.icon_view);
        nameContainer = root.findViewById(R.id.name_container);
        nameView = nameContainer.findViewById(R.id.name_view);
        statusView = nameContainer.findViewById(R.id.status_view);
        modeButton = root.findViewById(R.id.mode_button);
        outputSwitch = root.findViewById(R.id.output_switch);
    }

    public View getRoot() {
        return root;
    }

    public static ZoneItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the call returns the row itself rather than the parent;
        // the row is then added by hand when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.zone_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ZoneItemBinding(root);
    }

    /** The zone the row shows. */
    public ZoneJSON zone;

    /**
     * Only stores the reference; no view is updated from it here.
     */
    public void setZone(ZoneJSON zone) {
        this.zone = zone;
    }
}
