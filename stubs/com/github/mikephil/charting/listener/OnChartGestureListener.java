package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * Stand-in for MPAndroidChart's OnChartGestureListener (the chart library is not served by a
 * registry), with the member names the app implements. The stand-in chart reports a (scaled, with the
 * scale factors) and g (dragged, with the distances); it recognises no other gesture.
 */
public interface OnChartGestureListener {
    void a(MotionEvent me, float scaleX, float scaleY);

    void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void d(MotionEvent me);

    void e(MotionEvent me);

    void f(MotionEvent me);

    void g(MotionEvent me, float dX, float dY);

    void h(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);
}
