package unnamed;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (the chart library is not served by a registry): a series
 * of bar entries, which may be stacks with one colour and label per part. The stand-in chart draws
 * it as a line through the stack totals.
 */
public class LineDataSetStyled extends jz1 {
    public String[] stackLabels = new String[0];

    public LineDataSetStyled(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * setStackLabels.
     */
    public void G0(String[] labels) {
        stackLabels = labels;
    }
}
