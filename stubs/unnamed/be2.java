package unnamed;

import com.github.mikephil.charting.components.ComponentBase;

/**
 * Stand-in for MPAndroidChart's Legend under its obfuscated name (the chart library is not served by a
 * registry): one coloured square and label per data set (or stack part).
 */
public class be2 extends ComponentBase {
    public boolean wordWrap;

    /**
     * setWordWrapEnabled: entries go on to further lines instead of running off the side.
     */
    public void G(boolean enabled) {
        wordWrap = enabled;
    }
}
