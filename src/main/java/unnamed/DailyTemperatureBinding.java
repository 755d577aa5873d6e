/*
 * Looks up the eight views of the daily-temperature layout once, at bind time, so callers reach
 * the temperature and time rows through final fields. Each value TextView is looked up inside its
 * own button row rather than from the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for R.layout.daily_temperature: the day and night set-points of a daily temperature function. */
public final class DailyTemperatureBinding {

    public final View root;
    public final LinearLayout t0Button;
    public final TextView t0Value;
    public final LinearLayout t1Button;
    public final TextView t1Value;
    public final LinearLayout timeDayButton;
    public final TextView timeDayValue;
    public final LinearLayout timeNightButton;
    public final TextView timeNightValue;

    private DailyTemperatureBinding(View root) {
        this.root = root;
        t0Button = root.findViewById(R.id.t0_button);
        // The value must sit inside its row; if the row's id is missing, findViewById returns null
        // and this lookup throws.
        t0Value = t0Button.findViewById(R.id.t0_value);
        t1Button = root.findViewById(R.id.t1_button);
        t1Value = t1Button.findViewById(R.id.t1_value);
        timeDayButton = root.findViewById(R.id.time_day_button);
        timeDayValue = timeDayButton.findViewById(R.id.time_day_value);
        timeNightButton = root.findViewById(R.id.time_night_button);
        timeNightValue = timeNightButton.findViewById(R.id.time_night_value);
    }

    public View getRoot() {
        return root;
    }

    public static DailyTemperatureBinding bind(View view) {
        return new DailyTemperatureBinding(view);
    }
}
