/*
 * Computes Integer values between a keyframe's start b and end c. A value callback e may supply
 * the result when it is set and the keyframe has an end frame h. Otherwise vt1.c computes the
 * value from the start, the end, and the progress passed through jw2.b with bounds 0 and 1.
 */
package unnamed;

import java.util.List;

public class l00 extends tc2 {
    public l00(List list) {
        super(list);
    }

    public int r() {
        return s(b(), d());
    }

    public int s(sc2 keyframe, float value) {
        // Both ends are required; a keyframe missing either throws IllegalStateException before
        // any callback runs.
        if (keyframe.b == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        } else {
            mp2 valueCallback = this.e;
            if (valueCallback != null) {
                Float endFrame = keyframe.h;
                if (endFrame != null) {
                    Integer integer = (Integer) valueCallback
                            .b(
                                    keyframe.g,
                                    endFrame,
                                    (Integer) keyframe.b,
                                    (Integer) keyframe.c,
                                    value,
                                    e(),
                                    f());
                    // A null from the callback falls through to the default calculation below.
                    if (integer != null) {
                        return integer;
                    }
                }
            }
            return vt1.c(jw2.b(value, 0.0f, 1.0f), (Integer) keyframe.b, (Integer) keyframe.c);
        }
    }

    @Override
    public Integer i(sc2 keyframe, float value) {
        return s(keyframe, value);
    }
}
