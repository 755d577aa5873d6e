package androidx.percentlayout.widget;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX percentlayout's PercentLayoutHelper (the library is not served): reads the
 * percent attributes of a child and applies them as sizes and margins before the parent measures.
 */
public class PercentLayoutHelper {
    /**
     * The percent layout data of one child; -1 means unset. a is the width percent (widthPercent in
     * the library), as a fraction of the parent's width.
     */
    public static class PercentLayoutInfo {
        public float a = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        public float startMarginPercent = -1f;
        public float endMarginPercent = -1f;
        final ViewGroup.MarginLayoutParams original = new ViewGroup.MarginLayoutParams(0, 0);
        boolean applied;

        /**
         * Remembers the child's own values once, then sets the percent ones from the parent size.
         */
        void apply(ViewGroup.MarginLayoutParams params, int parentWidth, int parentHeight) {
            if (!applied) {
                original.width = params.width;
                original.height = params.height;
                original.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
                original.setMarginStart(params.getMarginStart());
                original.setMarginEnd(params.getMarginEnd());
                applied = true;
            }
            if (a >= 0) params.width = Math.round(parentWidth * a);
            if (heightPercent >= 0) params.height = Math.round(parentHeight * heightPercent);
            if (leftMarginPercent >= 0) params.leftMargin = Math.round(parentWidth * leftMarginPercent);
            if (topMarginPercent >= 0) params.topMargin = Math.round(parentHeight * topMarginPercent);
            if (rightMarginPercent >= 0) params.rightMargin = Math.round(parentWidth * rightMarginPercent);
            if (bottomMarginPercent >= 0) params.bottomMargin = Math.round(parentHeight * bottomMarginPercent);
            if (startMarginPercent >= 0) params.setMarginStart(Math.round(parentWidth * startMarginPercent));
            if (endMarginPercent >= 0) params.setMarginEnd(Math.round(parentWidth * endMarginPercent));
        }

        void restore(ViewGroup.MarginLayoutParams params) {
            if (!applied) return;
            params.width = original.width;
            params.height = original.height;
            params.setMargins(original.leftMargin, original.topMargin, original.rightMargin, original.bottomMargin);
            params.setMarginStart(original.getMarginStart());
            params.setMarginEnd(original.getMarginEnd());
            applied = false;
        }
    }

    /**
     * Children implement this through their layout params.
     */
    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    /**
     * Reads layout_widthPercent, layout_heightPercent and layout_margin{Left,Top,Right,Bottom,Start,End}Percent
     * (and layout_marginPercent for all four sides), given as fractions such as "50%".
     */
    public static PercentLayoutInfo getPercentLayoutInfo(AttributeSet attrs) {
        PercentLayoutInfo info = new PercentLayoutInfo();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !name.startsWith("layout_") || !name.endsWith("Percent")) continue;
            float value = parse(attrs.getAttributeValue(i));
            switch (name) {
                case "layout_widthPercent": info.a = value; break;
                case "layout_heightPercent": info.heightPercent = value; break;
                case "layout_marginPercent":
                    info.leftMarginPercent = info.topMarginPercent = value;
                    info.rightMarginPercent = info.bottomMarginPercent = value;
                    break;
                case "layout_marginLeftPercent": info.leftMarginPercent = value; break;
                case "layout_marginTopPercent": info.topMarginPercent = value; break;
                case "layout_marginRightPercent": info.rightMarginPercent = value; break;
                case "layout_marginBottomPercent": info.bottomMarginPercent = value; break;
                case "layout_marginStartPercent": info.startMarginPercent = value; break;
                case "layout_marginEndPercent": info.endMarginPercent = value; break;
                default: break;
            }
        }
        return info;
    }

    /**
     * "50%", "50.0%" or "50%p" give 0.5.
     */
    static float parse(String value) {
        String number = value.trim().replace("%p", "").replace("%", "");
        return Float.parseFloat(number) / 100f;
    }

    public final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /**
     * Sets every child's percent sizes from the space the parent is offered.
     */
    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams && params instanceof ViewGroup.MarginLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) info.apply((ViewGroup.MarginLayoutParams) params, width, height);
            }
        }
    }

    /**
     * Gives the children back their own values after layout, so the next measure starts over.
     */
    public void restoreOriginalParams() {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams && params instanceof ViewGroup.MarginLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) info.restore((ViewGroup.MarginLayoutParams) params);
            }
        }
    }
}
