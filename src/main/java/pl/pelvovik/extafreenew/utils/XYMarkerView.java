/*
 * Draws a chart marker showing the touched value: a filled triangle pointer plus a text box whose
 * content depends on mode. refreshContent fills valueText for the entry, getOffset gives a cached
 * base offset centred above the point, and getOffsetForDrawingAtPoint clamps it inside the chart,
 * which draw uses to place pointer and box. The constructors set mode: the labels-based one picks
 * 2 or 3 from forAll, the others take it directly, with the history and data type that mode 0
 * reads. setChartWidth adds an extra right-edge limit.
 */
package pl.pelvovik.extafreenew.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;

import java.util.ArrayList;

import pl.nortara.managers.history.json.DataType;
import pl.nortara.managers.history.json.SinglePoint;
import pl.nortara.model.history.sensor.SensorHistory;
import pl.pelvovik.extafreenew.R;

import unnamed.Entry;
import unnamed.Highlight;
import unnamed.MultiValueEntry;
import unnamed.PooledPoint;
import unnamed.Size;
import unnamed.TimeFormatUtils;

@SuppressLint("ViewConstructor")
public class XYMarkerView extends MarkerView {

    /**
     * Field initializers run after super(context, layoutResource) has inflated the layout, so
     * these lookups find that layout's views.
     */
    public TextView valueText = findViewById(R.id.tvContent);
    public RelativeLayout markerLayout = findViewById(R.id.marker_layout);

    /**
     * Indexed by the entry's x cast to int to get the text line shown under the value in modes 2
     * and 3.
     */
    public ArrayList labels;
    public PooledPoint mOffset;
    /**
     * X positions whose markers show dashes instead of values.
     */
    public ArrayList highlightedIndices;
    public int mode; // 0 - sensor history, 1 - power in watts, 2 and 3 - energy comparison
    public String unit = "kWh";
    /**
     * The default -1, or 0, means no converted line; otherwise y times scale/100 is shown in unit,
     * e.g. scale 50 and y 4 give 2.00.
     */
    public Float scale = -1f;
    public boolean reversed;
    public SensorHistory history;
    public DataType dataType;
    /**
     * While 0 or less, the chartWidth clamp in getOffsetForDrawingAtPoint is skipped.
     */
    public int chartWidth;

    public XYMarkerView(Context context, int layoutResource, ArrayList labels, ArrayList highlightedIndices, Integer scale, String unit, Boolean forAll, boolean reversed) {
        super(context, layoutResource);

        // forAll true selects mode 3, which reads stacked multi-value entries; false selects mode
        // 2.
        if(forAll) this.mode = 3;
        else this.mode = 2;

        this.labels = labels;
        this.highlightedIndices = highlightedIndices;
        this.unit = unit;
        this.reversed = reversed;
        this.scale = scale.floatValue();
    }

    public XYMarkerView(Context context, int layoutResource, int mode) {
        super(context, layoutResource);
        this.mode = mode;
    }

