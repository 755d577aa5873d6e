/*
 * Shows a device's stored history as a line chart, one calendar period at a time, with all date
 * arithmetic in UTC. The period comes either from saved instance state or from a range lookup
 * whose RangeResponseListener calls setRangeStart and then fetchHistory. setRangeStart snaps
 * startDate, and updateEndDate derives stopDate and visibleHours from it. fetchHistory blocks the
 * arrows and asks HistoryManager for points; on the first reply with several series it builds
 * toggle buttons, then replaces histories and calls populateChart, which rebuilds entries, labels,
 * data sets and arrow state. Arrow clicks, date picks and range picks all move startDate,
 * recompute stopDate and fetch again.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.google.android.material.circularreveal.CircularRevealGridLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.DataType;
import pl.nortara.managers.history.json.DataTypeSensor;
import pl.nortara.managers.history.json.SinglePoint;
import pl.nortara.model.device.Device;
import pl.nortara.model.history.History;
import pl.nortara.model.history.HistoryRangeObj;
import pl.nortara.model.history.sensor.SensorHistory;
import pl.pelvovik.extafreenew.activities.devices.DataActivityEnergyMeter;
import pl.pelvovik.extafreenew.dialogs.ChartDataDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.utils.XYMarkerView;

/**
 * histories, sensorEntries and lineVisibility are all indexed by series position, so the order of
 * a reply fixes which toggle button hides which line.
 */
public class HistoryChartFragment extends BaseFragment {
    /**
     * Series from the latest reply, replaced wholesale in the fetch success callback;
     * populateChart passes index 0 to the marker view.
     */
    public List<SensorHistory> histories;
    /**
     * X-axis labels, emptied by clearChartData and refilled in populateChart before being handed
     * to DateAxisFormatter.
     */
    public ArrayList timeLabels;
    public Device device;
    /**
     * One entry list per series, in histories order; a hidden series gets an empty list, so
     * buildDataSets leaves it out.
     */
    public ArrayList sensorEntries;
    /**
     * Period start in UTC; null until restored from saved state or set by setRangeStart.
     * fetchHistory, updateNavButtons and onSaveInstanceState dereference it.
     */
    public Date startDate = null;
    /**
     * startDate plus one period as computed by updateEndDate, or rangeInfo's data_end for ALL.
     */
    public Date stopDate = null;
    /**
     * Bounds of the stored data in seconds, from the range lookup or saved state; read by
     * setRangeStart and updateEndDate for ALL, by updateNavButtons and by the date dialogs.
     */
    public HistoryRangeObj rangeInfo;
    /**
     * Period length in whole hours, rounded up by updateEndDate; it sets the visible x-range cap,
     * the number of axis labels and a flag in createLineDataSet.
     */
    public int visibleHours = 24;
    /**
     * Offset used both to build the settings option list and to turn the chosen option index back
     * into rangeType.
     */
    public int dataTypeIndex = 2;
    /**
     * Visibility flags restored from saved state; they are read once when toggle buttons are built
     * and then cleared.
     */
    public ArrayList selectedLines = null;
    /**
     * Numeric range code passed to DataType.findModel, DateLabelUtils and HistoryManager.
     */
    public int rangeType = 2;
    /**
     * rangeType is declared above, so its value 2 is already set when this initializer runs;
     * declared below, it would still read 0 here. formatRangeLabel, setRangeStart and the range
     * event re-derive it.
     */
    public DataType dataType = DataType.findModel(rangeType);
    public ArrayList sensorHistoryRefs;
    /**
     * Result of the last buildDataSets call, holding only series that have entries.
     */
    public ArrayList dataSets;
    /**
     * The same view as binding.lineChart once configureChart has run; null before that.
     */
    public LineChart chart;

    /**
     * Null until onCreateView; the fetch callbacks and setLoading check it before touching views.
     */
    public ChartScreenBinding binding;
    /**
     * Per-series on/off flags, created only on the first reply with two or more series; it stays
     * null for single-series data, which populateChart treats as all visible.
     */
    public ArrayList<Boolean> lineVisibility;


    /**
     * Bound to fourthImage; updateLineStyles runs last so the per-set flag is recomputed from the
     * chart's visible x-range after the two chart calls.
     */
    private void onZoomInClick(View v) {
        binding.lineChart.X();
        chart.v();
        updateLineStyles();
    }

    /**
     * Bound to fifthImage, with the same order of calls as onZoomInClick.
     */
    private void onZoomOutClick(View v) {
        binding.lineChart.Y();
        chart.v();
        updateLineStyles();
    }

    /**
     * Bound to sixthImage, with the same order of calls as onZoomInClick.
     */
    private void onResetZoomClick(View v) {
        binding.lineChart.D();
        chart.v();
        updateLineStyles();
    }


