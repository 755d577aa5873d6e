package com.airbnb.lottie;

/** Stand-in for Lottie's LottieComposition: the frame range of a loaded animation. */
public class LottieComposition {

    public float endFrame;

    public float getEndFrame() {
        return endFrame;
    }
}
