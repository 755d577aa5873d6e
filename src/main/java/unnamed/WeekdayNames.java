package unnamed;

import android.content.Context;

import java.util.ArrayList;

import pl.pelvovik.extafreenew.R;

/**
 * Names of the days of the week, Monday first.
 */
public class WeekdayNames {
    private static final int[] DAYS = {R.string.checkDateMon, R.string.checkDateTue, R.string.checkDateWed,
            R.string.checkDateThu, R.string.checkDateFri, R.string.checkDateSat, R.string.checkDateSun};

    /** The seven names, Monday first. */
    public static ArrayList<String> getNames(Context context) {
        ArrayList<String> names = new ArrayList<>();
        for (int day : DAYS) {
            names.add(context.getString(day));
        }
        return names;
    }

    public static ArrayList<String> getList(Context context) {
        return getNames(context);
    }

    /** The day at index 0 (Monday) to 6 (Sunday). */
    public static String getDayName(int index, Context context) {
        return context.getString(DAYS[index]);
    }

    /** The day at index 0 (Monday) to 6 (Sunday), as weekly timers store them (the picker's rows). */
    public static String getName(int index, Context context) {
        return getDayName(index, context);
    }
}
