/*
 * Holds the views of the sensor configuration layout, found once when the binding is created.
 * inflate is the only way to get one. Each value view is looked up inside its own row, and the
 * header is wrapped in its own binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** View binding for R.layout.sensor_config: the configuration of a sensor. */
public final class SensorConfigBinding {

    public final View root;
    /**
     * The included header is bound through its own binding class rather than as plain views.
     */
    public final MainLayoutBinding header;
    public final TextView deviceName;
    public final LinearLayout measurementIntervalRow;
    public final TextView measurementIntervalValue;
    public final LinearLayout thresholdEnableRow;
    public final SwitchCompat thresholdEnableSwitch;
    public final LinearLayout thresholdRow;
    public final TextView thresholdValue;
    public final LinearLayout thresholdIntervalRow;
    public final TextView thresholdIntervalValue;
    public final LinearLayout sfpRow;
    public final TextView sfpValue;
    public final Button saveButton;

    /**
     * Private, so instances come only from inflate with an inflated root. Each row must exist,
     * because its value view is looked up inside it.
     */
    private SensorConfigBinding(View root) {
        this.root = root;
        header = MainLayoutBinding.bind(root.findViewById(R.id.header));
        deviceName = root.findViewById(R.id.device_name);
        measurementIntervalRow = root.findViewById(R.id.measurement_interval_row);
        // Searching inside the row means the value id only has to be found within that row, not
        // the whole layout.
        measurementIntervalValue = measurementIntervalRow.findViewById(R.id.measurement_interval_value);
        thresholdEnableRow = root.findViewById(R.id.threshold_enable_row);
        thresholdEnableSwitch = thresholdEnableRow.findViewById(R.id.threshold_enable_switch);
        thresholdRow = root.findViewById(R.id.threshold_row);
        thresholdValue = thresholdRow.findViewById(R.id.threshold_value);
        thresholdIntervalRow = root.findViewById(R.id.threshold_interval_row);
        thresholdIntervalValue = thresholdIntervalRow.findViewById(R.id.threshold_interval_value);
        sfpRow = root.findViewById(R.id.sfp_row);
        sfpValue = sfpRow.findViewById(R.id.sfp_value);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static SensorConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching applies the parent's layout params;
        // attaching is then done by hand. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.sensor_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SensorConfigBinding(root);
    }
}
