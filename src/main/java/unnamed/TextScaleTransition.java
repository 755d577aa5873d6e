/*
 * Transition that records a TextView's horizontal scale under PROP_TEXT_SCALE in both capture
 * passes; j and n each delegate to captureScale. createAnimator compares the two recorded scales.
 * If they differ, it returns a ValueAnimator that sets both scaleX and scaleY of the end view on
 * each frame; otherwise it returns null and nothing animates.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;

import java.util.Map;

/**
 * This Transition captures a TextView's scale and animates it between scenes
 */
public class TextScaleTransition extends Transition {

    private static final String PROP_TEXT_SCALE = "android:textscale:scale";

    /**
     * Captures the current scale of a transitioning view
     */
    private void captureScale(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Non-TextViews record nothing, and createAnimator then returns null for them.
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        // Only scaleX is recorded, but the animator writes it to both axes.
        transitionValues.values.put(PROP_TEXT_SCALE, textView.getScaleX());
    }

    @Override
    public void j(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public void n(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot,
                      TransitionValues startValues, TransitionValues endValues) {

        // A view present in only one scene has no animator.
        if (startValues == null || endValues == null) {
            return null;
        }

        View view = startValues.view;
        if (!(view instanceof TextView)) {
            return null;
        }
        // The end view is the one that gets animated; the start view is checked only for its type.
        view = endValues.view;
        if (!(view instanceof TextView)) {
            return null;
        }
        final TextView textView = (TextView) view;
        Map<String, Object> startVals = startValues.values;
        Map<String, Object> endVals = endValues.values;

        // A missing value counts as 1.0, which is unscaled.
        float startScale = 1.0f;
        if (startVals.get(PROP_TEXT_SCALE) != null) {
            // The stored value is a boxed Float and is unboxed here; any other type stored under
            // this key would fail the cast.
            startScale = (float) startVals.get(PROP_TEXT_SCALE);
        }
        float endScale = 1.0f;
        if (endVals.get(PROP_TEXT_SCALE) != null) {
            endScale = (float) endVals.get(PROP_TEXT_SCALE);
        }
        // With equal scales there is nothing to animate, so no animator is created.
        if (startScale == endScale) {
            return null;
        }

        // For example, 1.0 to 1.5 makes the text grow from its normal size to one and a half
        // times, evenly on both axes.
        ValueAnimator anim = ValueAnimator.ofFloat(startScale, endScale);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scale = (float) valueAnimator.getAnimatedValue();

                textView.setScaleX(scale);
                textView.setScaleY(scale);
            }
        });

        return anim;
    }
}
