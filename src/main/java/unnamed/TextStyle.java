/*
 * Holds mutable text drawing settings with defaults: color, size, typeface, corner radii and an
 * enabled flag. The class is abstract, so it is used only through subclasses.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class TextStyle {
    public boolean enabled = true;
    public float radiusX = 5f;
    public float radiusY = 5f;
    public Typeface typeface = null;
    /**
     * textSize is stored in pixels, so getTextSize returns pixels, not dp.
     */
    public float textSize = Dimens.dpToPx(10f);
    public int color = Color.BLACK;

    public int getColor() {
        return color;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getRadiusX() {
        return radiusX;
    }

    public float getRadiusY() {
        return radiusY;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    // Clamps the size to the range 6..24 before converting it
    public void setTextSize(float textSize) {
        float s = textSize > 24f ? 24f : textSize;
        s = s < 6f ? 6f : s;
        // For example, 30 is stored as dpToPx(24), 3 as dpToPx(6), and 12 as dpToPx(12).
        this.textSize = Dimens.dpToPx(s);
    }
}
