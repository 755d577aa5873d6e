package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter (the chart library is not served by a
 * registry): the label of x value i is the i-th of the labels given (a copy), or empty outside them.
 */
public class DateAxisFormatter extends ValueFormatter {
    public final List<String> labels;

    public DateAxisFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
