package unnamed;

import com.github.mikephil.charting.data.DataSet;

/**
 * Stand-in for MPAndroidChart's BarData (the chart library is not served by a registry): bar sets
 * and the width of their bars in x units.
 */
public class ChartDataSet extends ou {
    public float barWidth = 0.85f;

    public ChartDataSet(jz1... sets) {
        super(sets);
    }

    /**
     * setBarWidth.
     */
    public void B(float width) {
        barWidth = width;
    }

    /**
     * Gives the i-th entries of all sets consecutive x positions inside group i: each group is
     * groupSpace plus, per set, barWidth and barSpace wide, and the first starts at fromX.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (DataSet set : dataSets) groups = Math.max(groups, set.entries.size());
        float groupWidth = dataSets.size() * (barWidth + barSpace) + groupSpace;
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (DataSet set : dataSets) {
                x += barSpace / 2f + barWidth / 2f;
                if (i < set.entries.size()) set.entries.get(i).x = x;
                x += barWidth / 2f + barSpace / 2f;
            }
        }
        v();
    }
}
