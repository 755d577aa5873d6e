package pl.pelvovik.extafreenew.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 24-hour dial of a day schedule: a ring of 48 half-hour slots, each in the colour of its
 * temperature level, and a hand at the controller's current time.
 */
public class ClockView extends View {

    private final int[] slotColors = new int[48];
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /** Minutes after midnight, or -1 when no time is known. */
    private int minutes = -1;

    public ClockView(Context context) {
        this(context, null);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        handPaint.setColor(Color.DKGRAY);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Colours the half-hour slots from start (inclusive) to end (exclusive, 48 = midnight). */
    public void setColorRange(Integer start, Integer end, int color) {
        for (int slot = Math.max(0, start); slot < Math.min(48, end); slot++) {
            slotColors[slot] = color;
        }
        invalidate();
    }

    /** The current time as "HH:mm"; text in any other form hides the hand. */
    public void setTime(String time) {
        try {
            String[] parts = time.split(":");
            minutes = Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            minutes = -1;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2 - stroke;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setStrokeWidth(stroke);
        // Midnight is at the top; each slot covers 7.5 degrees clockwise.
        for (int slot = 0; slot < 48; slot++) {
            ringPaint.setColor(slotColors[slot] == 0 ? Color.LTGRAY : slotColors[slot]);
            canvas.drawArc(ring, slot * 7.5f - 90, 7.5f, false, ringPaint);
        }
        if (minutes >= 0) {
            double angle = Math.toRadians(minutes / 4.0 - 90);
            handPaint.setStrokeWidth(stroke / 3);
            float length = radius - stroke;
            canvas.drawLine(cx, cy, cx + (float) (length * Math.cos(angle)), cy + (float) (length * Math.sin(angle)), handPaint);
        }
    }
}
