/*
 * Turns integer times, durations, slot numbers and color values into display strings. Durations
 * are counts of seconds, and formatDurationDetailed builds the padded "HHh:MMm:SSs" text that
 * formatDuration, formatTenths and formatShortDuration reuse or trim. Timestamps are epoch
 * seconds, scaled to milliseconds and rendered in UTC with the default locale. Day labels come
 * from app string resources.
 */
package unnamed;

import android.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

public abstract class TimeFormatUtils {

    /**
     * Pads each part to two digits, so (9, 5) gives "09:05".
     */
    static public String formatHourMinute(int hour, int mins)
    {
        String result = "";

        result += (hour < 10) ? "0" + hour : hour;
        result += ":";
        result += (mins < 10) ? "0" + mins : mins;

        return result;
    }

    /**
     * Keeps only the low 24 bits as "#RRGGBB", which parseColor reads as fully opaque, so
     * 0x00123456 becomes 0xFF123456.
     */
    static public int toColorInt(long color) {
        return Color.parseColor(
            String.format("#%06X", (0xFFFFFF & color))
        );
    }

    /**
     * Round-trips through the same six-digit hex text without its '#' and returns just the low 24
     * RGB bits with alpha zero, so 0xFF123456 gives 0x123456.
     */
    static public int fromColorLong(long color) {
        return Integer.parseInt(
            String
                .format("#%06X", (0xFFFFFF & color))
                .replaceFirst("^#", ""),
            16
        );
    }

    static public String formatDurationWithDays(int duration)
    {
        String res = "";

        // Only values strictly above one day reach a day label; exactly 86400 falls through to the
        // hours branch and shows "24h".
        if (duration > 86400) {
            double temp = duration / 86400;
            if (Math.floor(temp) == 3600) {
                res += (int)Math.floor(temp) + " " + ExtaFreeApp.getAppContext().getString(R.string.duration_fragment_activity_form_remind_duration_limit_inside_duration_days_limited_suffix);
            } else {
                res += (int)Math.floor(temp) + " " + ExtaFreeApp.getAppContext().getString(R.string.duration_fragment_activity_form_remind_duration_limit_inside_duration_days_suffix);
            }
        }
        else if (duration >= 3600) {
            res += (int)Math.floor(duration / 3600) + "h";
        } else if (duration >= 60) {
            res += (int)Math.floor(duration / 60) + "m";
        } else if (duration < 0) {
            res += "????";
        } else {
            res += duration + "s";
        }

        return res;
    }

    static public String formatUtcDate(long timestampSeconds, String pattern)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(timestampSeconds * 1000L));
    }

    static public String formatUtcDateTime(long timestampSeconds)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(timestampSeconds * 1000L));
    }

    static public String formatDuration(int duration)
    {
        return formatDurationDetailed(duration, false);
    }

    /**
     * Each part is padded to two digits, and once hours are shown, minutes are shown even when
     * zero: 3725 gives "01h:02m:05s" and 3600 gives "01h:00m:00s". A negative duration skips every
     * branch and yields an empty string.
     */
    static public String formatDurationDetailed(int duration, boolean max_touched)
    {
        String res = "";
        boolean display_hours = false;

        //calc hours
        if (duration >= 3600) {
            display_hours = true;
            double temp = duration / 3600;
            res += (Math.floor(temp) < 10) ? "0" + (int)Math.floor(temp) + "h:" : (int)Math.floor(temp) + "h:";
            duration = duration % 3600;
        }

        //calc mins
        if (duration >= 60 || display_hours) {
            double temp = duration / 60;
            res += (Math.floor(temp) < 10) ? "0" + (int)Math.floor(temp) + "m:" : (int)Math.floor(temp) + "m:";
            duration = duration % 60;
        }

        //calc secs
        if (duration >= 0) {
            res += (Math.floor(duration) < 10) ? "0" + duration + "s" : duration + "s";
        }

        return res;
    }

    /**
     * With 653 tenths, secs is 65 and the remainder is 3, so "01m:05s" is cut at its first 's' to
     * "01m:05" and becomes "01m:05,3s".
     */
    static public String formatTenths(int tenths) {
        int secs = tenths / 10;
        int tens_secs = tenths % 10;

        String res = formatDurationDetailed(secs, true);
        if (tens_secs == 0) return res;
        else {
            //Drop the seconds suffix before appending the tenths
            res = res.substring(0, res.indexOf("s"));
            res += "," + tens_secs + "s";
        }

        return res;
    }

    static public String formatShortDuration(int duration)
    {
        String full_duration_res = formatDurationDetailed(duration, false);
        // Eleven characters is the form with two-digit hours, so "01h:05m:30s" is cut to
        // "01h:05m". Shorter results, and hours of 100 or more, are returned whole.
        if (full_duration_res.length() == 11) {
            full_duration_res = full_duration_res.substring(0, 7);
        }
        return full_duration_res;
    }

    static public String formatHalfHourSlot(int slot_number) {
        String res = "";
        int hours = slot_number / 2;
        // Slot 48 maps to hour 24, which wraps to "00:00"; slot 15 gives "07:30".
        if (hours == 24) hours = 0;
        res += (hours < 10) ? "" + "0" : "";
        res += Integer.toString(hours);
        res += slot_number % 2 == 0 ? ":00" : ":30";
        return res;
    }

    static public String formatWeekdayTime(long timestampSeconds)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE HH:mm", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(timestampSeconds * 1000L));
    }
}
