/*
 * Holds one chart point: a timestamp, a boxed value that may be null, and a pointsFromStart
 * offset, which is the only field with a setter.
 */
package pl.nortara.managers.history.json;

import java.io.Serializable;

public class SinglePoint implements Serializable {
    float pointsFromStart;
    long time;
    Float value;

    public float getPointsFromStart() {
        return this.pointsFromStart;
    }

    public long getTime() {
        return this.time;
    }

    public Float getValue() {
        return this.value;
    }

    public void setPointsFromStart(float pointsFromStart) {
        this.pointsFromStart = pointsFromStart;
    }
}
