/*
 * Produces float values from a list of keyframes: getCurrentValue takes the keyframe from b() and
 * its progress from d(). A set value callback may supply the value; otherwise jw2.i computes it
 * from the keyframe's g() and d() values.
 */
package unnamed;

import java.util.List;

public class il1 extends tc2 {

  public il1(List keyframes) {
    super(keyframes);
  }

  public float getCurrentValue() {
    sc2 value = b();
    return interpolateValue(value, d());
  }

  public float interpolateValue(sc2 keyframe, float keyframeProgress) {
    // Both keyframe values must be present, even when the callback would supply the result.
    if (keyframe.b == null || keyframe.c == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // A value callback, when set, may supply the value instead.
    if (e != null) {
      Float value = (Float) e.b(keyframe.g, keyframe.h, (Float) keyframe.b,
          (Float) keyframe.c, keyframeProgress, e(), f());
      // A null result from the callback falls through to jw2.i.
      if (value != null) {
        return value;
      }
    }

    return jw2.i(keyframe.g(), keyframe.d(), keyframeProgress);
  }

  @Override public Float i(sc2 keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress);
  }
}
