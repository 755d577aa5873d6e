/*
 * One shared instance writes breadcrumbs and recorded exceptions to logcat under a single tag. It
 * also keeps custom keys in a concurrent map, and each recorded exception prints that map next to
 * its stack trace. The enabled flag gates only the logging, so keys are still stored while
 * collection is off.
 */
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the crash-reporting service: breadcrumbs, keys and recorded exceptions go to
 * logcat, and the keys are kept in memory. Nothing is sent anywhere.
 */
public class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static final CrashReporter instance = new CrashReporter();

    private final Map<String, String> keys = new ConcurrentHashMap<>();
    /**
     * Volatile so a switch made on one thread is seen by logging calls on others.
     */
    private volatile boolean enabled = true;

    public static CrashReporter getInstance() {
        return instance;
    }

    public static CrashReporter get() {
        return instance;
    }

    public void setCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void log(String message) {
        if (enabled) Log.i(TAG, String.valueOf(message));
    }

    public void log(String tag, String message) {
        log(tag + ": " + message);
    }

    public void setValue(String key, String value) {
        // String.valueOf turns a null value into "null", which the map accepts, since
        // ConcurrentHashMap rejects null values.
        keys.put(key, String.valueOf(value));
    }

    public void setKey(String key, String value) {
        setValue(key, value);
    }

    public void setCustomKey(String key, String value) {
        setValue(key, value);
    }

    public void setUserEmail(String email) {
        setValue("user_email", email);
    }

    public void recordException(Throwable throwable) {
        if (enabled) Log.w(TAG, "Recorded " + keys, throwable);
    }
}
