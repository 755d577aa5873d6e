/*
 * Passes weekday lookups straight through to the inherited WeekdayNames helpers.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Another name for WeekdayNames.
 */
public class WeekdayLabels extends WeekdayNames {

    public static ArrayList<String> getWeekdays(Context context) {
        return getNames(context);
    }

    /**
     * Takes indexes 0 to 6, Monday first; any other index throws from the array lookup.
     */
    public static String getLabel(int index, Context context) {
        return getDayName(index, context);
    }
}
