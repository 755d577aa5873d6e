package unnamed;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineData (the chart library is not served by a registry).
 */
public class LineData extends ou {
    public LineData(DataSet... sets) {
        super(sets);
    }

    public LineData(List<? extends DataSet> sets) {
        super(sets);
    }
}