    /**
     * The device travels in the arguments under DataActivityEnergyMeter.sensorKey; onCreateView
     * reads it back and only configures and loads the chart when arguments exist.
     */
    public static HistoryChartFragment newInstance(Device device) {
        Bundle args = new Bundle();
        args.putSerializable(DataActivityEnergyMeter.sensorKey, device);
        HistoryChartFragment fragment = new HistoryChartFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Rebuilds everything drawn from histories and lineVisibility; runs after each reply and on
     * each series toggle. It returns early when the fragment is detached, because getString and
     * the marker's context need a host.
     */
    private void populateChart() {
        if (!isAdded()) return;

        // This also reruns configureChart, so axis settings are reapplied before new data is set.
        clearChartData();

        for (int i = 0; i < histories.size(); i++) {

            SensorHistory sensor = histories.get(i);
            sensorEntries.add(new ArrayList<Entry>());

            ArrayList<SinglePoint> visiblePoints;

            // A series is hidden only when the flag list exists, is non-empty and holds false at
            // this index; in every other case all of its points are used.
            if (lineVisibility != null && !lineVisibility.isEmpty() && !lineVisibility.get(i)) {
                visiblePoints = new ArrayList<>();

            } else {
                visiblePoints = sensor.getPoints();

            }

            // APPEND entries
            List<Entry> newEntries = new ArrayList<>();
            for (SinglePoint p : visiblePoints) {
                // X is the point's getPointsFromStart value and Y its value converted to float.
                newEntries.add(new Entry(p.getPointsFromStart(), p.getValue().floatValue()));
            }

            ((List<Entry>) sensorEntries.get(i)).addAll(newEntries);
        }


        // The labels depend on visibleHours and startDate, so updateEndDate must already have run
        // for the current period.
        timeLabels.addAll(AxisLabelFactory.createLabels(visibleHours, startDate.getTime(), dataType));
        chart.getXAxis().S(new DateAxisFormatter(timeLabels));
        // Overrides the true that configureChart, rerun just before through clearChartData, had
        // set.
        chart.setPinchZoom(false);
        ArrayList data = buildDataSets();

        LineData chartData;
        // Null from buildDataSets means every series was empty or hidden; the chart then shows
        // only the first line of the no-data string, trimmed.
        if (data == null) {
            String text = getString(R.string.no_data_historyxml).split("\\r?\\n")[0].trim();
            binding.lineChart.setNoDataText(text);
            chartData = null;
        } else {
            chartData = new LineData(data);
        }

        chart.setData(chartData);
        chart.invalidate();

        chart.v();

        // The marker is built from the first series only, so histories must not be empty at this
        // point.
        XYMarkerView xyMarkerView = new XYMarkerView(this.getContext(), R.layout.marker_view, 0, histories.get(0), dataType);
        xyMarkerView.setChartWidth(chart.getWidth());

        chart.setMarkerView(xyMarkerView);

        // Runs after setData, because updateLineStyles reads the new data sets and the visible
        // range.
        updateLineStyles();
        // Besides the failure callback, this is the only place that re-enables the arrows blocked
        // by disableNavButtons.
        updateNavButtons();

        // formatRangeLabel also re-derives dataType from rangeType while building this text.
        binding.valueText.setText(formatRangeLabel());
    }

    /**
     * Called once the period is known, from loadInitialData or RangeResponseListener; each call
     * replaces the previous listeners on the same views.
     */
    void setupListeners() {
        binding.lineChart.setOnChartGestureListener(new OnChartGestureListener() {
            // Of the gesture callbacks, only this one does work: it refreshes line styles so the
            // flag follows the new visible x-range.
            @Override
            public void a(MotionEvent me, float valueX, float valueY) {
                updateLineStyles();
            }

            @Override
            public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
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
            public void g(MotionEvent me, float valueX, float valueY) {
            }

            @Override
            public void h(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }
        });

        binding.fifthImage.setOnClickListener(v -> {});
        // The date label opens the range dialog; updateNavButtons later swaps this for
        // onRangeLabelClick or removes it.
        binding.valueText.setOnClickListener(this::onDateRangeClick);
        binding.bottomLayout.setOnClickListener(this::onSettingsClick);
        binding.firstImage.setOnClickListener(this::onPreviousRangeClick);
        binding.secondImage.setOnClickListener(this::onNextRangeClick);
        binding.fourthImage.setOnClickListener(this::onZoomInClick);
        binding.fifthImage.setOnClickListener(this::onZoomOutClick);
        binding.sixthImage.setOnClickListener(this::onResetZoomClick);
    }

    /**
     * Points the toolbar fields at the views of the toolbar binding nested in this screen's
     * binding.
     */
    private void bindViews(){
        MainLayoutBinding toolbarBinding = binding.toolbarBinding;

        mConnectionIcon = toolbarBinding.connectionIcon;
        mNotificationIcon = toolbarBinding.notificationIcon;
        mBackIcon = toolbarBinding.backIcon;
        mHomeIcon = toolbarBinding.homeIcon;
        mBackLayout = toolbarBinding.backLayout;
        mUserIcon = toolbarBinding.userIcon;

    }

    /**
     * With restored dates, the range lookup is skipped and the labels and fetch reuse startDate,
     * stopDate and rangeType from saved state. Without them rangeInfo is unknown, so
     * RangeResponseListener fetches it first and then runs the same steps.
     */
    public final void loadInitialData() {
        if (startDate != null && stopDate != null) {
            binding.hintText.setText(DateLabelUtils.getRangeLabel(this.rangeType));
            binding.valueText.setText(formatRangeLabel());
            // call the method for getting the saved History
            this.fetchHistory(this.startDate.getTime(), this.stopDate.getTime(), this.rangeType);
            setupListeners();
        } else {
            HistoryManager.getSavedHistoryRange(device, new RangeResponseListener(this));
        }
    }

    /**
     * Takes start and stop in milliseconds and sends them as seconds, with stop increased by one:
     * a stop of 86,400,000 ms becomes 86,401. Replies can arrive after the view is gone, which is
     * why both callbacks check binding and isAdded.
     */
    public final void fetchHistory(Long start, Long stop, Integer type) {
        // resolution only feeds the log line below.
        int resolution = DataType.getTranslateTypeToAVERAGE(type);

        setLoading(true);
        // Both arrows stay unclickable until a reply calls updateNavButtons, in the success path
        // through populateChart or directly on failure.
        disableNavButtons();

        // Reads the fields rather than the parameters, so startDate and stopDate must be non-null
        // here.
        Log.i("Sensor", "Date start: " + startDate.toString() + " Date stop: " + stopDate.toString() + " AVERAGE: " + resolution);

        HistoryManager.getSavedHistory(device,  start / 1000,stop / 1000 + 1,1, type, 0, 0, new HistoryManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (binding != null && isAdded()) {
                    setLoading(false);
                    ErrorToaster.showDeviceStateError(error);
                    updateNavButtons();
                }
            }

            @Override
            public void onSuccess(List<History> response) {
                if (binding != null && isAdded()) {

                    // Toggle buttons are built only once, on the first reply with two or more
                    // series while lineVisibility is still null; later replies keep the existing
                    // flags and buttons.
                    if (lineVisibility == null && response.size() > 1) {
                        lineVisibility = new ArrayList<Boolean>();
                        for (int i = 0; i < response.size(); i++) {

                            // Restored flags take priority over all-visible; selectedLines must
                            // then have at least as many entries as the reply has series.
                            if(selectedLines == null || selectedLines.isEmpty()){
                                lineVisibility.add(true);
                            }else{
                                lineVisibility.add((Boolean) selectedLines.get(i));
                            }

                            int color;
                            String label;
                            // Series type t2 gets its own label and color; any other type, t1
                            // included, gets the active-power label and the t1 color.
                            switch (((SensorHistory) response.get(i)).getType()) {
                                case "t2":
                                    label = getString(R.string.title_placeholder_chart_float_desc);
                                    color = R.color.t2_chart_color;
                                    break;
                                default:
                                    label = getString(R.string.title_placeholder_chart_active_power);
                                    color = R.color.t1_chart_color;
                            }

                            CircularRevealGridLayout buttonGrid = binding.gridLayout;
                            buttonGrid.setVisibility(View.VISIBLE);

                            SensorItemBinding itemBinding =
                                    SensorItemBinding.inflate(getLayoutInflater());

                            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                            params.width = 0;
                            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
                            params.setMargins(10, 10, 10, 10);

                            // column weight: the columns share the width equally
                            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);

                            itemBinding.getRoot().setLayoutParams(params);                            itemBinding.toggleButton.setGravity(Gravity.CENTER);
                            itemBinding.icon.setColorFilter(
                                    ColorHelper.getColor(requireContext(), color),
                                    PorterDuff.Mode.SRC_IN
                            );
                            itemBinding.label.setText(label);


                            // Copied to an effectively final local so the click lambda can capture
                            // this index.
                            int finalI = i;
                            // Flipping a flag redraws from the stored histories without fetching
                            // again.
                            itemBinding.toggleButton.setOnClickListener(v -> {
                                // pobierz aktualny stan
                                boolean wasActive = lineVisibility.get(finalI);
                                // zamień stan na przeciwny
                                lineVisibility.set(finalI, !wasActive);
                                int resId = lineVisibility.get(finalI) ? R.drawable.power_on : R.drawable.power_off;
                                itemBinding.icon.setImageResource(resId);
                                populateChart();
                            });

                            // ustawienie aktywnego pola
                            int resId = lineVisibility.get(finalI) ? R.drawable.power_on : R.drawable.power_off;
                            itemBinding.icon.setImageResource(resId);


                            buttonGrid.addView(itemBinding.getRoot());
                        }
                        // Clearing marks the restored flags as consumed.
                        if(selectedLines != null && !selectedLines.isEmpty())selectedLines.clear();
                    } else if (response.size() == 1) {
                        // A single series gets no toggles, so the grid is hidden and
                        // lineVisibility stays null.
                        binding.gridLayout.setVisibility(View.GONE);
                    }

                    onHistoryPrepared();

                    // Replaced wholesale: the order of the reply becomes the series order that
                    // lineVisibility indexes.
                    histories.clear();
                    for (History history : response) {
                        histories.add((SensorHistory) history);
                    }

                    setLoading(false);

                    populateChart();
                }
            }
        });
    }

    /**
     * Takes a time in seconds, for example data_end from RangeResponseListener. It snaps the time
     * to 00:00 of its UTC day, then to the first day of the enclosing week, month or year.
     * Example: 15:40 on some day becomes 00:00 that day for DAY, and 00:00 on day 1 of that month
     * for MONTHLY. ALL ignores the argument and starts at rangeInfo's data_start. The method ends
     * by recomputing stopDate and visibleHours.
     */
    public final void setRangeStart(long rangeEnd) {
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        start.setTime(new Date(rangeEnd * 1000));

        // Zeruj do początku dnia (00:00:00.000)
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        DataType type = DataType.findModel(rangeType);
        this.dataType = type;

        switch (type) {
            case DAY:
                break;

            case WEEKLY:
                // The first day of the week comes from the calendar's default locale, so a week
                // may start on Sunday or on Monday.
                start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
                break;

            case MONTHLY:
                start.set(Calendar.DAY_OF_MONTH, start.getActualMinimum(Calendar.DAY_OF_MONTH));
                break;

            case ANNUAL:
                start.set(Calendar.DAY_OF_YEAR, start.getActualMinimum(Calendar.DAY_OF_YEAR));
                break;

            case ALL:
                start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // The L suffix keeps the product in long. Only minutes are cleared afterwards, so
                // the seconds and milliseconds of data_start stay.
                start.setTimeInMillis(this.rangeInfo.getData_start() * 1000L);
                start.set(Calendar.MINUTE, 0);
                break;

            default:
                break;
        }

        this.startDate = start.getTime();
        this.updateEndDate();
    }

    /**
     * Stores the chart reference and applies axis, legend, background and touch settings; it must
     * run before populateChart or updateLineStyles read chart. visibleHours feeds an x-axis call
     * and setVisibleXRangeMaximum, so these settings match the period only when updateEndDate has
     * already run. clearChartData reruns this before each redraw.
     */
    public final void configureChart() {
        this.chart = binding.lineChart;

        XAxis xAxis = chart.getXAxis();

        xAxis.H(visibleHours);

        xAxis.J(0);

        xAxis.P(4);


        xAxis.O(requireContext().getResources().getColor(R.color.colorWhite));
        xAxis.g(requireContext().getResources().getColor(R.color.gray));

        xAxis.N(1.0f);

        xAxis.W(XAxis.XAxisPosition.BOTTOM);


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.O(requireContext().getResources().getColor(R.color.colorWhiteTransparentLight));
        leftAxis.i0(15f);
        leftAxis.N(0.1f);
        leftAxis.g(requireContext().getResources().getColor(R.color.gray));


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.O(requireContext().getResources().getColor(R.color.colorWhiteTransparentLight));
        rightAxis.i0(15f);
        rightAxis.N(0.1f);
        rightAxis.g(requireContext().getResources().getColor(R.color.gray));


        chart.getLegend().g(requireContext().getResources().getColor(R.color.gray));
        chart.getLegend().h(15f);
        chart.getLegend().G(true);

        chart.setBackgroundColor(requireContext().getResources().getColor(R.color.grayTransparent));

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);

        // Caps the visible x-range at visibleHours, for example 168 for a week.
        chart.setVisibleXRangeMaximum(visibleHours);

        chart.setPinchZoom(true);
        chart.setScaleMinima(1.0f, 1.0f);

        chart.getDescription().l("");
    }

    /**
     * The legend label gets the min/max suffix of the same history. Colors are resource ids
     * resolved through the context.
     */
    public final LineDataSet createLineDataSet(List<Entry> entries, String label, SensorHistory history, int color) {
        LineDataSet dataSet = new LineDataSet(entries, label + buildMinMaxSuffix(history));

        dataSet.p0(requireContext().getResources().getColor(color));
        dataSet.u0(requireContext().getResources().getColor(R.color.gray));
        dataSet.v0(15f);

        dataSet.D0(65);

        dataSet.E0(requireContext().getResources().getColor(R.color.transparent));

        dataSet.K0(false);

        dataSet.H0(requireContext().getResources().getColor(color));
        dataSet.F0(2f);
        dataSet.I0(4f);

        dataSet.s0(false);

        // visibleHours of 24 or less passes true to the same flag that updateLineStyles later
        // resets from the visible x-range.
        dataSet.L0((visibleHours <= 24));

        dataSet.M0(LineDataSet.Mode.HORIZONTAL_BEZIER);

        return dataSet;
    }

    /**
     * Picks the unit from the sensor data type, with temperature when no case matches, and scans
     * the points for the extremes. Example: points 18.44 and 23.06 with temperature give " Min:
     * 18.4°C   Max: 23.1°C", with the decimal separator following the default locale. Below API
     * 24, or with fewer than two points, the suffix is empty.
     */
    public final String buildMinMaxSuffix(SensorHistory sensor) {
        String unit;
        switch (DataTypeSensor.findModel(sensor.getData_type())) {
            case HUMIDITY:
                unit = "%";
                break;
            case PRESSURE:
                unit = " hPa";
                break;
            case LIGHT:
                unit = " lx";
                break;
            default:
                unit = "\u00b0C";
                break;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && sensor.getPoints().size() > 1) {
            Float max = Collections.max(sensor.getPoints(), Comparator.comparing(SinglePoint::getValue)).getValue();
            Float min = Collections.min(sensor.getPoints(), Comparator.comparing(SinglePoint::getValue)).getValue();
            return " Min: " + String.format("%.1f", min) + unit + "   Max: " + String.format("%.1f", max) + unit;
        } else {
            return "";
        }
    }

    /**
     * Opens the date dialog bounded by the stored data: DAY uses rangeInfo's hour-level start,
     * other ranges its plain start. rangeInfo must be set.
     */
    public final void onDateRangeClick(View view) {
        Date start = (this.dataType == DataType.DAY) ? this.rangeInfo.getDataStartHours() : this.rangeInfo.getDataStart();
        Date end = this.rangeInfo.getDataEnd();

        ChartDataDialog dialog = ChartDataDialog.withDateRange(start, end, this.rangeType);
        dialog.show(this.getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Request code 104 is what onEvent(RangeChangedEvent) checks for, and the options depend on
     * dataTypeIndex, which that handler adds back to the chosen index.
     */
    public final void onSettingsClick(View view) {
        ConfigChooserDialog dialog = ConfigChooserDialog.newInstance(requireContext().getResources().getString(R.string.settings_list), DateLabelUtils.getRangeOptions(this.dataTypeIndex, true), 104);
        dialog.show(this.getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Moves startDate back one period in UTC, derives stopDate from it and fetches again. ALL
     * leaves startDate unchanged, so the same span is fetched again. No bound check happens here;
     * updateNavButtons decides whether the arrow is clickable.
     */
    public final void onPreviousRangeClick(View view) {
        Calendar prev = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        prev.setTime(this.startDate);

        switch (this.dataType) {
            case ANNUAL:
                prev.add(Calendar.YEAR, -1);
                break;
            case MONTHLY:
                prev.add(Calendar.MONTH, -1);
                break;
            case WEEKLY:
                prev.add(Calendar.DAY_OF_YEAR, -7);
                break;
            case ALL:
                break;
            case DAY:
                prev.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case MINUTE:
                prev.add(Calendar.MINUTE, -1);
                break;
            case HOURLY:
                prev.add(Calendar.HOUR, -1);
                break;

            default:
                break;
        }

        this.startDate = prev.getTime();
        this.updateEndDate();

        this.fetchHistory(this.startDate.getTime(), this.stopDate.getTime(), this.rangeType);
    }

    /**
     * Moves forward one period, the mirror of onPreviousRangeClick. Months are calendar months, so
     * a start on day 1 lands on day 1 of the next month.
     */
    public final void onNextRangeClick(View view) {
        Calendar next = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        next.setTime(this.startDate);

        switch (this.dataType) {
            case ANNUAL:
                next.add(Calendar.YEAR, 1);
                break;
            case MONTHLY:
                next.add(Calendar.MONTH, 1);
                break;
            case WEEKLY:
                next.add(Calendar.DAY_OF_YEAR, 7);
                break;
            case ALL:
                break;
            case DAY:
                next.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case MINUTE:
                next.add(Calendar.MINUTE, 1);
                break;
            case HOURLY:
                next.add(Calendar.HOUR, 1);
                break;
            default:
                break;
        }
        this.startDate = next.getTime();
        this.updateEndDate();
        this.fetchHistory(this.startDate.getTime(), this.stopDate.getTime(), this.rangeType);
    }

    /**
     * Must run on the UI thread; setLoading posts it there.
     */
    public final void showRefresh(boolean loading) {
        binding.swipeRefresh.setRefreshing(loading);
    }

    /**
     * Opens the same dialog as onDateRangeClick; updateNavButtons attaches it to the label
     * whenever either arrow can move.
     */
    public final void onRangeLabelClick(View view) {
        Date start = (this.dataType == DataType.DAY) ? this.rangeInfo.getDataStartHours() : this.rangeInfo.getDataStart();
        Date end = this.rangeInfo.getDataEnd();
        ChartDataDialog dialog = ChartDataDialog.withDateRange(start, end, this.rangeType);
        dialog.show(this.getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Posting through swipeRefresh lets the fetch callbacks call this from any thread; it does
     * nothing before the view binding exists.
     */
    public void setLoading(final boolean loading) {
        if (this.binding != null) {
            binding.swipeRefresh.post(() -> HistoryChartFragment.this.showRefresh(loading));
        }
    }

    /**
     * Greys out and blocks both arrows while a fetch is running.
     */
    public final void disableNavButtons() {
        binding.firstImage.setClickable(false);
        binding.firstImage.setColorFilter(R.color.colorDisabledText, PorterDuff.Mode.DST_IN);
        binding.secondImage.setClickable(false);
        binding.secondImage.setColorFilter(R.color.colorDisabledText, PorterDuff.Mode.DST_IN);
    }

    /**
     * Empty hook, called in the success path before histories are replaced.
     */
    public final void onHistoryPrepared() {
    }

    /**
     * Reads the chart's visible x-range and passes true only when it is 24 or less: a zoomed range
     * of 12 gives true, a week range of 168 gives false. Does nothing before data is set.
     */
    public final void updateLineStyles() {
        LineData data = (LineData) chart.getData();
        if (data == null) return;

        float visible = chart.getVisibleXRange();
        boolean showCircles = visible <= 24f;

        for (Object dataSet : data.j()) {
            if (dataSet instanceof LineDataSet) {
                ((LineDataSet) dataSet).L0(showCircles);
            }
        }
        chart.invalidate();
    }

    public final void updateNavButtons() {

        // Back needs startDate after data_start and, for DAY, also after data_start_hours; forward
        // needs stopDate before data_end, all in seconds. Example: for DAY with startDate equal to
        // data_start_hours, back is off even when data_start is earlier.
        boolean canGoBack =
                (startDate.getTime() / 1000 > rangeInfo.getData_start())
                        && (dataType != DataType.DAY
                        || startDate.getTime() / 1000 > rangeInfo.getData_start_hours());

        boolean canGoForward =
                stopDate.getTime() / 1000 < rangeInfo.getData_end();

        if (canGoBack) {
            binding.firstImage.setClickable(true);
            // Removes the grey-out set by disableNavButtons or by an earlier disabled state.
            binding.firstImage.setColorFilter(null);
        } else {
            binding.firstImage.setClickable(false);
            binding.firstImage.setColorFilter(R.color.colorDisabledText, PorterDuff.Mode.DST_IN);
        }

        if (canGoForward) {
            binding.secondImage.setClickable(true);
            binding.secondImage.setColorFilter(null);
        } else {
            binding.secondImage.setClickable(false);
            binding.secondImage.setColorFilter(R.color.colorDisabledText, PorterDuff.Mode.DST_IN);
        }

        if (canGoBack || canGoForward) {
            binding.valueText.setOnClickListener(this::onRangeLabelClick);
        } else {
            binding.valueText.setOnClickListener(null);
        }
    }

    /**
     * The lists are created first, so the redraw and fetch paths find them even when nothing is
     * restored. State is restored only when date_start_arg exists, which onSaveInstanceState
     * leaves in the bundle only if every put succeeded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLists();

        // restore arguments
        if (savedInstanceState != null && savedInstanceState.containsKey("date_start_arg")) {
            this.rangeInfo = (HistoryRangeObj) savedInstanceState.getSerializable("possible_arg");
            this.startDate = new Date(savedInstanceState.getLong("date_start_arg"));
            this.stopDate = new Date(savedInstanceState.getLong("date_stop_arg"));
            this.dataTypeIndex = savedInstanceState.getInt("data_type_arg");
            this.rangeType = savedInstanceState.getInt("range_type_arg");
            this.visibleHours = savedInstanceState.getInt("view_port_size_arg", 24);
            this.dataType = (DataType) savedInstanceState.getSerializable("actual_data_enum_arg");
            // The saved lineVisibility comes back as selectedLines; a missing or non-collection
            // value gives an empty list, which the fetch callback treats as all visible.
            this.selectedLines = savedInstanceState.getSerializable("view_selected_lines") instanceof Collection
                    ? new ArrayList<Boolean>((Collection<? extends Boolean>) savedInstanceState.getSerializable("view_selected_lines"))
                    : new ArrayList<Boolean>();

        }
    }

    /**
     * Registers with EventBus for the two onEvent handlers; the matching unregister is in
     * onDestroy. configureChart runs before loadInitialData because the fetch and redraw paths use
     * the chart field it sets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ChartScreenBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);

        LinearLayout root = binding.getRoot();

        bindViews();

        // Setup initial chart state
        binding.lineChart.setNoDataText("");
        binding.swipeRefresh.setEnabled(false);

        // Offline, the header is shown and the panel and footer are hidden; the data load below
        // still runs when arguments exist.
        if (!AppSettings.getInstance().isConnected()) {
            binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
            binding.footerBinding.getRoot().setVisibility(View.GONE);
            binding.panelLayout.setVisibility(View.GONE);
        }

        if (getArguments() != null) {
            device = (Device) getArguments().getSerializable(DataActivityEnergyMeter.sensorKey);

            binding.labelText.setText(device.getName());

            configureChart();
            loadInitialData();
        }

        return root;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Builds a dd/MM/yyyy string, where day 5 and month 3 give "05/03/" plus the year. The month
     * must be 1-based. It is parsed in UTC, then snapped in UTC by
     * setRangeStart. If parsing fails, the previous dates are fetched again.
     */
    public void onEvent(DateChangedEvent ev) {
        System.out.println("chose data" + ev.getDay() + ev.getMonth() + ev.getYear());
        int d = ev.getDay();
        int m = ev.getMonth();
        int y = ev.getYear();
        String data = (d < 10 ? "0" + d : d + "") + "/" +
                (m < 10 ? "0" + m : m + "") + "/" +
                y;
        // SimpleDateFormat is lenient by default, so day 31 of a 30-day month rolls into the next
        // month instead of throwing.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(data);
            Objects.requireNonNull(date);
            setRangeStart(date.getTime() / 1000);
            updateEndDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.fetchHistory(this.startDate.getTime(), this.stopDate.getTime(), this.rangeType);
    }

    /**
     * Before the range has loaded, startDate is null, so the first getTime call throws; the catch
     * then empties the bundle, and onCreate finds no date_start_arg and loads the range again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putSerializable("possible_arg", this.rangeInfo);
            outState.putLong("date_start_arg", this.startDate.getTime());
            outState.putLong("date_stop_arg", this.stopDate.getTime());
            outState.putInt("data_type_arg", this.dataTypeIndex);
            outState.putInt("range_type_arg", this.rangeType);
            outState.putSerializable("actual_data_enum_arg", this.dataType);
            outState.putInt("view_port_size_arg", this.visibleHours);
            outState.putSerializable("view_selected_lines", this.lineVisibility);
        } catch (Exception ee) {
            outState.clear();
            ee.printStackTrace();
        }
    }

    /**
     * Reapplies chart settings and empties the per-redraw lists. sensorEntries must start empty
     * because populateChart adds one list per series and then reads it back by index. Exceptions
     * are printed and swallowed.
     */
    public final void clearChartData() {
        try {
            this.configureChart();
            if (this.sensorHistoryRefs != null) this.sensorHistoryRefs.clear();
            this.sensorEntries.clear();
            if (this.timeLabels != null) this.timeLabels.clear();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Adds one period of dataType to startDate in UTC, or takes data_end for ALL, then counts
     * whole hours rounded up. DAY gives 86,400,000 ms, exactly 24; MINUTE gives 60,000 ms, 0 hours
     * plus a remainder, so 1; a 31-day month gives 744; an ALL span of 10.5 hours gives 11. A type
     * without a case leaves stopDate equal to startDate and visibleHours at 0.
     */
    public final void updateEndDate() {
        Calendar endDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        endDate.setTime(startDate);

        switch (dataType) {
            case ANNUAL:
                endDate.add(Calendar.YEAR, 1);
                break;

            case MONTHLY:
                endDate.add(Calendar.MONTH, 1);
                break;

            case WEEKLY:
                endDate.add(Calendar.DAY_OF_YEAR, 7);
                break;

            case DAY:
                endDate.add(Calendar.DAY_OF_MONTH, 1);
                break;

            case HOURLY:
                endDate.add(Calendar.HOUR, 1);
                break;

            case MINUTE:
                endDate.add(Calendar.MINUTE, 1);
                break;

            case ALL:
                // dopasuj do end z backendu
                endDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                endDate.setTimeInMillis(rangeInfo.getData_end() * 1000L);
                break;

            default:
                break;
        }

        stopDate = endDate.getTime();

        long diff = stopDate.getTime() - startDate.getTime();
        // Integer division by 3,600,000 drops any partial hour, which the next line adds back.
        visibleHours = (int) (diff / (60 * 60 * 1000));

        // jeśli ostatnia godzina niepełna
        if ((diff % (60 * 60 * 1000)) > 0) visibleHours++;
    }


    /**
     * Fresh lists, so a recreated fragment starts with no series and no labels.
     */
    public final void initLists() {
        this.histories = new ArrayList<SensorHistory>();
        this.timeLabels = new ArrayList();
        this.sensorEntries = new ArrayList();
        this.sensorHistoryRefs = new ArrayList();
    }

    /**
     * Builds one data set per series in histories order, titled from the sensor data type and
     * unit; temperature, for example, gives its title plus " [°C]". Series types t1 and t2 replace
     * the title, and only t2 changes the color from colorAccent. Sets without entries are dropped,
     * and an all-empty result returns null.
     */
    public final ArrayList buildDataSets() {

        this.dataSets = new ArrayList();

        for (int sensorIndex = 0; sensorIndex < this.histories.size(); sensorIndex++) {
            SensorHistory sensor = this.histories.get(sensorIndex);

            int color = R.color.colorAccent;
            int string_id;
            String unit;

            switch (DataTypeSensor.findModel(sensor.getData_type())) {
                case HUMIDITY:
                    unit = "%";
                    string_id = R.string.title_placeholder_chart_humidity;
                    break;

                case PRESSURE:
                    unit = "hPa";
                    string_id = R.string.title_placeholder_chart_pressure;
                    break;

                case LIGHT:
                    unit = "lx";
                    string_id = R.string.title_placeholder_chart_light;
                    break;

                default:
                    unit = "\u00b0C";
                    string_id = R.string.title_placeholder_chart_temperature;
                    break;
            }

            String title = this.requireContext().getResources().getString(string_id) + " [" + unit + "]";

            String outType = sensor.getType();

            if (outType != null) {
                switch (sensor.getType()) {
                    case "t1":
                        title = this.getString(R.string.title_placeholder_chart_active_power);
                        break;

                    case "t2":
                        title = getString(R.string.title_placeholder_chart_float_desc);
                        color = R.color.t2_chart_color;
                        break;

                    default:
                        break;
                }
            }

            // sensorEntries must hold one list per series, which populateChart ensures before
            // calling this.
            LineDataSet ds = this.createLineDataSet((List) this.sensorEntries.get(sensorIndex), title, (SensorHistory) this.histories.get(sensorIndex), color);

            if (!((List) this.sensorEntries.get(sensorIndex)).isEmpty()) {
                this.dataSets.add(ds);
            }
        }

        return this.dataSets.isEmpty() ? null : this.dataSets;
    }

    /**
     * Formats the period in UTC and, as a side effect, re-derives dataType from rangeType. WEEKLY
     * shows the start's day and month, a dash, then the full date one day before stopDate, the
     * last day inside the week; ALL shows stopDate itself. Types without a case print time and
     * date of the start only.
     */
    public final String formatRangeLabel() {


        this.dataType = DataType.findModel(this.rangeType);

        SimpleDateFormat sdf;
        String stopDateFormatted = "";
        switch (this.dataType) {
            case ANNUAL:
                sdf = new SimpleDateFormat("yyyy");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                break;
            case MONTHLY:
                sdf = new SimpleDateFormat("MMM yyyy");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                break;
            case DAY:
                sdf = new SimpleDateFormat("dd.MM.yyyy");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                break;
            case WEEKLY:
                sdf = new SimpleDateFormat("dd.MM - ");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                SimpleDateFormat stopSdf = new SimpleDateFormat("dd.MM.yyyy");
                stopSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                stopDateFormatted = stopSdf.format(new Date(stopDate.getTime() - 24 * 60 * 60 * 1000));

                break;
            case ALL:
                sdf = new SimpleDateFormat("dd.MM - ");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                SimpleDateFormat stopSdf1 = new SimpleDateFormat("dd.MM.yyyy");
                stopSdf1.setTimeZone(TimeZone.getTimeZone("UTC"));
                stopDateFormatted = stopSdf1.format(new Date(stopDate.getTime()));

                break;
            default:
                sdf = new SimpleDateFormat("HH:mm dd.MM.yyyy");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                break;
        }

        return sdf.format(this.startDate) + stopDateFormatted;
    }

    /**
     * Maps the chosen option to a range code by adding dataTypeIndex - 1: with the default 2,
     * option 0 gives 1, option 3 gives 4, and option 4 gives 5, which is replaced by 10. rangeInfo
     * must be set.
     */
    public void onEvent(RangeChangedEvent event) {
        // 104 is the request code passed to the settings dialog
        if (event.getRequestCode() == 104) {
            this.rangeType = event.getSelectedIndex() + (dataTypeIndex - 1);

            if (this.rangeType == 5) {
                this.rangeType = 10;
            }

            binding.hintText.setText(DateLabelUtils.getRangeLabel(rangeType));
            this.dataType = DataType.findModel(this.rangeType);
            // The new period is the one containing rangeInfo's data_end, so switching range jumps
            // to the latest data.
            this.setRangeStart(this.rangeInfo.getData_end());

            // Fetch new history
            this.fetchHistory(startDate.getTime(), this.stopDate.getTime(), this.rangeType);
        }
    }
}
