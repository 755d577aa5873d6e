package unnamed;

import android.view.View;

/**
 * Utility helper for moving a {@link View} around using
 * {@link b45#Z(View, int)} and {@link b45#Y(View, int)}.
 */
public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Offsets are measured from the position recorded by captureLayout. Subtracting the view's
     * current shift makes repeated calls give the same result. For example, with layoutTop 100,
     * top now 110 and offsetTop 30, it passes 30 - (110 - 100) = 20.
     */
    public void applyOffsets() {
        b45.Z(view, offsetTop - (view.getTop() - layoutTop));
        b45.Y(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    public int getLayoutTop() {
        return layoutTop;
    }
    public int getTopOffset() {
        return offsetTop;
    }

    /**
     * Call this after each layout pass and before applyOffsets. Otherwise offsets are measured
     * from a stale position.
     */
    public void captureLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
    }

    /**
     * Set the top and bottom offset for this {@code ViewOffsetHelper}'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    public boolean setTopOffset(int offset) {
        // A disabled axis ignores new offsets and returns false, and so does an unchanged offset.
        if (verticalEnabled && offsetTop != offset) {
            offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * Set the left and right offset for this {@code ViewOffsetHelper}'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    public boolean setLeftOffset(int offset) {
        if (horizontalEnabled && offsetLeft != offset) {
            offsetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

}
