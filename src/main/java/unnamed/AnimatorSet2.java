/*
 * Groups ViewAnimation objects so they can be set up and run together. play and playAfter collect
 * them, the setters store a shared duration, interpolator and listener, and startAnimators pushes
 * those settings into every animation and starts it. One shared adapter counts the per-view
 * callbacks, so the user listener hears one start and one end for the whole group, and the started
 * flag is then cleared. Configuration calls other than playAfter are ignored while a run is
 * active.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimatorSet2 {
    public Interpolator interpolator;
    public ViewLifecycleListener userListener;
    public final ArrayList<ViewAnimation> animators = new ArrayList<>();
    public boolean started;
    /**
     * -1 means "not set", so startAnimators leaves each animation's own duration alone; 0 and
     * above override it.
     */
    public long duration = -1;

    public final AnimationListenerAdapter animationListener = new AnimationListenerAdapter() {
        // Separate from the outer started field; it only stops repeat start callbacks within one
        // run.
        boolean started = false;
        int endCount = 0;

        @Override
        public void onAnimationEnd(View view) {
            endCount++;
            // The group end fires when the count reaches the list size; with three animations the
            // third end triggers it. With an empty list nothing starts, so this never fires.
            if (endCount == animators.size()) {
                if (userListener != null)
                    userListener.onAnimationEnd(null);
                resetState();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            if (!started) {
                started = true;
                if (userListener != null)
                    userListener.onAnimationStart(null);
            }
        }

        void resetState() {
            started = false;
            endCount = 0;
            AnimatorSet2.this.reset();
        }
    };

    /**
     * Acts only while a run is active: it cancels every animation and clears started. When idle it
     * returns at once.
     */
    public void start() {
        if (!started) return;
        for (ViewAnimation animator : animators)
            animator.cancel();
        started = false;
    }

    public void reset() {
        started = false;
    }

    public AnimatorSet2 play(ViewAnimation animator) {
        if (!started)
            this.animators.add(animator);
        return this;
    }

    /**
     * Unlike play, this adds even while running. next is delayed by previous's current duration,
     * so a 300 ms previous gives next a 300 ms delay. A group duration set later replaces the
     * durations at start but not this delay.
     */
    public AnimatorSet2 playAfter(ViewAnimation previous, ViewAnimation next) {
        this.animators.add(previous);
        next.setStartDelay(previous.getDuration());
        this.animators.add(next);
        return this;
    }

    public AnimatorSet2 setDuration(long duration) {
        if (!started)
            this.duration = duration;
        return this;
    }

    public AnimatorSet2 setInterpolator(Interpolator interpolator) {
        if (!started)
            this.interpolator = interpolator;
        return this;
    }

    public AnimatorSet2 setListener(ViewLifecycleListener listener) {
        if (!started)
            this.userListener = listener;
        return this;
    }

    public void startAnimators() {
        // A second call during a run returns here, so animations are not restarted and the
        // listener counters are not doubled.
        if (started) return;
        for (ViewAnimation animator : animators) {
            if (duration >= 0) animator.setDuration(duration);
            if (interpolator != null) animator.setInterpolator(interpolator);
            // The group listener is always attached, so started is reset when the group ends.
            animator.setListener(animationListener);
            animator.start();
        }
        started = true;
    }
}
