package unnamed;

import java.util.List;

/**
 * The chart library's LineDataSet under its obfuscated name (stand-in, see LineDataSet).
 */
public class lf2 extends LineDataSet {
    public lf2(List<? extends Entry> entries, String label) {
        super(entries, label);
    }
}
