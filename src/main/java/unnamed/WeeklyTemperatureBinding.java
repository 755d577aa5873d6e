/*
 * Resolves the views of one weekly temperature layout once, at bind time, and keeps them in final
 * fields. Each set-point value label is looked up inside its own button container, not the whole
 * root, so every container must hold its label.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for R.layout.weekly_temperature: the four set-points of a weekly temperature function. */
public final class WeeklyTemperatureBinding {

    public final View root;
    public final LinearLayout t0Button;
    public final TextView t0Value;
    public final LinearLayout t1Button;
    public final TextView t1Value;
    public final LinearLayout t2Button;
    public final TextView t2Value;
    public final LinearLayout t3Button;
    public final TextView t3Value;
    public final Button scheduleButton;

    private WeeklyTemperatureBinding(View root) {
        this.root = root;
        t0Button = root.findViewById(R.id.t0_button);
        // Needs t0_button in the root first, since t0_value is searched only inside it; the same
        // holds for the other three set-points.
        t0Value = t0Button.findViewById(R.id.t0_value);
        t1Button = root.findViewById(R.id.t1_button);
        t1Value = t1Button.findViewById(R.id.t1_value);
        t2Button = root.findViewById(R.id.t2_button);
        t2Value = t2Button.findViewById(R.id.t2_value);
        t3Button = root.findViewById(R.id.t3_button);
        t3Value = t3Button.findViewById(R.id.t3_value);
        scheduleButton = root.findViewById(R.id.schedule_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only wraps a view that is already inflated; nothing is inflated or attached here.
     */
    public static WeeklyTemperatureBinding bind(View view) {
        return new WeeklyTemperatureBinding(view);
    }
}
