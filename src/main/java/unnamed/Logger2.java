/*
 * One shared instance holds an optional listener. Every level method, static or not, ends in
 * write, which prints to logcat at the matching priority and then passes an Entry to the listener.
 * getInstance and getLogger return the same object, debug and log call d, and warn is the instance
 * form of w.
 */
package unnamed;

import android.util.Log;

/**
 * The client's log: writes to logcat and hands each entry to the log listener, if one is set.
 */
public class Logger2 {
    private static final Logger2 instance = new Logger2();

    /**
     * Volatile, so a listener set on one thread is seen by threads that log; null means logcat
     * only.
     */
    private volatile LogListener listener;

    public static Logger2 getInstance() {
        return instance;
    }

    public static Logger2 getLogger() {
        return instance;
    }

    public void setLogListener(LogListener listener) {
        this.listener = listener;
    }

    public void warn(String tag, String message) {
        write(Log.WARN, tag, message);
    }

    public static void v(String tag, String message) {
        instance.write(Log.VERBOSE, tag, message);
    }

    public static void d(String tag, String message) {
        instance.write(Log.DEBUG, tag, message);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void i(String tag, String message) {
        instance.write(Log.INFO, tag, message);
    }

    public static void w(String tag, String message) {
        instance.write(Log.WARN, tag, message);
    }

    public static void e(String tag, String message) {
        instance.write(Log.ERROR, tag, message);
    }

    private void write(int priority, String tag, String message) {
        // String.valueOf prints a null message as the text null.
        Log.println(priority, tag, String.valueOf(message));
        // Read once into a local, so setting the listener to null between the check and the call
        // can't cause a NullPointerException.
        LogListener l = listener;
        // Called on the thread that logged. The text is the tag, a colon, a space and the message,
        // so tag "TCP" and message "open" give "TCP: open".
        if (l != null) l.onLog(new Entry(priority, tag + ": " + message));
    }

    /** Receives every log entry. */
    public interface LogListener {
        void onLog(Entry entry);
    }

    /** One log entry: its priority and text. */
    public static class Entry {
        private final int priority;
        private final String message;

        public Entry(int priority, String message) {
            this.priority = priority;
            this.message = message;
        }

        public int getPriority() {
            return priority;
        }

        public String getMessage() {
            return message;
        }
    }
}
