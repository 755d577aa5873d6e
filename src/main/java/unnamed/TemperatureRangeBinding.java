/*
 * Binds the four clickable rows of a temperature output's settings: mode, lower range bound, upper
 * range bound and hysteresis. Each row is kept together with the TextView inside it that shows its
 * value.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for R.layout.temperature_range: the mode, range and hysteresis of a temperature output. */
public final class TemperatureRangeBinding {

    public final View root;
    public final LinearLayout modeButton;
    public final TextView modeValue;
    public final LinearLayout rangeMinButton;
    public final TextView rangeMinValue;
    public final LinearLayout rangeMaxButton;
    public final TextView rangeMaxValue;
    public final LinearLayout hysteresisButton;
    public final TextView hysteresisValue;

    private TemperatureRangeBinding(View root) {
        this.root = root;
        modeButton = root.findViewById(R.id.mode_button);
        // Each value text is searched for only inside its own row, so a text placed elsewhere in
        // the layout binds as null.
        modeValue = modeButton.findViewById(R.id.mode_value);
        rangeMinButton = root.findViewById(R.id.range_min_button);
        rangeMinValue = rangeMinButton.findViewById(R.id.range_min_value);
        rangeMaxButton = root.findViewById(R.id.range_max_button);
        rangeMaxValue = rangeMaxButton.findViewById(R.id.range_max_value);
        hysteresisButton = root.findViewById(R.id.hysteresis_button);
        hysteresisValue = hysteresisButton.findViewById(R.id.hysteresis_value);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Wraps an existing view without inflating; TemperatureDeviceItemBinding uses it on its
     * included range_section.
     */
    public static TemperatureRangeBinding bind(View view) {
        return new TemperatureRangeBinding(view);
    }
}
