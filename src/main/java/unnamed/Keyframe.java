/*
 * One animation segment: a start and end value, the frames where it begins and ends, and optional
 * easing, either a single interpolator or separate x and y ones. Frame numbers are converted to
 * 0–1 progress relative to the owning ParseContext and cached on first use. Typed unboxed copies
 * of the values are cached the same way. Keyframes built without a composition are static and
 * cover the whole 0–1 range.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public class Keyframe<T> {

  public final ParseContext composition;

  @Nullable
  public final T startValue;
  /**
   * Not final, unlike startValue, so it can be replaced after construction.
   */
  @Nullable
  public T endValue;

  @Nullable
  public final Interpolator interpolator;

  /**
   * 分别用于 x 和 y 分量的插值器。
   */
  @Nullable
  public final Interpolator xInterpolator;
  @Nullable
  public final Interpolator yInterpolator;

  public final float startFrame;
  /**
   * Null means the segment runs to the end of the composition, which is progress 1.
   */
  @Nullable public Float endFrame;

  /**
   * Float.MIN_VALUE marks a value not yet computed; the first getter call fills it in.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public Keyframe(
      ParseContext composition,
      @Nullable T startValue,
      @Nullable T endValue,
      @Nullable Interpolator interpolator,
      float startFrame,
      @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
      ParseContext composition,
      @Nullable T startValue,
      @Nullable T endValue,
      @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator,
      float startFrame,
      @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
      ParseContext composition,
      @Nullable T startValue,
      @Nullable T endValue,
      @Nullable Interpolator interpolator,
      @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator,
      float startFrame,
      @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * A constant keyframe: start and end are the same value, there is no easing, and progress spans
   * 0 to 1 because composition is null.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public Keyframe(T startValue, T endValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * The argument is compared against progress values, not frame numbers. The range is half-open,
   * so a value equal to the end progress falls outside this keyframe.
   */
  public boolean containsFrame(float frame) {
    return frame >= getStartProgress() && frame < getEndProgress();
  }

  /**
   * Builds a fresh keyframe without a composition from the given values; nothing is copied from
   * this one.
   */
  public Keyframe createKeyframe(T start, T end) {
    return new Keyframe(start, end);
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Example: a composition starting at frame 0 with 100 frames and startFrame 25 gives 0.25.
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgress;
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // Adds the segment's length in progress to the start progress. With endFrame 75 in the
        // example above, the result is 0.25 + 0.5 = 0.75; the division is done in double before
        // narrowing to float.
        double startToEndProgress = (double) ((Float) endFrame - startFrame) / composition.getDurationFrames();
        endProgress = (float) (getStartProgress() + startToEndProgress);
      }
    }
    return endProgress;
  }

  // 哨兵值，表示对应的缓存值尚未读取
  public float startValueFloat = -3987645.8f;
  public float endValueFloat = -3987645.8f;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;

  /**
   * True only when all three interpolators are null, as in keyframes built by the value-only
   * constructors.
   */
  public boolean hasNoInterpolator() {
    return interpolator == null && xInterpolator ==null && yInterpolator ==null;
  }

  @Override
  public String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }

  public float getStartValueFloat() {
    // The cast unboxes startValue, so it must be a non-null Float. Otherwise a ClassCastException
    // or NullPointerException is thrown.
    if (startValueFloat == -3987645.8f) {
      startValueFloat = (Float) startValue;
    }
    return startValueFloat;
  }

  public float getEndValueFloat() {
    // Same rule for endValue: it must be a non-null Float.
    if (endValueFloat == -3987645.8f) {
      endValueFloat = (Float) endValue;
    }
    return endValueFloat;
  }

  public int getStartValueInt() {
    // Same rule with Integer: startValue must be a non-null Integer.
    if (startValueInt == 784923401) {
      startValueInt = (Integer) startValue;
    }
    return startValueInt;
  }

  public int getEndValueInt() {
    if (endValueInt == 784923401) {
      endValueInt = (Integer) endValue;
    }
    return endValueInt;
  }

  /**
   * Never assigned in this class; both points stay null until callers set them.
   */
  public PointF pathStartPoint = null;
  public PointF pathEndPoint = null;
}
