package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for a value formatter of the chart library under its obfuscated name (the chart library is
 * not served by a registry); it writes values in the library's default way.
 */
public class jd2 extends ValueFormatter {
}
