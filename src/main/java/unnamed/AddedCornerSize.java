/*
 * A corner size that adds a fixed delta to another corner size and clamps the sum at zero. Nesting
 * is flattened when the object is built, so equality and hashing compare the innermost size and
 * the total delta.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AddedCornerSize implements CornerSize {
    public final float delta;
    public final CornerSize cornerSize;

    public AddedCornerSize(float delta, CornerSize cornerSize) {
        // Unwraps any chain of wrappers and sums their deltas: wrapping delta 2 around (delta 3
        // over base) gives delta 5 over base.
        while (cornerSize instanceof AddedCornerSize) {
            delta += ((AddedCornerSize) cornerSize).delta;
            cornerSize = ((AddedCornerSize) cornerSize).cornerSize;
        }
        this.cornerSize = cornerSize;
        this.delta = delta;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddedCornerSize)) {
            return false;
        }
        AddedCornerSize addedCornerSize = (AddedCornerSize) obj;
        return this.cornerSize.equals(addedCornerSize.cornerSize) && this.delta == addedCornerSize.delta;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // A negative sum is clamped to zero: a base of 4 with delta -6 gives 0, not -2.
        return Math.max(0.0f, this.cornerSize.getCornerSize(rectF) + this.delta);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.cornerSize, Float.valueOf(this.delta)});
    }
}
