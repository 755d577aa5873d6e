/*
 * Scatter-chart renderer on the shared line, scatter, candle and radar base, holding its data
 * provider and a two-float buffer. f and c draw nothing.
 */
package unnamed;

import android.graphics.Canvas;

public class ScatterChartRenderer extends LineScatterCandleRadarRenderer {
    public ScatterDataProvider chart;
    public float[] pointBuffer = new float[2];

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void f() {
    }

    @Override
    public void b(Canvas c) {
        this.chart.getScatterData();
        throw null;
    }

    @Override
    public void c(Canvas c) {
    }

    @Override
    public void e(Canvas c) {
        // The body runs only when g, inherited from the base renderer, returns true for this
        // chart.
        if (g(this.chart)) {
            this.chart.getScatterData();
            throw null;
        }
    }

    @Override
    public void d(Canvas c, Highlight[] indices) {
        this.chart.getScatterData();
        // With no highlights, the method returns right after fetching the scatter data.
        if (indices.length > 0) {
            indices[0].d();
            throw null;
        }
    }
}
