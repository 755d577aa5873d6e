/*
 * Stateless singleton that builds android.window.BackEvent objects from touch position, progress
 * and swipe edge, and reads those four values back, passing each event to j42.e under the name
 * "backEvent" first.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventHelper {
    public static final BackEventHelper instance = new BackEventHelper();

    /**
     * Arguments go to the BackEvent constructor in the same order; that class exists only on
     * Android API 34 and later.
     */
    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        j42.e(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        j42.e(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        j42.e(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        j42.e(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