    public XYMarkerView(Context context, int layoutResource, int mode, SensorHistory history, DataType dataType) {
        super(context, layoutResource);
        this.mode = mode;
        this.history = history;
        this.dataType = dataType;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        PooledPoint offset = getOffsetForDrawingAtPoint(posX, posY);

        // The save count is restored at the end so the translation does not carry over to later
        // chart drawing.
        int saveId = canvas.save();

        Path mPath = new Path();
        Paint mPaint = new Paint();
        // set the color
        mPaint.setColor(getResources().getColor(R.color.button_primary_action));

        // When there is room above, the box sits above the point with the triangle pointing down
        // to it; e.g. posX 200, posY 300, offset (-50, -85) translates to (150, 171), putting the
        // triangle base at y 254 and its tip at 296, 4 px above the point. Otherwise the triangle
        // points up from below the box.
        if (posY + offset.offsetY - 44 > 0) {

            mPath.moveTo(-offset.offsetX + 30, -offset.offsetY - 2);
            mPath.lineTo(-offset.offsetX - 30, -offset.offsetY - 2);
            mPath.lineTo(-offset.offsetX, -offset.offsetY + 40);

            // translate to the correct position
            canvas.translate(posX + offset.offsetX, posY + offset.offsetY - 44);

        } else {

            mPath.moveTo(-offset.offsetX + 30, 12);
            mPath.lineTo(-offset.offsetX - 30, 12);
            mPath.lineTo(-offset.offsetX, -30);

            // translate to the correct position
            canvas.translate(posX + offset.offsetX, posY + offset.offsetY + posY + 44);
        }

        // draw the path
        canvas.drawPath(mPath, mPaint);

        // Draws the marker's own inflated layout at the translated origin, on top of the pointer.
        draw(canvas);

        canvas.restoreToCount(saveId);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        String string = "";
        // Uses the default locale, so the decimal separator may be a comma.
        if(scale != 0 && scale != -1) string = String.format("%.2f", scale / 100 * entry.getY()) + " " + unit + "\n";
        switch (mode) {
            case 0:
                // Mode 0 searches history for the point whose pointsFromStart exactly equals the
                // entry x and shows its value, the history unit and its time; ALL adds the full
                // date, WEEKLY and MONTHLY add weekday and day.month, the rest show time only. If
                // no point matches, valueText keeps its previous text.
                switch (dataType) {
                    case ALL:
                        String pattern = "HH:mm:ss\ndd.MM.yyyy";
                        float x = entry.getX();
                        for(SinglePoint p : history.getPoints()){
                            if (p.getPointsFromStart() == x){
                                String data = String.format("%.1f", entry.getY()) + history.getUnit() + "\n" + TimeFormatUtils.formatUtcDate(p.getTime(), pattern);
                                valueText.setText(data);
                                // This break leaves only the for loop; the case break below leaves
                                // the switch.
                                break;
                            }
                        }
                        break;
                case WEEKLY:
                case MONTHLY:
                    pattern = "HH:mm:ss\nEEE dd.MM";
                    x = entry.getX();
                    for(SinglePoint p : history.getPoints()){
                        if (p.getPointsFromStart() == x){
                            String data = String.format("%.1f", entry.getY()) + history.getUnit() + "\n" + TimeFormatUtils.formatUtcDate(p.getTime(), pattern);
                            valueText.setText(data);
                            break;
                        }
                    }
                    break;
                default:
                    pattern = "HH:mm:ss";
                    x = entry.getX();
                    for(SinglePoint p : history.getPoints()){
                        if (p.getPointsFromStart() == x){
                            String data = String.format("%.1f", entry.getY()) + history.getUnit() + "\n" + TimeFormatUtils.formatUtcDate(p.getTime(), pattern);
                            valueText.setText(data);
                            break;
                        }
                    }
                    break;
                }
                break;
            case 1:
                // The cast binds to getX before the multiply, so x 7.6 gives 7 * 2 = 14.
                valueText.setText(TimeFormatUtils.formatDurationDetailed((int)entry.getX()*2, false) + "\n" + (int)entry.getY() + " W");
                break;
            case 2:
                valueText.setText( String.format("%.5f", entry.getY()) + " kWh" + "\n" + string +  (String) labels.get((int)entry.getX()));

                // Refreshing here, before the highlighted check, keeps the marker updated even
                // when that check returns early and skips the final refresh.
                super.refreshContent(entry, highlight);

                // For a highlighted x the text is replaced by dashes, with an extra dashed unit
                // line when a converted line was built.
                for (Object o : highlightedIndices) {
                    if ((int) o == (int) entry.getX()) {
                        if (string.equals("")) valueText.setText("-----  kWh" + "\n" + (String) labels.get((int)entry.getX()));
                        else valueText.setText("----  kWh" + "\n" +"--- " + unit + "\n" + (String) labels.get((int)entry.getX()));
                        return;
                    }
                }
                break;
            case 3:
                // When not reversed and the stack index points at the last y value, the highlight
                // is moved one segment down, e.g. 3 values with stack index 2 show index 1.
                if(!reversed && highlightedIndices.size() > 0 && ((MultiValueEntry) entry).getYValues() != null && ((MultiValueEntry) entry).getYValues().length == highlight.getStackIndex() + 1) {
                    highlight = new Highlight(highlight.getX(), highlight.getY(),
                            highlight.getXPx(), highlight.getYPx(),
                            highlight.getDataSetIndex(), highlight.getStackIndex() -1,
                            highlight.getAxis());
                }

                MultiValueEntry multiValueEntry = (MultiValueEntry) entry;
                if(multiValueEntry.getYValues() != null && multiValueEntry.getYValues().length > 1) {
                    // The converted line is rebuilt from the selected segment only when one was
                    // built above.
                    if(!string.equals("")) string = String.format("%.2f", scale / 100 * multiValueEntry.getYValues()[highlight.getStackIndex()]) + " " + unit + "\n";
                    valueText.setText(String.format("%.5f", multiValueEntry.getYValues()[highlight.getStackIndex()]) + " kWh" + "\n" + string + (String) labels.get((int)entry.getX()));
                } else {
                    valueText.setText(String.format("%.5f", entry.getY()) + " kWh" + "\n" + string + (String) labels.get((int) entry.getX()));
                }
                // Receives the possibly adjusted highlight, not the original one.
                super.refreshContent(entry, highlight);
                for (Object o : highlightedIndices) {
                    if ((int) o == (int) entry.getX()) {
                        if (string.equals("")) valueText.setText("-----  kWh" + "\n" + (String) labels.get((int)entry.getX()));
                        else valueText.setText("----  kWh" + "\n" +"--- " + unit + "\n" + (String) labels.get((int)entry.getX()));
                        return;
                    }
                }
                break;
            default:
                // Any other mode shows the raw y and x.
                valueText.setText("Y: " + entry.getY() + "\nX: " + entry.getX());
                break;
        }
        super.refreshContent(entry, highlight);
    }


