package unnamed;

import java.util.ArrayList;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

/**
 * Names of the history chart periods, by DataType code (0 minute ... 5 year, 10 the whole log),
 * and the lists the period choosers offer.
 */
public class DateLabelUtils {

    public static String getRangeLabel(int rangeType) {
        String[] names = ExtaFreeApp.getAppContext().getResources().getStringArray(R.array.chart_range_names);
        return rangeType == 10 ? ExtaFreeApp.getAppContext().getString(R.string.chart_range_all)
                : rangeType >= 0 && rangeType < names.length ? names[rangeType] : "";
    }

    public static String getRangeName(int rangeType) {
        return getRangeLabel(rangeType);
    }

    /** The periods from code first up to a year; the chooser's position p picks code first + p. */
    public static ArrayList<String> getRangeOptions(int first) {
        return getRangeOptions(first, false);
    }

    /** With withAll the last option (a year) is replaced by the whole log. */
    public static ArrayList<String> getRangeOptions(int first, boolean withAll) {
        ArrayList<String> options = new ArrayList<>();
        for (int code = first; code <= 5; code++) {
            options.add(getRangeLabel(withAll && code == 5 ? 10 : code));
        }
        return options;
    }

    public static ArrayList<String> getRangeNames(int first) {
        return getRangeOptions(first);
    }
}
