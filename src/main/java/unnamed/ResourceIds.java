package unnamed;

import pl.pelvovik.extafreenew.R;

/**
 * Styleable attribute sets read by the app's custom views.
 */
public final class ResourceIds {
    /** Index 0: the byte limit of the field. */
    public static final int[] ByteCountingTextInputLayout = R.styleable.ByteCountingTextInputLayout;
}
