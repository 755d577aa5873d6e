package unnamed;

import android.animation.TimeInterpolator;

/**
 * {@link TimeInterpolator} implementation that inverts the results returned
 * by a delegate.
 *
 * <p/>
 *
 * {@link #wrap(boolean, TimeInterpolator)} should be used to accomodate the
 * possibility of not wrapping the delegate
 */
public class InvertedInterpolator implements TimeInterpolator {

    public final TimeInterpolator interpolator;

    public InvertedInterpolator(final TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Returns the delegate interpolator if useDelegate is true or an inverted
     * wrapper around the delegate if useDelegate is false.
     */
    public static TimeInterpolator wrap(final boolean useDelegate, final TimeInterpolator interpolator) {
        return useDelegate ? interpolator : new InvertedInterpolator(interpolator);
    }

    @Override
    public float getInterpolation(final float input) {
        return 1 - interpolator.getInterpolation(input);
    }
}
