package unnamed;

import java.util.List;

/**
 * The chart library's BarDataSet under its obfuscated name (stand-in, see LineDataSetStyled).
 */
public class mi extends LineDataSetStyled {
    public mi(List<? extends Entry> entries, String label) {
        super(entries, label);
    }
}
