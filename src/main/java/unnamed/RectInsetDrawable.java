/*
 * Shape drawable that keeps an inset rectangle in its state and, through the ClipRectInsetDrawable
 * subclass it creates, draws the shape with that rectangle clipped out. Every factory path ends in
 * createFromState, and the inset setters change the state's RectF in place, invalidating only on a
 * change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

public abstract class RectInsetDrawable extends ShapeDrawableBase {

    public RectInsetState shapeState;

    public RectInsetDrawable(RectInsetState shapeState) {
        super(shapeState);
        this.shapeState = shapeState;
    }


    public static RectInsetDrawable newInstance(RectInsetState shapeState) {
        return createFromState(shapeState);
    }


    public static RectInsetDrawable createFromState(RectInsetState shapeState) {
        return new ClipRectInsetDrawable(shapeState);
    }


    public static RectInsetDrawable createFromShape(ShapeModel shapeAppearanceModel) {
        if (shapeAppearanceModel == null) {
            shapeAppearanceModel = new ShapeModel();
        }
        // A null model becomes a default one, and the insets start as an all-zero RectF, so
        // nothing is clipped.
        return createFromState(new RectInsetState(shapeAppearanceModel, new RectF()));
    }


    @Override
    public Drawable mutate() {
        shapeState = new RectInsetState(shapeState);
        return this;
    }

    public boolean hasInsets() {
        // RectF.isEmpty is true when left >= right or top >= bottom, so (0,0,0,0) and an inverted
        // rect such as (10,0,5,5) both count as no insets.
        return !(shapeState.insets.isEmpty());
    }


    public void clearInsets() {
        setInsetsRect(0f, 0f, 0f, 0f);
    }

    public void setInsetsRect(float left, float top, float right, float bottom) {
        // Equal values skip both the write and the invalidation, so repeated calls with the same
        // rect cause no redraw.
        if (left != shapeState.insets.left
                || top != shapeState.insets.top
                || right != shapeState.insets.right
                || bottom != shapeState.insets.bottom) {
            shapeState.insets.set(left, top, right, bottom);
            invalidateSelf();
        }
    }


    public void setInsetsRect(RectF rect) {
        setInsetsRect(rect.left, rect.top, rect.right, rect.bottom);
    }


    public static final class RectInsetState extends ShapeDrawableBase.ShapeState {

        public final RectF insets;

        public RectInsetState(ShapeModel shapeAppearanceModel, RectF insets) {
            super(shapeAppearanceModel, null);
            this.insets = insets;
        }

        public RectInsetState(RectInsetState other) {
            super(other);
            // other.insets is shared, not copied, so both states refer to one RectF.
            this.insets = other.insets;
        }


        @Override
        public Drawable newDrawable() {
            // The new drawable uses this state object rather than a copy.
            RectInsetDrawable d = RectInsetDrawable.newInstance(this);
            d.invalidateSelf();
            return d;
        }
    }

    public static class ClipRectInsetDrawable extends RectInsetDrawable {

        public ClipRectInsetDrawable(RectInsetState shapeState) {
            super(shapeState);
        }


        // Draws the shape with the inset area cut out.
        @Override
        public void drawShape(Canvas canvas) {
            if (shapeState.insets.isEmpty()) {
                super.drawShape(canvas);
            } else {
                // save and restore keep the clip from affecting anything drawn after this shape.
                canvas.save();
                // clipOutRect exists from API 26; older versions get the same cut-out through
                // clipRect with DIFFERENCE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas.clipOutRect(shapeState.insets);
                } else {
                    canvas.clipRect(shapeState.insets, Region.Op.DIFFERENCE);
                }
                super.drawShape(canvas);
                canvas.restore();
            }
        }
    }
}
