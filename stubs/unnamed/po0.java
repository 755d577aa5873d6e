package unnamed;

import com.github.mikephil.charting.components.ComponentBase;

/**
 * Stand-in for MPAndroidChart's Description under its obfuscated name (the chart library is not served
 * by a registry): a text drawn in the chart's lower right corner.
 */
public class po0 extends ComponentBase {
    public String text = "Description Label";

    public po0() {
        textSize = 8f;
    }

    /**
     * setText.
     */
    public void l(String text) {
        this.text = text;
    }
}
