/*
 * Static helpers for checking arguments, reading a performance-logging manifest flag once and
 * caching it, clamping a long to int, and two URL routines that parse with gz1.n.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class AppUtils {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static Boolean perfLogcatEnabled = null;

    /**
     * The flag is read from application meta-data (128 is GET_META_DATA) and cached in
     * perfLogcatEnabled. A missing package or an absent meta-data bundle returns false without
     * caching, so later calls try again.
     */
    public static boolean isPerfLogcatEnabled(Context context) {
        if (perfLogcatEnabled != null) {
            return perfLogcatEnabled.booleanValue();
        } else {
            try {
                perfLogcatEnabled = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("firebase_performance_logcat_enabled", false);
                return perfLogcatEnabled.booleanValue();
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                m5.e().a("No perf logcat meta data found " + e.getMessage());
                return false;
            }
        }
    }

    /**
     * Values outside the int range saturate, so 3000000000L gives Integer.MAX_VALUE.
     */
    public static int clampToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        } else {
            return value < -2147483648L ? Integer.MIN_VALUE : (int) value;
        }
    }

    /**
     * An unparseable url, where gz1.n returns null, is returned unchanged.
     */
    public static String normalizeUrl(String url) {
        gz1 parsed = gz1.n(url);
        return parsed != null ? parsed.m().r("").j("").n(null).e(null).toString() : url;
    }

    public static String truncatePathAt(String url, int maxLength) {
        if (url.length() <= maxLength) {
            return url;
        } else if (url.charAt(maxLength) == '/') {
            return url.substring(0, maxLength);
        } else {
            gz1 parsed = gz1.n(url);
            if (parsed == null) {
                return url.substring(0, maxLength);
            } else {
                if (parsed.g().lastIndexOf(47) >= 0) {
                    int lastSlash = url.lastIndexOf(47, maxLength - 1);
                    if (lastSlash >= 0) {
                        return url.substring(0, lastSlash);
                    }
                }

                return url.substring(0, maxLength);
            }
        }
    }

}
