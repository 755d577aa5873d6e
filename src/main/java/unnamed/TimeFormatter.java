package unnamed;

/**
 * Time and duration texts (TimeFormatUtils) under the name the device screens use.
 */
public abstract class TimeFormatter extends TimeFormatUtils {

    /** Date and time (UTC) of a timestamp in seconds. */
    public static String formatDate(long timestampSeconds) {
        return formatUtcDateTime(timestampSeconds);
    }

    /** How long ago, e.g. "5h" or "3 days", for a number of seconds. */
    public static String formatElapsed(int seconds) {
        return formatDurationWithDays(seconds);
    }

    public static String formatSeconds(int seconds, boolean maxTouched) {
        return formatDurationDetailed(seconds, maxTouched);
    }
}
