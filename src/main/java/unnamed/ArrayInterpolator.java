package unnamed;

import android.view.animation.Interpolator;

/**
 * {@link Interpolator} which returns it's output based on the array of its interpolated values
 */
public abstract class ArrayInterpolator implements Interpolator {
  public final float[] values;
  public final float step;

  public ArrayInterpolator(float[] values) {
    this.values = values;
    // The input spacing between samples: 5 values give 0.25. At least two values are needed.
    step = 1 / ((float) values.length - 1);
  }

  @Override
  public float getInterpolation(float input) {
    if (input >= 1) {
      return 1;
    } else if (input <= 0) {
      return 0;
    }

    // Clamped to length - 2 so position + 1 stays in range. For 5 values and input 0.6, position
    // is 2 and the fraction is 0.4.
    final int position = Math.min((int) (input * (values.length - 1)), values.length - 2);

    return values[position] + (input - ((float) position * step)) / step * (values[position + 1] - values[position]);
  }
}
