package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for Lottie's LottieAnimationView: it renders nothing but runs the frame range
 * (minFrame..maxFrame at 30 frames per second, with the repeat count) on a ValueAnimator, so
 * animator listeners see start and end. No animation is downloaded; getComposition stays null.
 */
public class LottieAnimationView extends AppCompatImageView {

    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public LottieComposition composition;
    public String url;
    public float minFrame;
    public float maxFrame = 60f;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationFromUrl(String url) {
        this.url = url;
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void setMinFrame(int minFrame) {
        this.minFrame = minFrame;
    }

    public void setMaxFrame(int maxFrame) {
        this.maxFrame = maxFrame;
    }

    public float getMaxFrame() {
        return maxFrame;
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public LottieComposition getComposition() {
        return composition;
    }

    public void playAnimation() {
        animator.cancel();
        animator.setDuration(Math.max(1L, (long) ((maxFrame - minFrame) * 1000f / 30f)));
        animator.start();
    }
}
