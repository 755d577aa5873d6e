package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import pl.nortara.managers.history.json.DataType;

/**
 * X-axis labels of the history charts, one per x position. Sensor charts have one position per
 * hour of the shown period (UTC, as HistoryChartFragment steps it); energy charts one per value of
 * the series, whose spacing follows the averaging of the period (an hour for a day, a day for a
 * week or month, a month for a year).
 */
public class AxisLabelFactory {

    public static ArrayList<String> createLabels(int hours, long startMillis, DataType type) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(startMillis);
        return labels(hours + 1, calendar, Calendar.HOUR_OF_DAY, type == DataType.DAY ? "HH:mm" : "dd.MM HH:mm");
    }

    /** timeZone is the controller's UTC offset in hours. */
    public static ArrayList<String> create(int size, long startSeconds, int timeZone, DataType type) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", timeZone)));
        calendar.setTimeInMillis(startSeconds * 1000);
        switch (type) {
            case ANNUAL:
                return labels(size, calendar, Calendar.MONTH, "MMM");
            case WEEKLY:
            case MONTHLY:
                return labels(size, calendar, Calendar.DAY_OF_MONTH, "dd.MM");
            case MINUTE:
            case HOURLY:
                return labels(size, calendar, Calendar.MINUTE, "HH:mm");
            default:
                return labels(size, calendar, Calendar.HOUR_OF_DAY, "HH:mm");
        }
    }

    public static ArrayList<String> buildLabels(int size, long startSeconds, int timeZone, DataType type) {
        return create(size, startSeconds, timeZone, type);
    }

    private static ArrayList<String> labels(int count, Calendar calendar, int step, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            labels.add(format.format(calendar.getTime()));
            calendar.add(step, 1);
        }
        return labels;
    }
}
