/*
 * Holds a log tag built once, at class load, by WorkLogger.tagWithPrefix from "ConstraintTracker".
 */
package unnamed;

public abstract class ConstraintTrackerLog {
public static final String TAG;

static {
String tagWithPrefix = WorkLogger.tagWithPrefix("ConstraintTracker");
TAG = tagWithPrefix;
}

public static final String getTag() {
return TAG;
}
}
