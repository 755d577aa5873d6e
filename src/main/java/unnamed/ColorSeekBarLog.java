/*
 * Writes debug messages to the Android log under one fixed tag, and each call does nothing unless
 * the shared, mutable DEBUG flag is set. logMeasureSpec names a measure mode and prints any other
 * value as its number.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public abstract class ColorSeekBarLog {

    public static boolean DEBUG = false;

    public static void log(String s) {
        if (DEBUG) Log.i("ColorSeekBarLib", s);
    }

    public static void logMeasureSpec(int specMode) {
        if (DEBUG) {
            switch(specMode) {
                case View.MeasureSpec.AT_MOST:Log.i("ColorSeekBarLib", "AT_MOST"); break;
                case View.MeasureSpec.EXACTLY:Log.i("ColorSeekBarLib", "EXACTLY"); break;
                case View.MeasureSpec.UNSPECIFIED:Log.i("ColorSeekBarLib", "UNSPECIFIED"); break;
                default:Log.i("ColorSeekBarLib", String.valueOf(specMode));
            }
        }
    }
}
