/*
 * Hides a floating action button while content scrolls down and shows it again when the vertical
 * scroll consumed is zero or upward. It works as a CoordinatorLayout behavior: onStartNestedScroll
 * accepts vertical nested scrolls, and onNestedScroll then reacts to each consumed vertical delta.
 * The public enabled flag, set through setEnabled, switches it into a mode that only hides the
 * button.
 */
package pl.pelvovik.extafreenew.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFabBehavior extends FloatingActionButton.Behavior {

    public boolean enabled = true;

    /**
     * CoordinatorLayout uses this (Context, AttributeSet) signature when it creates a behavior
     * named in a layout attribute; both arguments are ignored.
     */
    public ScrollAwareFabBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, final FloatingActionButton fab, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // While disabled, hide() runs on every scroll event and nothing else does.
        if(!enabled) {
            fab.hide();
            return;
        }
        if (enabled) {
            // A positive dyConsumed (content moved, e.g. 12 px downward) starts the hide animation
            // only while the button is still VISIBLE.
            if (dyConsumed > 0 && fab.getVisibility() == View.VISIBLE) {
                fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                    @Override
                    public void onHidden(FloatingActionButton button) {
                        super.onHidden(button);
                        // Marks the button INVISIBLE, so the next scroll with dyConsumed <= 0 sees
                        // it as not visible and calls show().
                        fab.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onShown(FloatingActionButton button) {
                        super.onShown(button);
                    }
                });
            } else if (dyConsumed <= 0) {
                // A dyConsumed of 0, as in a purely horizontal scroll, also counts here and brings
                // a hidden button back.
                if (fab.getVisibility() != View.VISIBLE) fab.show();
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only an axes value exactly equal to vertical is accepted here; anything else is left to
        // the superclass, and onNestedScroll is delivered only for accepted scrolls.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    /**
     * Turning it off does not hide the button at once; the hide happens on the next nested scroll
     * event.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
