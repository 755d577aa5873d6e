/*
 * Holds the views of one series toggle of the sensor chart; the icon and label are looked up
 * inside the toggle button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for R.layout.sensor_item: one series toggle of the sensor chart. */
public final class SensorItemBinding {

    public final View root;
    public final LinearLayout toggleButton;
    public final ImageView icon;
    public final TextView label;

    private SensorItemBinding(View root) {
        this.root = root;
        toggleButton = root.findViewById(R.id.toggle_button);
        icon = toggleButton.findViewById(R.id.icon);
        label = toggleButton.findViewById(R.id.label);
    }

    public View getRoot() {
        return root;
    }

    public static SensorItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout params from the XML are not applied, and the caller
        // must add the root to a container.
        return new SensorItemBinding(inflater.inflate(R.layout.sensor_item, null, false));
    }
}
