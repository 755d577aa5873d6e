/*
 * Connects DeviceChartData's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each view by id in source and casts it to the field's type.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, naming the field in
 * the message. unbind nulls every field and allows only one call.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import pl.pelvovik.extafreenew.R;

public class DeviceChartData_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set; unbind clears it, which is how a second unbind call is
     * detected.
     */
    public DeviceChartData target;

    /**
     * ButterKnife.bind(this, view) in the fragment finds this class by the target's class name
     * plus _ViewBinding and runs this constructor, so every listed id must exist in the inflated
     * layout.
     */
    public DeviceChartData_ViewBinding(DeviceChartData target, View source) {
        this.target = target;

        target.mButtonStartStop = Utils.findRequiredViewAsType(source, R.id.dataButtonStartStop, "field 'mButtonStartStop'", ImageView.class);
        target.mButtonZoomIn = Utils.findRequiredViewAsType(source, R.id.dataButtonZoomIn, "field 'mButtonZoomIn'", ImageView.class);
        target.mButtonZoomOut = Utils.findRequiredViewAsType(source, R.id.dataButtonZoomOut, "field 'mButtonZoomOut'", ImageView.class);
        target.mButtonShowAll = Utils.findRequiredViewAsType(source, R.id.dataButtonShowAll, "field 'mButtonShowAll'", ImageView.class);
        target.mButtonZoomReset = Utils.findRequiredViewAsType(source, R.id.dataButtonZoomReset, "field 'mButtonZoomReset'", ImageView.class);
        target.mButtonBin = Utils.findRequiredViewAsType(source, R.id.dataButtonBin, "field 'mButtonBin'", ImageView.class);
        target.mVoltage = Utils.findRequiredViewAsType(source, R.id.dataVoltage, "field 'mVoltage'", TextView.class);
        target.mActivePower = Utils.findRequiredViewAsType(source, R.id.dataActivePower, "field 'mActivePower'", TextView.class);
        target.mCurrent = Utils.findRequiredViewAsType(source, R.id.dataCurrent, "field 'mCurrent'", TextView.class);
        target.mManualEnergy = Utils.findRequiredViewAsType(source, R.id.dataManualEnergy, "field 'mManualEnergy'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.dataPriceRate, "field 'mPrice'", TextView.class);
        target.mLastReset = Utils.findRequiredViewAsType(source, R.id.dataLastReset, "field 'mLastReset'", TextView.class);
        target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.dataPriceRateLayout, "field 'mPriceLayout'", LinearLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.dataIndication, "field 'lineChart'", LineChart.class);
        target.lineChartLayout = Utils.findRequiredViewAsType(source, R.id.dataLineChartLayout, "field 'lineChartLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeviceChartData target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the view hierarchy it was bound
        // to.
        target.mButtonStartStop = null;
        target.mButtonZoomIn = null;
        target.mButtonZoomOut = null;
        target.mButtonShowAll = null;
        target.mButtonZoomReset = null;
        target.mButtonBin = null;
        target.mVoltage = null;
        target.mActivePower = null;
        target.mCurrent = null;
        target.mManualEnergy = null;
        target.mPrice = null;
        target.mLastReset = null;
        target.mPriceLayout = null;
        target.lineChart = null;
        target.lineChartLayout = null;
    }
}
