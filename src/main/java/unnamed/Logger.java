package unnamed;

import android.util.Log;

/**
 * Debug log of the managers (logcat).
 */
public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
