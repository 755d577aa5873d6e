/*
 * Draws a rounded hue gradient bar with a ring thumb and maps touches to a 0..1 position. The bar
 * bounds are computed in onSizeChanged, so touches are ignored until layout has given it a width.
 * getColor interpolates between the seven hue stops at that position, and setColor maps a colour's
 * hue back onto it. Every touch event moves the thumb and reports the colour, and only ACTION_UP
 * marks the report as released.
 */
package pl.pelvovik.extafreenew.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of hues with a thumb; dragging picks a colour. The listener hears every change,
 * with heavyTouched true once the finger is lifted.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        /**
         * Receives the colour together with its red and green parts, and whether the finger was
         * lifted.
         */
        void onColorChange(int color, int r, int g, boolean heavyTouched);
    }

    /**
     * The seven stops are 60 degrees of hue apart, and the first and last are both red, so the bar
     * spans the full hue circle in six equal segments.
     */
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    /** Thumb position along the bar, 0 to 1. */
    private float position;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour under the thumb, opaque. */
    public int getColor() {
        // For example, position 0.5 gives scaled 3.0 and index 3, which is cyan with ratio 0;
        // position 1 gives scaled 6, the index is capped at 5, and ratio 1 yields the last red.
        float scaled = position * (HUES.length - 1);
        // The cap keeps index + 1 inside the array when the position is exactly 1.
        int index = Math.min((int) scaled, HUES.length - 2);
        return blend(HUES[index], HUES[index + 1], scaled - index);
    }

    /** Moves the thumb to the hue of the colour (its alpha is ignored). */
    public void setColor(int color) {
        float[] hsv = new float[3];
        // Alpha is forced to opaque so the hue conversion ignores it.
        Color.colorToHSV(color | 0xFF000000, hsv);
        // Because the stops are 60 degrees apart, hue over 360 lands on the matching stop; for
        // example, hue 120 gives 1/3, then scaled 2, which is green.
        position = hsv[0] / 360f;
        invalidate();
    }

    private static int blend(int from, int to, float ratio) {
        // Each channel moves linearly from from to to and is rounded; ratio 0.5 between red and
        // yellow gives green 128 (127.5 rounded).
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * ratio),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * ratio),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bar is inset by half the view height at each end so the round thumb fits at 0 and 1,
        // and it fills the middle third of the height.
        float radius = h / 2f;
        bar.set(radius, h / 3f, w - radius, h * 2 / 3f);
        // With null positions, the gradient spreads the stops evenly, matching the equal segments
        // that getColor uses.
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint);
        // The thumb radius subtracts the stroke width so the ring stays inside the view.
        canvas.drawCircle(bar.left + position * bar.width(), getHeight() / 2f, getHeight() / 2f - thumbPaint.getStrokeWidth(), thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view, or one not yet laid out with a positive bar width, ignores touches;
        // this also avoids dividing by zero below.
        if (!isEnabled() || bar.width() <= 0) {
            return false;
        }
        // Stops parent containers such as scroll views from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // The position is clamped, so a finger left of the bar gives 0 and one right of it gives
        // 1.
        position = Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width()));
        invalidate();
        // Only ACTION_UP counts as released; a cancelled gesture reports false.
        boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
        if (listener != null) {
            int color = getColor();
            listener.onColorChange(color, Color.red(color), Color.green(color), released);
        }
        return true;
    }
}
