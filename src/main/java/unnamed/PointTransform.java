/*
 * Holds rotation, scale, origin and tilt values for one moment and uses them to offset a point in
 * place. The setters read these fields from FloatCurve or FloatInterpolator sources evaluated at
 * t, and a null source leaves the earlier value in place. transformPoint then reads whatever the
 * setters last stored, so they must run before it for a given t.
 */
package unnamed;

public class PointTransform {

    public float rotation;
    public float widthScale;
    public float heightScale;
    public float originX;
    public float originY;
    public float tilt;

    /**
     * transformedPoint must hold at least two floats: its x and y are read as the base point and
     * overwritten with the result.
     */
    public void transformPoint(float tanZ, float t, int curAngleM1, int curAngleM2, float[] transformedPoint) {
        float bx = transformedPoint[0];
        float by = transformedPoint[1];

        // Maps tanZ and t from the 0..1 range to -1..1, so 0.5 gives 0 and 0.75 gives 0.5; the
        // scale and rotation terms are weighted by these.
        float sx = 2 * (tanZ - 0.5f);
        float sy = 2 * (t - 0.5f);

        float tx = bx + originX;
        float ty = by + originY;
        tx += widthScale * sx;
        ty += heightScale * sy;

        float tilt_rad = (float) Math.toRadians(tilt);
        // The rotation in radians is used as a plain multiplier on a direction vector built from
        // the tilt angle.
        float theta1_rad = (float) Math.toRadians(rotation);

        // With tilt 0 and rotation 90 (about 1.571 rad), sx=1, sy=0 and curAngleM1=2, x gains
        // nothing and y gains 2*1*1.571, about 3.14.
        tx = tx + ((float) (-curAngleM1 * sx * Math.sin(tilt_rad) - sy * curAngleM2 * Math.cos(tilt_rad)) * theta1_rad);
        ty = ty + (theta1_rad * (float) (curAngleM1 * sx * Math.cos(tilt_rad) - sy * curAngleM2 * Math.sin(tilt_rad)));

        transformedPoint[0] = tx;
        transformedPoint[1] = ty;
    }

    public void reset() {
        // tilt is not cleared here and keeps its last value.
        widthScale = heightScale = originX = originY = rotation = 0.0f;
    }

    public void setRotation(FloatCurve rotX, float t) {
        // A null curve keeps the previous rotation, so callers can update only some fields.
        if (rotX != null) {
            rotation = rotX.valueAt(t);
        }
    }

    public void setRotationAndTilt(FloatInterpolator roll, float t) {
        if (roll != null) {
            rotation = roll.valueAt(t);
            // Both fields come from the same interpolator: valueAt gives the rotation and angleAt
            // gives the tilt used by transformPoint.
            tilt = roll.angleAt(t);
        }
    }

    public void setScale(FloatCurve scaleX, FloatCurve scaleY, float t) {
        if (scaleX != null) {
            widthScale = scaleX.valueAt(t);
        }
        if (scaleY != null) {
            heightScale = scaleY.valueAt(t);
        }
    }

    public void setScaleValues(FloatInterpolator scaleX, FloatInterpolator scaleY, float t) {
        if (scaleX != null) {
            widthScale = scaleX.valueAt(t);
        }
        if (scaleY != null) {
            heightScale = scaleY.valueAt(t);
        }
    }

    public void setOrigin(FloatCurve x, FloatCurve y, float t) {
        if (x != null) {
            originX = x.valueAt(t);
        }
        if (y != null) {
            originY = y.valueAt(t);
        }
    }

    public void setOriginValues(FloatInterpolator oX, FloatInterpolator oY, float t) {
        if (oX != null) {
            originX = oX.valueAt(t);
        }
        if (oY != null) {
            originY = oY.valueAt(t);
        }
    }
}
