package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import unnamed.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/**
 * Moves the indicator's two edges at different rates, so it stretches and then shrinks while
 * sliding between tabs.
 */
public class EasingTabIndicatorInterpolator extends TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(
            TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF targetIndicator = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF nextIndicator = calculateIndicatorWidthForTab(tabLayout, endTitle);
        // The leading edge of the indicator moves from its original offset to its end offset
        // using an ease in interpolation.
        float startFraction;
        // The trailing edge moves from its original offset to its end offset using an ease out
        // interpolation.
        float endFraction;
        // Moving right, the right edge uses ease-out (fast start) and the left edge ease-in (slow
        // start). Moving left swaps them, so the front edge always moves first.
        if (targetIndicator.left < nextIndicator.left) {
            startFraction = easeInInterpolation(fraction);
            endFraction = easeOutInterpolation(fraction);
        } else {
            startFraction = easeOutInterpolation(fraction);
            endFraction = easeInInterpolation(fraction);
        }
        indicator.setBounds(
                LerpUtils.lerp((int) targetIndicator.left, (int) nextIndicator.left, startFraction),
                indicator.getBounds().top,
                LerpUtils.lerp((int) targetIndicator.right, (int) nextIndicator.right, endFraction),
                indicator.getBounds().bottom);
    }

    /**
     * Maps 0..1 onto 0..1 with a slow start: 0.5 gives 1 - cos(pi/4) ≈ 0.29.
     */
    public static float easeInInterpolation(float fraction) {
        return (float) (1 - Math.cos((fraction * Math.PI) / 2));
    }

    /**
     * Maps 0..1 onto 0..1 with a fast start: 0.5 gives sin(pi/4) ≈ 0.71.
     */
    public static float easeOutInterpolation(float fraction) {
        return (float) Math.sin((fraction * Math.PI) / 2);
    }
}
