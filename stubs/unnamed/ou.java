package unnamed;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's chart data (BarLineScatterCandleBubbleData) under its obfuscated name
 * (the chart library is not served by a registry): the data sets of a chart and their value bounds,
 * which v recomputes.
 */
public abstract class ou {
    public final List<DataSet> dataSets;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    public ou(DataSet... sets) {
        this(Arrays.asList(sets));
    }

    @SuppressWarnings("unchecked")
    public ou(List<? extends DataSet> sets) {
        dataSets = new ArrayList<>((List<DataSet>) sets);
        v();
    }

    /**
     * addDataSet.
     */
    public void a(DataSet set) {
        dataSets.add(set);
        v();
    }

    /**
     * addEntry: appends to the set at that index, if there is one.
     */
    public void b(Entry entry, int dataSetIndex) {
        if (dataSetIndex >= 0 && dataSetIndex < dataSets.size()) {
            dataSets.get(dataSetIndex).entries.add(entry);
            v();
        }
    }

    /**
     * getDataSetByIndex: null outside the sets.
     */
    public DataSet h(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /**
     * getDataSetCount.
     */
    public int i() {
        return dataSets.size();
    }

    /**
     * getDataSets: the live list.
     */
    public List<DataSet> j() {
        return dataSets;
    }

    /**
     * notifyDataChanged: recomputes the bounds of all entries. Bars (stacks) reach down to 0.
     */
    public void v() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (DataSet set : dataSets) {
            for (Entry entry : set.entries) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, set instanceof jz1 ? Math.min(0f, entry.getY()) : entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
    }

    public int entryCount() {
        int count = 0;
        for (DataSet set : dataSets) count += set.entries.size();
        return count;
    }

    /**
     * setValueFormatter, for every set.
     */
    public void w(ValueFormatter formatter) {
        for (DataSet set : dataSets) set.valueFormatter = formatter;
    }

    /**
     * setValueTypeface, for every set.
     */
    public void x(Typeface typeface) {
        for (DataSet set : dataSets) set.valueTypeface = typeface;
    }
}