    @Override
    public PooledPoint getOffsetForDrawingAtPoint(float posX, float posY) {

        PooledPoint offset = new PooledPoint();
        Size size = new Size();
        offset.offsetX = getOffset().offsetX;
        offset.offsetY = getOffset().offsetY;

        View chart = getChartView();
        // When the size reports 0, the marker layout's current width or height is used instead.
        float width = size.width;
        float height = size.height;

        if (width == 0.0f && markerLayout != null)  width = markerLayout.getWidth();
        if (height == 0.0f && markerLayout != null)  height = markerLayout.getHeight();


        // Horizontal clamps in order: keep the left edge at x ≥ 0 (width 100, posX 30, base -50
        // gives -30); keep the right edge inside the chart view; when chartWidth is set, keep it
        // 10 px inside (chartWidth 500, width 100, posX 460 gives -70, right edge 490); otherwise
        // centre the box, replacing getOffset's x.
        if (posX + offset.offsetX < 0)
            offset.offsetX = -posX;

        // if right edge near chart(view) right edge
        else if (chart != null && posX + width + offset.offsetX > chart.getWidth())
            offset.offsetX = chart.getWidth() - posX - width;

        else if (posX > chartWidth - (width / 2) + -10 && chartWidth > 0)
            offset.offsetX = chartWidth - (posX + width) - 10;

        else offset.offsetX = -(width / 2);

        // Vertically only the top edge is kept at or below 0 and the bottom within the chart view;
        // otherwise getOffset's y stays.
        if (posY + offset.offsetY < 0)
            offset.offsetY = -posY;
        // if bottom edge near chart(view) bottom edge
        else if (chart != null && posY + height + offset.offsetY > chart.getHeight())
            offset.offsetY = chart.getHeight() - posY - height;

        return offset;
    }

    @Override
    public PooledPoint getOffset() {

        // Computed once from the marker size at first call and cached; mode 1 sits fully above the
        // point, other modes overlap it by 15 px. Integer halving means width 101 gives -50.
        if (mOffset == null) {
            // center the marker horizontally and place it above the point
            if(mode != 1) mOffset = new PooledPoint(-(getWidth() / 2), -(getHeight() -15));
            else mOffset = new PooledPoint(-(getWidth() / 2), -(getHeight()));
        }
        return mOffset;
    }

    public void setChartWidth(int chartWidth) {
        this.chartWidth = chartWidth;
    }
}
