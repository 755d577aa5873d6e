/*
 * Shows live electrical readings of one ROG21Receiver as text labels and as a growing line chart
 * of active power. Polling is a chain that renews itself: schedulePoll posts pollIfRunning after
 * 2000 ms, pollIfRunning calls fetchDevice unless stopped is set, and both fetchDevice callbacks
 * call schedulePoll again, so setting stopped ends the chain at the next tick. Each successful
 * reply replaces receiver and refreshes the labels. Through appendPoint it also grows entries,
 * measurements and values together, while lastValue holds the next x index. onCreate rebuilds
 * these lists from saved state, and onCreateView must run configureChart and setupChart before any
 * handler uses lineDataSet.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.ROG21Receiver;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.utils.XYMarkerView;

import unnamed.ErrorHandler;
import unnamed.TimeFormatter;
import unnamed.XAxis;
import androidx.core.content.ContextCompat;
import unnamed.g12;
import unnamed.YAxis;
import unnamed.jf2;
import unnamed.lf2;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import unnamed.qz1;
import unnamed.re2;
import com.github.mikephil.charting.listener.ChartTouchListener;
import unnamed.vg;
import unnamed.ya1;

public class DeviceChartData extends Fragment {

    @BindView(R.id.dataButtonStartStop)
    ImageView mButtonStartStop;
    @BindView(R.id.dataButtonZoomIn)
    ImageView mButtonZoomIn;
    @BindView(R.id.dataButtonZoomOut)
    ImageView mButtonZoomOut;
    @BindView(R.id.dataButtonShowAll)
    ImageView mButtonShowAll;
    @BindView(R.id.dataButtonZoomReset)
    ImageView mButtonZoomReset;
    @BindView(R.id.dataButtonBin)
    ImageView mButtonBin;



    @BindView(R.id.dataVoltage)
    TextView mVoltage;
    @BindView(R.id.dataActivePower)
    TextView mActivePower;
    @BindView(R.id.dataCurrent)
    TextView mCurrent;
    @BindView(R.id.dataManualEnergy)
    TextView mManualEnergy;

    @BindView(R.id.dataPriceRateLayout)
    LinearLayout mPriceLayout;

    @BindView(R.id.dataPriceRate)
    TextView mPrice;
    @BindView(R.id.dataLastReset)
    TextView mLastReset;
    @BindView(R.id.dataIndication)
    LineChart lineChart;
    @BindView(R.id.dataLineChartLayout)
    LinearLayout lineChartLayout;



    /**
     * A new handler is made on every schedulePoll, and only its pending callback matters, which is
     * why onPause removes pollRunnable from it.
     */
    public Handler refreshHandler;
    public Runnable pollRunnable;
    /**
     * pollIfRunning checks stopped; wasRunning carries across onPause, onResume and saved state
     * whether polling should come back on.
     */
    public boolean stopped = false;
    public boolean wasRunning = false;
    /**
     * values holds x-axis labels indexed by x. measurements holds rounded active power per point,
     * led by a 0 placeholder. entries holds the chart points. appendPoint grows all three
     * together.
     */
    public ArrayList values;
    public ArrayList measurements;
    public ROG21Receiver receiver;

    public List entries;

    /**
     * visibleRange is non-null only after a state restore, where setupChart uses it to bring back
     * the narrow window.
     */
    public Float visibleRange;
    public Float visibleMax;

    /**
     * lastValue is the x the next appended point gets, 0 right after the placeholder at x = -1.
     * maxValue is set when a restored sample exceeds 7. restored marks that entries already
     * contain the placeholder.
     */
    public int lastValue=0;
    public boolean maxValue=false;
    public boolean restored=false;

    /**
     * With one sample per 2000 ms, each x step is about two seconds, which is why appendPoint
     * labels point n as n * 2 seconds.
     */
    private static final int REFRESH_INTERVAL_MS = 2000;

    private void updateStartStopIcon() {
        // The fragment may be detached, and ContextCompat.getDrawable needs a context.
        if (getContext() != null) {
            Drawable start = ContextCompat.getDrawable(getContext(), R.drawable.ic_round_play_arrow_24);

            final Drawable icon = stopped ? ContextCompat.getDrawable(getContext(), R.drawable.ic_round_stop_24) : start;

            mButtonStartStop.setImageDrawable(icon);
        }
    }

    private void initLists() {
        values = new ArrayList();
        entries = new ArrayList<>();
        measurements = new ArrayList();

    }

    /**
     * Sends the current receiver as a one-element list and, on success, takes the first returned
     * device as the new receiver. Any exception from an empty list, another device type or the
     * updates is caught and logged, and the success line is logged in that case too.
     */
    private void fetchDevice() {
        List<Device> list = new ArrayList();
        list.add(receiver);

        DeviceManager.getSelectedDevice(list, new DeviceManager.OnDeviceResponseListener() {
            public void onFailure(pl.nortara.command.Error error) {
                ErrorHandler.handleError(error);
                Log.i("DeviceChartData", "FAIL!");
                schedulePoll();
            }

            public void onSuccess(List list) {
                String deviceListAsString = list.toString();
                try {
                    receiver = (ROG21Receiver) list.get(0);
                    appendPoint(receiver);
                    updateLabels();
                } catch (Throwable e) {
                    Log.e("DeviceChartData", "Could not parse JSON: \"" + deviceListAsString + "\"");
                }
                Log.i("DeviceChartData", "Success parse JSON: \"" + deviceListAsString + "\"");
                // This runs whether or not the update above succeeded, so one bad response does
                // not end polling; onFailure reschedules too.
                schedulePoll();
            }
        });
    }



    /**
     * schedulePoll is called in both directions. When stopping, the queued pollIfRunning finds
     * stopped set and fetches nothing, so no callback reschedules and the chain ends.
     */
    private void onStartStopClick(View view) {
        this.stopped = !this.stopped;
        // Keep the screen on while polling is running
        view.setKeepScreenOn(!this.stopped);
        schedulePoll();
        updateStartStopIcon();
    }

    private void onZoomInClick(View view) {

        lineChart.X();

    }

    private void onZoomOutClick(View view) {

        lineChart.Y();

    }

    /**
     * Empties the chart's data-set list and all three lists, and restarts lastValue at 0. It then
     * rebuilds the chart so the next sample lands at x = 0, after the placeholder at x = -1.
     */
    private void onBinClick(View view) {

        lineChart.o(null);
        jf2 data = (jf2) lineChart.getData();
        List dataSet = data.j();
        dataSet.clear();
        lineChart.invalidate();

        configureChart();
        this.measurements.clear();
        this.lastValue=0;
        this.values.clear();
        this.entries.clear();
        // setupChart adds the placeholder itself unless the fragment was restored.
        if (restored) {
            this.measurements.add(0);
            entries.add(new ya1 (-1f, 0F));
        }
        setupChart(receiver);
        lineChart.getXAxis().K(0F);


    }

    private void onShowAllClick(View view) {

        lineChart.D();
        // The argument is true only while at most 30 x units are visible; appendPoint,
        // onZoomResetClick and the gesture listener pass the same test.
        lineDataSet.L0(!(lineChart.getVisibleXRange() > 30));
        lineChart.setMaxVisibleValueCount(10);
        lineChart.getXAxis().K(0F);
        lineChart.invalidate();
        lineChart.getAxisRight().j0(true);
        lineChart.getAxisLeft().j0(true);

    }

    private void onZoomResetClick(View view) {

        lineDataSet.L0(!(lineChart.getVisibleXRange() > 30));
        // Ten x units are ten samples, about 20 seconds of polling; T receives lastValue, the x of
        // the next point.
        lineChart.setVisibleXRangeMaximum(10);
        lineChart.getXAxis().K(0F);
        lineChart.T(lastValue);

    }

    /**
     * Dropping every callback of the previous handler keeps at most one poll pending. Repeated
     * calls from clicks, onResume, visibility changes and fetch callbacks therefore collapse into
     * one poll 2000 ms after the latest call. new Handler() binds to the calling thread's Looper,
     * so this must run on a thread that has one.
     */
    private void schedulePoll() {

        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }

        refreshHandler = new Handler();
        pollRunnable = () -> pollIfRunning();
        refreshHandler.postDelayed(pollRunnable, REFRESH_INTERVAL_MS);
    }

    private void bindClickListeners() {
        mButtonStartStop.setOnClickListener(this::onStartStopClick);
        mButtonZoomIn.setOnClickListener(this::onZoomInClick);
        mButtonZoomOut.setOnClickListener(this::onZoomOutClick);
        mButtonBin.setOnClickListener(this::onBinClick);
        mButtonShowAll.setOnClickListener(this::onShowAllClick);
        mButtonZoomReset.setOnClickListener(this::onZoomResetClick);
    }

    /**
     * Reads colors through getResources(), so the fragment must be attached. onCreateView runs it
     * before setupChart, and onBinClick runs it again before rebuilding.
     */
    private void configureChart() {

        XAxis xAxis = lineChart.getXAxis();
        xAxis.H(10f);
        xAxis.J(0f);
        xAxis.P(5);
        xAxis.O(getResources().getColor(R.color.dark_grey));
        xAxis.g(getResources().getColor(R.color.background_additional));
        xAxis.N(1f);
        xAxis.W(XAxis.XAxisPosition.BOTTOM);

        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.K(0F);
        yAxisLeft.I(10F);
        yAxisLeft.O(getResources().getColor(R.color.white));
        yAxisLeft.i0(15F);
        yAxisLeft.N(1f);
        yAxisLeft.g(getResources().getColor(R.color.background_additional));

        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.O(getResources().getColor(R.color.white));
        yAxisRight.K(0F);
        yAxisRight.I(10F);
        yAxisRight.i0(15F);
        yAxisRight.N(1f);
        yAxisRight.g(getResources().getColor(R.color.background_additional));


        lineChart.getLegend().g(getResources().getColor(R.color.background_additional));
        lineChart.getLegend().h(15f);
        lineChart.setBackgroundColor(getResources().getColor(R.color.background_primary));
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);

        lineChart.setVisibleXRangeMaximum(10);

        lineChart.setPinchZoom(true);
        lineChart.setScaleMinima(1f, 1f);


        lineChart.getDescription().l("");

    }


    /**
     * Fills the text views from the current receiver. A price of -2 or -1 hides the price row,
     * though its text is still set. Example: manual energy 3.456 formats as "3.46 kWh", using the
     * default locale's decimal separator.
     */
    private void updateLabels() {
        mManualEnergy.setTypeface(null, Typeface.BOLD);
        mManualEnergy.setText(String.format("%.2f", receiver.getManualEnergy()) + " kWh");

        mVoltage.setText(receiver.getVoltage() + " V");
        mCurrent.setText(receiver.getCurrent() + " A");
        mActivePower.setText(receiver.getActive_power() + " W");

        if (receiver.getPriceEnergy() == -2.0f || receiver.getPriceEnergy() == -1f) {
            mPriceLayout.setVisibility(View.GONE);
        } else {
            mPriceLayout.setVisibility(View.VISIBLE);
        }

        String currency = receiver.getStringCurrency();
        Float priceEnergy=receiver.getPriceEnergy();
        mPrice.setText(String.format("%.2f", priceEnergy) + currency);

        String lastSync = TimeFormatter.formatDate(receiver.getResetSyncTime());
        // The cast to int drops any fraction of the elapsed value before formatting.
        String timeInHoursAgo = TimeFormatter.formatElapsed((int) receiver.getResetLastSync());
        // reset_time takes two arguments in order: the formatted date, then the elapsed text.
        mLastReset.setText(String.format(getString(R.string.reset_time), lastSync, timeInHoursAgo));
    }

    /**
     * Set by createDataSet; null until setupChart has run.
     */
    public lf2 lineDataSet;

    /**
     * Builds a new lf2 over the shared entries list and stores it in lineDataSet, replacing any
     * earlier one. The click handlers and appendPoint call lineDataSet, so this must have run
     * before any of them.
     */
    public final qz1 createDataSet() {

        lineDataSet = new lf2(entries, getResources().getString(R.string.active_power));
        lineDataSet.p0(getResources().getColor(R.color.colorPrimary));
        lineDataSet.u0(getResources().getColor(R.color.background_additional));
        lineDataSet.v0(15F);
        lineDataSet.D0( 65);
        lineDataSet.E0(getResources().getColor(R.color.transparent));
        lineDataSet.K0(false);
        lineDataSet.H0(getResources().getColor(R.color.colorPrimary));
        lineDataSet.F0((float) 2);
        lineDataSet.J0(4F);
        lineDataSet.s0(false);
        lineDataSet.M0(lf2.Mode.HORIZONTAL_BEZIER);

        return lineDataSet;
    }

    public final void pollIfRunning() {
        if (!stopped) {
            fetchDevice();
        }
    }

    /**
     * Adds the placeholder at x = -1, y = 0 with its 0 measurement unless restored, since restored
     * entries already hold it. It then wraps a new lf2 in jf2 as chart data, sets the marker and
     * gesture listener, and reapplies restored zoom state.
     */
    public final void setupChart(ROG21Receiver rog) {

        if(restored==false) {
            entries.add(new ya1(-1f, 0F));
            measurements.add(0);
        }

        lineChart.getXAxis().S(new g12(values));

        lineChart.setPinchZoom(false);

        qz1 set1 = createDataSet();

        jf2 data = new jf2(set1);

        lineChart.setData(data);
        lineChart.invalidate();


        lineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void g(MotionEvent me, float x, float y) {
            }

            @Override
            public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void d(MotionEvent me) {
            }

            @Override
            public void e(MotionEvent me) {
            }

            @Override
            public void f(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float x, float y) {
            }

            @Override
            public void a(MotionEvent me, float x, float y) {
                // Only this callback has a body; it passes L0 the same at-most-30-visible test.
                lineDataSet.L0(!(lineChart.getVisibleXRange() > 30));
            }

            @Override
            public void h(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }
        });


        XYMarkerView mv = new XYMarkerView(getContext(), R.layout.chart_marker,1);
        mv.setChartWidth(lineChartLayout.getWidth());
        lineChart.setMarkerView(mv);

        // Below 11 means the user had the 10-unit window when state was saved, so it is reapplied.
        if (visibleRange != null && visibleRange < 11) {
            lineChart.setVisibleXRangeMaximum(10);
            lineChart.getXAxis().K(0F);
            lineChart.T(lastValue);
        }

        // A lastValue above 9 means more than ten real points, the same test appendPoint uses.
        if (lastValue > 9) {
            lineChart.getXAxis().F();
        }
        if (maxValue == true) {
            lineChart.getAxisLeft().F();
            lineChart.getAxisRight().F();
        }

    }

    /**
     * Plots active power rounded to int as point (lastValue, power), recomputes the average of all
     * real samples, then adds the time label and advances lastValue.
     */
    public final void appendPoint(ROG21Receiver rog) {

        boolean lastPoint=false;
        boolean rangePoint=false;

        System.out.println("Value:"+(lastValue-1)+"LastPoint:"+lineChart.getHighestVisibleX());

        // This is true when the newest existing point (x = lastValue - 1) is the rightmost one
        // visible. For example, lastValue 15 and a highest visible x of 13.6 round to 14, so
        // T(lastValue) is called after the new point is added.
        if((lastValue-1)==Math.round(lineChart.getHighestVisibleX())){
            lastPoint =true;
            System.out.println("last Point");
        }
        // rangePoint is true while the window is still about ten units wide, so it is clamped to
        // 10 again after the data grows.
        if(lineChart.getVisibleXRange()>11) rangePoint=false;
        else rangePoint=true;

        lineDataSet.L0(!(lineChart.getVisibleXRange() > 30));

        System.out.println("Visible RANGE: "+lineChart.getVisibleXRange());

        jf2 data = (jf2) lineChart.getData();
        // With no chart data, no point is plotted, yet the label is still added and lastValue
        // still advances.
        if (data != null) {
            qz1 set = (qz1) data.h(0);

            if (set == null) {
                set = createDataSet();
                data.a(set);
            }

            data.b(new ya1(lastValue, Math.round(rog.getActive_power())), 0);
            data.v();

            measurements.add(Math.round(rog.getActive_power()));

            // The first measurement is the placeholder added with the initial entry
            int sum = 0;
            boolean skip=true;
            for(Object a: measurements){
                if(skip){
                    skip=false;
                    continue;
                }
                sum += (int)a;
            }

            // This averages real samples only, using integer division: measurements [0, 100, 151]
            // gives a sum of 251 over 2 samples, so 125.
            int averageMeasure=sum/(measurements.size()-1);

            // The average is rebuilt on each append into a new re2 and given to the left axis.
            re2 averagePowerLine = new re2(averageMeasure, "");
            averagePowerLine.r(1);
            averagePowerLine.i(10f, 10f, 0f);

            vg ll1 = lineChart.getAxisLeft();
            ll1.E();
            ll1.i(averagePowerLine);

            lineChart.setData(data);
            lineChart.invalidate();

            if(lastPoint==true){
                lineChart.T(lastValue);
            }
            if(rangePoint==true){
                lineChart.setVisibleXRangeMaximum(10);
            }
            if (lastValue > 9) {
                lineChart.getXAxis().F();
            }
            // This is the same threshold of 7 that onCreate uses to set maxValue for a restored
            // chart.
            if (rog.getActive_power() > 7) {
                lineChart.getAxisLeft().F();
                lineChart.getAxisRight().F();

            }
        }
        // The label for index lastValue is lastValue * 2 seconds; for example, point 5 reads as 10
        // seconds.
        values.add(TimeFormatter.formatSeconds(lastValue * 2, false));
        lineChart.getXAxis().S(new g12(values));
        lastValue++;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initLists runs first so the lists exist without saved state. With state, values and
        // measurements are replaced by the saved lists, and entries is rebuilt from measurements
        // starting at x = -1, so the saved placeholder 0 returns to x = -1. Example: [0, 120, 95]
        // gives (-1,0), (0,120), (1,95) and leaves lastValue at 2, the next free x.
        super.onCreate(savedInstanceState);
        initLists();
        if (savedInstanceState != null) {
            values = savedInstanceState.getStringArrayList("values_arg");
            measurements = savedInstanceState.getIntegerArrayList("measurements_arg");
            this.stopped = savedInstanceState.getBoolean("stop_handler_arg");
            // The saved flag is the inverse of wasRunning at save time.
            this.wasRunning = !savedInstanceState.getBoolean("stop_handler_arg");
            this.visibleRange = savedInstanceState.getFloat("visible_range_arg");
            this.visibleMax = savedInstanceState.getFloat("visible_max_arg");
            this.restored=true;

            lastValue=-1;
            for(Object a: measurements){
                int temp=(int)a;
                entries.add(new ya1(lastValue,temp));
                if(temp>7){
                    this.maxValue=true;
                }
                lastValue++;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only with arguments is the receiver read and the chart built; without them the buttons
        // get no listeners. bindClickListeners comes after setupChart so lineDataSet exists before
        // any handler uses it.
        View inflate = layoutInflater.inflate(R.layout.fragment_device_chart, viewGroup, false);
        ButterKnife.bind(this, inflate);
        if (getArguments() != null) {

            this.receiver = (ROG21Receiver) getArguments().getSerializable("rog_event_arg");
            configureChart();
            setupChart(this.receiver);
            updateLabels();

            bindClickListeners();

            updateStartStopIcon();

        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Records whether polling was on, then forces stopped and removes the pending poll. A
        // fetch already in flight still reschedules from its callback, but that poll finds stopped
        // and does nothing.
        super.onPause();
        this.wasRunning = !this.stopped;
        this.stopped = true;
        if (this.refreshHandler != null) {
            this.refreshHandler.removeCallbacks(this.pollRunnable);
        }
    }

    @Override
    public void onResume() {
        // Polling restarts only if it was on at pause; the icon is refreshed either way.
        super.onResume();
        if (this.wasRunning) {
            this.stopped = false;
            schedulePoll();
        }

        updateStartStopIcon();
        Log.e("DataFragment", "on Resume FRAGMENT!");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Relies on onPause having already set wasRunning, so the saved stop flag reflects the
        // state before pausing. Reading the visible range needs lineChart still bound. lastValue
        // is saved, but onCreate recomputes it from measurements.
        super.onSaveInstanceState(bundle);
        bundle.putStringArrayList("values_arg", this.values);
        bundle.putIntegerArrayList("measurements_arg", this.measurements);
        bundle.putInt("value_arg", this.lastValue);
        bundle.putFloat("visible_range_arg", this.lineChart.getVisibleXRange());
        bundle.putFloat("visible_max_arg", this.lineChart.getHighestVisibleX());
        bundle.putBoolean("stop_handler_arg", !this.wasRunning);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before views are bound, where updateStartStopIcon would hit a null
        // button, hence the catch. The poll runs 2000 ms later, so scheduling it before clearing
        // stopped is harmless. Hiding only sets stopped, which ends the chain at the next tick.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            schedulePoll();
            this.stopped = false;
            try {
                updateStartStopIcon();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            this.stopped = true;
        }

    }
}
