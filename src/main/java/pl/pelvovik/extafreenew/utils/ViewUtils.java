/*
 * Static view helpers: starting the frame animation held by an ImageView, attaching swipe and drag
 * handling to a RecyclerView, and showing or hiding a view by scaling its height from the top
 * edge. The nested behavior hides a floating action button on downward consumed scroll and shows
 * it on upward scroll.
 */
package pl.pelvovik.extafreenew.utils;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.AdapterDataObserver;
import unnamed.DragSwipeCallback;

public abstract class ViewUtils {

    public static void startDrawableAnimation(ImageView view) {
        if(view != null) {
            // The cast expects the image's drawable to be an AnimationDrawable; any other drawable
            // type throws ClassCastException, while a null view is simply skipped.
            AnimationDrawable pairingAnimationDrawable = (AnimationDrawable) view.getDrawable();
            pairingAnimationDrawable.start();
        }
    }

    public static void attachSwipeCallback(AdapterDataObserver adapter, RecyclerView recyclerView, boolean onlyLeftSwipe) {
        // DragSwipeCallback gets the adapter and the left-only flag; ItemTouchHelper then routes
        // the RecyclerView's swipe and drag gestures to it.
        DragSwipeCallback callback = new DragSwipeCallback(adapter, onlyLeftSwipe);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public static void animateScaleVisibility(View view, boolean show) {
        // A pivot at the top-left corner makes the vertical scale collapse toward and grow from
        // the top edge instead of the centre.
        view.setPivotX(0);
        view.setPivotY(0);

        if(!show)
            view.animate()
                .scaleY(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {view.setScaleY(1);}
                    // The view becomes GONE only when the shrink finishes, so it keeps its layout
                    // space until the animation ends.
                    @Override public void onAnimationEnd(Animator animation) {view.setVisibility(View.GONE);}
                    @Override public void onAnimationCancel(Animator animation) {}
                    @Override public void onAnimationRepeat(Animator animation) {}})
                .start();
        else view.animate()
                .scaleY(1.0f)
                .setListener(new Animator.AnimatorListener() {
                    // At the start the view is made VISIBLE at scale 0, so it grows from nothing
                    // to its full height.
                    @Override public void onAnimationStart(Animator animation) {view.setScaleY(0); view.setVisibility(View.VISIBLE);}
                    @Override public void onAnimationEnd(Animator animation) {}
                    @Override public void onAnimationCancel(Animator animation) {}
                    @Override public void onAnimationRepeat(Animator animation) {}}
                )
                .start();
    }

    public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton button, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            super.onNestedScroll(coordinatorLayout, button, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

            // Only the sign of dyConsumed decides: positive hides a visible button, negative shows
            // a hidden one, and 0 changes nothing.
            if (dyConsumed > 0 && button.getVisibility() == View.VISIBLE) {
                button.hide();
            } else if (dyConsumed < 0 && button.getVisibility() != View.VISIBLE) {
                button.show();
            }
        }
    }
}
