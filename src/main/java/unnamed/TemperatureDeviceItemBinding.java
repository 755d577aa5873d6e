/*
 * Inflates or wraps one temperature output row. It binds the icon, name, status and replace
 * button, and three nested sections through their own bindings: the range section, plus the daily
 * and weekly sections, each inside its own container. The containers are kept as fields alongside
 * the sections they hold.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for R.layout.temperature_device_item: one output of a temperature function. */
public final class TemperatureDeviceItemBinding {

    public final View root;
    public final ImageView deviceIcon;
    public final TextView deviceName;
    public final TextView deviceStatus;
    public final ImageView replaceButton;
    public final TemperatureRangeBinding rangeSection;
    public final LinearLayout dailyContainer;
    public final DailyTemperatureBinding dailySection;
    public final LinearLayout weeklyContainer;
    public final WeeklyTemperatureBinding weeklySection;

    private TemperatureDeviceItemBinding(View root) {
        this.root = root;
        deviceIcon = root.findViewById(R.id.device_icon);
        deviceName = root.findViewById(R.id.device_name);
        deviceStatus = root.findViewById(R.id.device_status);
        replaceButton = root.findViewById(R.id.replace_button);
        rangeSection = TemperatureRangeBinding.bind(root.findViewById(R.id.range_section));
        dailyContainer = root.findViewById(R.id.daily_container);
        // The daily and weekly sections are searched for only inside their containers, so each
        // must be a descendant of its container; otherwise the section's bind is handed null.
        dailySection = DailyTemperatureBinding.bind(dailyContainer.findViewById(R.id.daily_section));
        weeklyContainer = root.findViewById(R.id.weekly_container);
        weeklySection = WeeklyTemperatureBinding.bind(weeklyContainer.findViewById(R.id.weekly_section));
    }

    public View getRoot() {
        return root;
    }

    public static TemperatureDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachment is asked for, so the view returned
        // is the item root and not the parent; the root is then added with addView.
        View root = inflater.inflate(R.layout.temperature_device_item, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new TemperatureDeviceItemBinding(root);
    }
}
