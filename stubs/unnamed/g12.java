package unnamed;

import java.util.Collection;

/**
 * The chart library's IndexAxisValueFormatter under its obfuscated name (stand-in, see
 * DateAxisFormatter).
 */
public class g12 extends DateAxisFormatter {
    public g12(Collection<String> labels) {
        super(labels);
    }
}
