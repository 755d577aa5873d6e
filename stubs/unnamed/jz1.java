package unnamed;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's IBarDataSet under its obfuscated name (the chart library is not served
 * by a registry): the type of the bar series, whose entries may be stacks.
 */
public abstract class jz1 extends DataSet {
    public jz1(List<? extends Entry> entries, String label) {
        super(entries, label);
    }
}
