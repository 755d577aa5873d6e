/*
 * Draws a chart view from its data, axes, legend, description and marker. It keeps a visible x
 * window, made of viewMinX and zoom, which clampView holds inside the axis range. onDraw sizes the
 * content rectangle, then draws grid, axes, each data set clipped to it, legend, description and
 * marker, while px and py map values into that rectangle. A drag or pinch moves or scales the
 * window along x only, unlike the library, which also zooms along y, and a tap without a drag
 * selects a point.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.Entry;
import unnamed.Highlight;
import unnamed.LineDataSet;
import unnamed.LineDataSetStyled;
import unnamed.MultiValueEntry;
import unnamed.XAxis;
import unnamed.YAxis;
import unnamed.be2;
import unnamed.ou;
import unnamed.po0;
import unnamed.re2;
import unnamed.vg;

/**
 * Stand-in for MPAndroidChart's LineChart (the chart library is not served by a registry): a plain
 * view that keeps its data, axes, legend, description and marker and draws every data set as a simple
 * line through its points (bar sets through their stack totals). It zooms and drags along x, and a tap
 * selects the nearest point, next to which the marker is drawn. No renderer of the library is rebuilt.
 * Member names are the ones the app calls, as it was built against the minified library.
 */
public class LineChart extends View {
    private static final float ZOOM_STEP = 1.4f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final be2 legend = new be2();
    private po0 description = new po0();
    private ou data;
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private Highlight highlight;
    private OnChartGestureListener gestureListener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private int maxVisibleCount = 100;
    /**
     * The full x range divided by the visible one; never below 1 or minScaleX.
     */
    private float zoom = 1f;
    private float minScaleX = 1f;
    /**
     * Left edge of the visible x range; NaN until there is data.
     */
    private float viewMinX = Float.NaN;
    /**
     * The value window of the last drawing, used to map values to pixels and back.
     */
    private float yMin;
    private float yMax = 1f;
    private final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private MotionEvent currentEvent;
    private float downX;
    private float lastTouchX;
    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(detector.getScaleFactor(), detector.getFocusX());
                if (gestureListener != null) gestureListener.a(currentEvent, detector.getScaleFactor(), 1f);
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public be2 getLegend() {
        return legend;
    }

    public po0 getDescription() {
        return description;
    }

    public void setDescription(po0 description) {
        this.description = description;
        invalidate();
    }

    public ou getData() {
        return data;
    }

    /**
     * Shows new data (null for none) and drops the selection; the zoom is kept.
     */
    public void setData(ou data) {
        this.data = data;
        highlight = null;
        if (data != null) data.v();
        clampView();
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Zoom here is along x only, so pinching zooms the same either way.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /**
     * Values are written on the points only while at most this many are visible.
     */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        if (marker != null) marker.setChartView(this);
    }

