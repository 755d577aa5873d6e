package unnamed;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's ILineDataSet under its obfuscated name (the chart library is not
 * served by a registry): the type of the line series.
 */
public abstract class qz1 extends DataSet {
    public qz1(List<? extends Entry> entries, String label) {
        super(entries, label);
    }
}