    public void setMarkerView(MarkerView marker) {
        setMarker(marker);
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    private boolean hasEntries() {
        return data != null && data.entryCount() > 0;
    }

    /**
     * The x range the axis spans for the current data.
     */
    protected float[] xRange() {
        return xAxis.range(data.xMin, data.xMax, 0f, 0f);
    }

    private float fullXRange() {
        float[] range = xRange();
        return range[1] - range[0];
    }

    public float getVisibleXRange() {
        return hasEntries() ? fullXRange() / zoom : 0f;
    }

    public float getHighestVisibleX() {
        if (!hasEntries()) return 0f;
        clampView();
        return Math.min(xRange()[1], viewMinX + getVisibleXRange());
    }

    private void clampView() {
        zoom = Math.max(zoom, Math.max(1f, minScaleX));
        if (!hasEntries()) return;
        float[] range = xRange();
        if (Float.isNaN(viewMinX)) viewMinX = range[0];
        viewMinX = Math.max(range[0], Math.min(viewMinX, range[1] - (range[1] - range[0]) / zoom));
    }

    private void zoomAround(float factor, float focusPx) {
        if (!hasEntries()) return;
        clampView();
        float focus = content.width() > 0 ? valueAtPx(focusPx) : viewMinX + getVisibleXRange() / 2;
        float share = content.width() > 0 ? (focusPx - content.left) / content.width() : 0.5f;
        zoom *= factor;
        clampView();
        viewMinX = focus - share * getVisibleXRange();
        clampView();
        invalidate();
    }

    /**
     * zoomIn, around the centre.
     */
    public void X() {
        zoomAround(ZOOM_STEP, content.centerX());
    }

    /**
     * zoomOut, around the centre.
     */
    public void Y() {
        zoomAround(1f / ZOOM_STEP, content.centerX());
    }

    /**
     * fitScreen: drops the zoom and its minimum and shows the whole x range.
     */
    public void D() {
        zoom = 1f;
        minScaleX = 1f;
        viewMinX = Float.NaN;
        clampView();
        invalidate();
    }

    /**
     * moveViewToX: the visible range starts at x, as far as the data reaches.
     */
    public void T(float x) {
        viewMinX = x;
        clampView();
        invalidate();
    }

    /**
     * At most this much of the current x range is visible at once.
     */
    public void setVisibleXRangeMaximum(float maxRange) {
        minScaleX = hasEntries() ? fullXRange() / maxRange : 1f;
        clampView();
        invalidate();
    }

    /**
     * scaleY is ignored because zoom here is along x only; the library applies both minima.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        minScaleX = scaleX;
        clampView();
        invalidate();
    }

    /**
     * notifyDataSetChanged: bounds and view follow the data again.
     */
    public void v() {
        if (data != null) data.v();
        clampView();
        invalidate();
    }

    /**
     * clearValues: removes every data set.
     */
    public void h() {
        if (data != null) {
            data.j().clear();
            data.v();
        }
        highlight = null;
        invalidate();
    }

    /**
     * highlightValue: selects the point (null clears the selection).
     */
    public void o(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    protected float px(float x) {
        return content.left + (x - viewMinX) / getVisibleXRange() * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float valueAtPx(float px) {
        return viewMinX + (px - content.left) / content.width() * getVisibleXRange();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the paint up for text of the given size in dp.
     */
    private void text(float sizeDp, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(dp(sizeDp));
        paint.setTextAlign(align);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                text(12f, Color.rgb(247, 189, 51), Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        clampView();
        // Both axes take their range from the min and max of all sets together, while the
        // library's chart gives each axis only the sets that depend on it.
        float[] left = axisLeft.range(data.yMin, data.yMax, 10f, axisLeft.spaceTop);
        float[] right = axisRight.range(data.yMin, data.yMax, 10f, axisRight.spaceTop);
        List<Object[]> legendItems = legendItems();
        float legendLine = dp(legend.textSize) * 1.6f;
        int legendRows = legend.enabled ? layoutLegend(legendItems, null, 0) : 0;
        boolean labelsTop = xAxis.position == XAxis.XAxisPosition.TOP || xAxis.position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean labelsBottom = xAxis.position != XAxis.XAxisPosition.TOP;
        float labelHeight = dp(xAxis.textSize) * 1.6f;
        content.set(getPaddingLeft() + yLabelWidth(axisLeft, left),
                getPaddingTop() + (labelsTop ? labelHeight : dp(8f)),
                getWidth() - getPaddingRight() - yLabelWidth(axisRight, right),
                getHeight() - getPaddingBottom() - (labelsBottom ? labelHeight : 0f) - legendRows * legendLine - dp(4f));
        if (content.width() <= 0 || content.height() <= 0) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas, labelsTop, labelsBottom);
        yMin = right[0];
        yMax = right[1];
        // The right axis gets no grid lines here even when they are on, unlike the library, which
        // draws the grid of every enabled axis.
        drawYAxis(canvas, axisRight, false);
        // Every set is then drawn against the left axis window, whatever axis it depends on,
        // unlike the library, which maps each set with its own axis.
        yMin = left[0];
        yMax = left[1];
        drawYAxis(canvas, axisLeft, true);
        canvas.save();
        canvas.clipRect(content);
        for (DataSet set : data.j()) drawSet(canvas, set);
        canvas.restore();
        if (legendRows > 0) layoutLegend(legendItems, canvas, legendRows);
        if (description.enabled && description.text != null && !description.text.isEmpty()) {
            text(description.textSize, description.textColor, Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - getPaddingRight() - dp(5f), getHeight() - getPaddingBottom() - dp(5f), paint);
        }
        // The marker is the only mark of a selection here; the library's line chart also draws
        // highlight lines through the selected point.
        drawMarker(canvas);
    }

    private float yLabelWidth(YAxis axis, float[] range) {
        if (!axis.enabled) return dp(8f);
        text(axis.textSize, axis.textColor, Paint.Align.LEFT);
        float widest = 0f;
        for (float value : axis.labelValues(range[0], range[1])) widest = Math.max(widest, paint.measureText(axis.label(value)));
        return widest + dp(10f);
    }

    private void drawXAxis(Canvas canvas, boolean top, boolean bottom) {
        float max = viewMinX + getVisibleXRange();
        for (float value : xAxis.labelValues(viewMinX, max)) {
            float x = px(value);
            if (x < content.left - 1 || x > content.right + 1) continue;
            gridLine(canvas, xAxis, x, content.top, x, content.bottom);
            if (!xAxis.enabled) continue;
            text(xAxis.textSize, xAxis.textColor, Paint.Align.CENTER);
            String label = xAxis.label(value);
            if (top) canvas.drawText(label, x, content.top - dp(4f), paint);
            if (bottom) canvas.drawText(label, x, content.bottom + paint.getTextSize() + dp(2f), paint);
        }
        drawLimitLines(canvas, xAxis, true);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean grid) {
        for (float value : axis.labelValues(yMin, yMax)) {
            float y = py(value);
            if (grid) gridLine(canvas, axis, content.left, y, content.right, y);
            if (!axis.enabled) continue;
            boolean isLeft = axis.side == YAxis.AxisDependency.LEFT;
            text(axis.textSize, axis.textColor, isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(axis.label(value), isLeft ? content.left - dp(5f) : content.right + dp(5f), y + paint.getTextSize() / 3f, paint);
        }
        drawLimitLines(canvas, axis, false);
    }

    private void gridLine(Canvas canvas, vg axis, float x1, float y1, float x2, float y2) {
        if (!axis.drawGridLines) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(axis.gridColor);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawLimitLines(Canvas canvas, vg axis, boolean vertical) {
        for (re2 line : axis.limitLines) {
            float at = vertical ? px(line.limit) : py(line.limit);
            if (vertical ? at < content.left || at > content.right : at < content.top || at > content.bottom) continue;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.lineColor);
            paint.setStrokeWidth(dp(line.lineWidth));
            if (line.dash != null) {
                paint.setPathEffect(new DashPathEffect(new float[]{dp(line.dash[0]), dp(line.dash[1])}, dp(line.dash[2])));
            }
            Path path = new Path();
            path.moveTo(vertical ? at : content.left, vertical ? content.top : at);
            path.lineTo(vertical ? at : content.right, vertical ? content.bottom : at);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            if (line.label != null && !line.label.isEmpty()) {
                text(line.textSize, line.textColor, Paint.Align.RIGHT);
                canvas.drawText(line.label, vertical ? at - dp(4f) : content.right - dp(4f),
                        vertical ? content.top + paint.getTextSize() : at - dp(4f), paint);
            }
        }
    }

    protected void drawSet(Canvas canvas, DataSet set) {
        List<Entry> entries = set.entries;
        if (entries.isEmpty()) return;
        LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(line != null ? line.lineWidth : 1f));
        paint.setColor(set.getColor(0));
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
                continue;
            }
            float prevX = px(entries.get(i - 1).getX());
            float prevY = py(entries.get(i - 1).getY());
            LineDataSet.Mode mode = line != null ? line.mode : LineDataSet.Mode.LINEAR;
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (mode == LineDataSet.Mode.LINEAR) {
                path.lineTo(x, y);
            } else {
                float middle = prevX + (x - prevX) / 2f;
                path.cubicTo(middle, prevY, middle, y, x, y);
            }
        }
        canvas.drawPath(path, paint);
        float visibleMax = viewMinX + getVisibleXRange();
        int visible = 0;
        for (Entry entry : entries) {
            if (entry.getX() >= viewMinX && entry.getX() <= visibleMax) visible++;
        }
        for (Entry entry : entries) {
            if (entry.getX() < viewMinX || entry.getX() > visibleMax) continue;
            float x = px(entry.getX());
            float y = py(entry.getY());
            if (line != null && line.drawCircles) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.circleColor);
                canvas.drawCircle(x, y, dp(line.circleRadius), paint);
                if (line.drawCircleHole && line.circleHoleRadius < line.circleRadius) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(line.circleHoleRadius), paint);
                }
            }
            if (set.drawValues && visible <= maxVisibleCount) {
                text(set.valueTextSize, set.valueTextColor, Paint.Align.CENTER);
                if (set.valueTypeface != null) paint.setTypeface(set.valueTypeface);
                String value = set.valueFormatter != null ? set.valueFormatter.getFormattedValue(entry.getY()) : String.valueOf(entry.getY());
                canvas.drawText(value, x, y - dp(5f), paint);
                paint.setTypeface(null);
            }
        }
    }

    /**
     * One {colour, label} per data set, or per stack part of a bar set with stack labels.
     */
    private List<Object[]> legendItems() {
        List<Object[]> items = new ArrayList<>();
        for (DataSet set : data.j()) {
            String[] stack = set instanceof LineDataSetStyled ? ((LineDataSetStyled) set).stackLabels : new String[0];
            if (stack.length > 0) {
                for (int i = 0; i < stack.length; i++) items.add(new Object[]{set.getColor(i), stack[i]});
            } else {
                items.add(new Object[]{set.getColor(0), set.label == null ? "" : set.label});
            }
        }
        return items;
    }

    /**
     * Lays the legend out along the bottom, wrapping only when word wrap is on, and draws it when a
     * canvas is given (totalRows then being the count of an earlier layout). Returns the row count.
     */
    private int layoutLegend(List<Object[]> items, Canvas canvas, int totalRows) {
        text(legend.textSize, legend.textColor, Paint.Align.LEFT);
        float square = paint.getTextSize() * 0.8f;
        float line = paint.getTextSize() * 1.6f;
        float startX = getPaddingLeft() + dp(5f);
        float x = startX;
        int rows = items.isEmpty() ? 0 : 1;
        for (Object[] item : items) {
            String label = (String) item[1];
            float width = square + dp(4f) + paint.measureText(label) + dp(10f);
            if (legend.wordWrap && x > startX && x + width > getWidth() - getPaddingRight()) {
                x = startX;
                rows++;
            }
            if (canvas != null) {
                float baseline = getHeight() - getPaddingBottom() - dp(4f) - (totalRows - rows) * line - line / 4f;
                paint.setColor((Integer) item[0]);
                canvas.drawRect(x, baseline - square, x + square, baseline, paint);
                paint.setColor(legend.textColor);
                canvas.drawText(label, x + square + dp(4f), baseline, paint);
            }
            x += width;
        }
        return rows;
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlight == null) return;
        DataSet set = data.h(highlight.getDataSetIndex());
        if (set == null) return;
        for (Entry entry : set.entries) {
            if (entry.getX() == highlight.getX()) {
                float x = px(entry.getX());
                if (x < content.left || x > content.right) return;
                marker.refreshContent(entry, highlight);
                marker.draw(canvas, x, py(entry.getY()));
                return;
            }
        }
    }

    /**
     * Selects the point nearest to a tap along x (of several sets, the one nearest in y), or clears
     * the selection when that point is already selected.
     */
    private void select(float touchX, float touchY) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.i(); s++) {
            for (Entry entry : data.h(s).entries) {
                float distance = Math.abs(px(entry.getX()) - touchX);
                if (distance < bestDistance || (distance == bestDistance && best != null
                        && Math.abs(py(entry.getY()) - touchY) < Math.abs(py(best.getY()) - touchY))) {
                    best = entry;
                    bestSet = s;
                    bestDistance = distance;
                }
            }
        }
        int stack = -1;
        if (best instanceof MultiValueEntry && ((MultiValueEntry) best).getYValues() != null) {
            float[] parts = ((MultiValueEntry) best).getYValues();
            float touched = yMin + (content.bottom - touchY) / content.height() * (yMax - yMin);
            float sum = 0f;
            stack = parts.length - 1;
            for (int i = 0; i < parts.length; i++) {
                sum += parts[i];
                if (touched <= sum) {
                    stack = i;
                    break;
                }
            }
        }
        if (best == null || (highlight != null && highlight.getDataSetIndex() == bestSet
                && highlight.getX() == best.getX() && highlight.getStackIndex() == stack)) {
            highlight = null;
        } else {
            // The axis is always LEFT here, whereas the library gives the selected set's own axis.
            highlight = new Highlight(best.getX(), best.getY(), px(best.getX()), py(best.getY()), bestSet, stack, YAxis.AxisDependency.LEFT);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries() || content.width() <= 0) return super.onTouchEvent(event);
        currentEvent = event;
        scaleDetector.onTouchEvent(event);
        // There is no double-tap zoom and no fling after a drag, though the library's touch
        // handling has both on by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastTouchX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
                    dragging = true;
                } else {
                    float dx = event.getX() - lastTouchX;
                    if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) dragging = true;
                    if (dragging && dragEnabled) {
                        viewMinX -= dx / content.width() * getVisibleXRange();
                        clampView();
                        invalidate();
                        if (gestureListener != null) gestureListener.g(event, dx, 0f);
                    }
                }
                lastTouchX = event.getX();
                if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    select(event.getX(), event.getY());
                    performClick();
                }
                break;
            default:
                break;
        }
        currentEvent = null;
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
