/*
 * Shows an energy meter's stored history one period at a time as stacked bars for up to three grid
 * phases and three PV phases, each group with its own sum toggle. The period comes from startDate
 * and rangeType. fetchHistory converts it to seconds and serves it from historyCache or asks
 * HistoryManager, and every successful load ends in updateChart and updateButtonStates. On a first
 * display the stored data range is requested, and RangeResponseHandler uses the static accessors
 * to pick the latest period; after recreation the saved state is used instead. The range and date
 * dialogs report back through EventBus events, and the history callbacks check binding first
 * because onDestroyView sets it to null.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.DataType;
import pl.nortara.model.device.sensor.EnergyMeter;
import pl.nortara.model.history.History;
import pl.nortara.model.history.HistoryRangeObj;
import pl.nortara.model.history.energy.FindMaxValue;
import pl.nortara.model.history.energy.MEM21History;
import pl.pelvovik.extafreenew.dialogs.ChartDataDialog;
import pl.pelvovik.extafreenew.utils.XYMarkerView;

public class HistoryChartFragment3 extends Fragment {
    /**
     * Null between onDestroyView and the next onCreateView; the history and range callbacks return
     * early while it is null.
     */
    public HistoryChartBinding binding;
    /**
     * Granularity code that is passed to DataType.findModel, DateLabelUtils and the history
     * request. dataTypeEnum must be refreshed from it whenever it changes, which setStartDate,
     * formatDateRange and onEvent(RangeChangedEvent) do.
     */
    public int rangeType = 4;
    /**
     * Offset between a position in the range dialog and rangeType: rangeType = position +
     * dataTypeBase - 1, so with 2 position 0 maps to 1. It also selects the names that
     * DateLabelUtils.getRangeNames lists.
     */
    public int dataTypeBase = 2;
    public DataType dataTypeEnum = DataType.findModel(this.rangeType);
    /**
     * Local start of the shown period and its exclusive end one period later (see advanceEndDate).
     * Both stay null until a range is known or state is restored, and initChartData uses that to
     * choose its path.
     */
    public Date startDate = null;
    public Date endDate = null;
    /**
     * The MEM21History lists of the shown period, one per series type. Element 0 also supplies the
     * point count, the -1/-2/-3 markers and the missing-points flag for updateChart. It is null
     * when nothing has loaded or the last load came back empty.
     */
    public ArrayList currentHistory;
    public EnergyMeter energyMeter;
    /**
     * Earliest and latest stored data in seconds, used both as navigation bounds and as the date
     * limits of the date dialog.
     */
    public HistoryRangeObj rangeObj;
    public List pendingList;
    /**
     * Entries for the separate missing-data set in single-group mode; updateChart rebuilds it on
     * every call.
     */
    public List missingPoints;
    /**
     * Four Booleans: indexes 0-2 are phases 1-3 and index 3 is the sum toggle; chosenPvPhases uses
     * the same layout for PV1-PV3. Most methods read all four entries without checks, so
     * setupPhaseSelection or a restore must fill the list before any of them runs.
     */
    public ArrayList chosenPhases;
    public ArrayList chosenPvPhases;
    /**
     * Earlier loads, one list per period. fetchHistory matches a list by the start, end and
     * averaging of its first element.
     */
    public ArrayList historyCache;

    ///////////////CALENDAR///////////
    public int year;
    /**
     * Date parts from the last DateChangedEvent. applyChosenDate formats them as dd/MM/yyyy, so
     * the month is read with 1 as the first month.
     */
    public int month;
    public int day;
    /**
     * Per-point totals of both the grid and the PV stacks from the last updateChart. Their maximum
     * sizes the Y axes when an average is unusable.
     */
    public List phaseSums;

    /**
     * Static accessors through which RangeResponseHandler reaches the binding and the private
     * methods of this fragment.
     */
    public static HistoryChartBinding getBinding(HistoryChartFragment3 fragment) {
        return fragment.binding;
    }

    public static String getDateLabel(HistoryChartFragment3 fragment) {
        return fragment.formatDateRange();
    }

    public static void loadHistory(HistoryChartFragment3 fragment, Long start, Long end, Integer histType) {
        fragment.fetchHistory(start, end, histType);
    }

    public static void setStartFromTimestamp(HistoryChartFragment3 fragment, long date) {
        fragment.setStartDate(date);
    }

    public static void bindClickListenersOf(HistoryChartFragment3 fragment) {
        fragment.bindClickListeners();
    }

    /**
     * Index 3 of each list drives the sum icon and indexes 0-2 drive the numbered icons; a chosen
     * toggle gets dot_red. This runs after the lists are filled and after each toggle that has
     * data to redraw.
     */
    private void updatePhaseIcons() {
        if ((Boolean) chosenPhases.get(3)) binding.phaseSumIcon.setImageResource(R.drawable.dot_red);
        else binding.phaseSumIcon.setImageResource(2131230893);
        if ((Boolean) chosenPhases.get(0)) binding.phase1Icon.setImageResource(R.drawable.dot_red);
        else binding.phase1Icon.setImageResource(2131230893);
        if ((Boolean) chosenPhases.get(1)) binding.phase2Icon.setImageResource(R.drawable.dot_red);
        else binding.phase2Icon.setImageResource(2131230893);
        if ((Boolean) chosenPhases.get(2)) binding.phase3Icon.setImageResource(R.drawable.dot_red);
        else binding.phase3Icon.setImageResource(2131230893);
        if ((Boolean) chosenPvPhases.get(3)) binding.pvSumIcon.setImageResource(R.drawable.dot_red);
        else binding.pvSumIcon.setImageResource(2131230893);
        if ((Boolean) chosenPvPhases.get(0)) binding.pv1Icon.setImageResource(R.drawable.dot_red);
        else binding.pv1Icon.setImageResource(2131230893);
        if ((Boolean) chosenPvPhases.get(1)) binding.pv2Icon.setImageResource(R.drawable.dot_red);
        else binding.pv2Icon.setImageResource(2131230893);
        if ((Boolean) chosenPvPhases.get(2)) binding.pv3Icon.setImageResource(R.drawable.dot_red);
        else binding.pv3Icon.setImageResource(2131230893);
    }

    /**
     * The handlers bound here read rangeObj and startDate, so this runs only once a range is
     * known: after a restore in initChartData, or in RangeResponseHandler.onSuccess. Binding again
     * replaces each earlier listener.
     */
    private void bindClickListeners() {
        binding.dateText.setOnClickListener(this::openChartDataDialog);
        binding.rangeButton.setOnClickListener(this::openRangeDialog);
        binding.previousButton.setOnClickListener(this::onPrevRangeClick);
        binding.nextButton.setOnClickListener(this::onNextRangeClick);
        binding.zoomInButton.setOnClickListener(this::onZoomIn);
        binding.zoomOutButton.setOnClickListener(this::onZoomOut);
        binding.resetZoomButton.setOnClickListener(this::onResetZoom);
        binding.phase1Button.setOnClickListener(this::onPhase1Click);
        binding.phase2Button.setOnClickListener(this::onPhase2Click);
        binding.phase3Button.setOnClickListener(this::onPhase3Click);
        binding.phaseSumButton.setOnClickListener(this::onPhaseTotalClick);
        binding.pv1Button.setOnClickListener(this::onPv1Click);
        binding.pv2Button.setOnClickListener(this::onPv2Click);
        binding.pv3Button.setOnClickListener(this::onPv3Click);
        binding.pvSumButton.setOnClickListener(this::onPvTotalClick);

    }

    /**
     * Styles the chart once per created view, taking text colours from text_primary and the
     * background from card_background, and turning touch and drag on.
     */
    private void setupChart() {
        // Customize X Axis
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.W(XAxis.XAxisPosition.BOTTOM);
        xAxis.M(true);
        xAxis.g(getResources().getColor(R.color.text_primary));
        xAxis.N(1f);

        // Customize Y Axis
        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.O(getResources().getColor(R.color.rulerColor));
        leftAxis.g(getResources().getColor(R.color.text_primary));

        YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.O(getResources().getColor(R.color.rulerColor));
        rightAxis.g(getResources().getColor(R.color.text_primary));

        be2 l = binding.chart.getLegend();
        l.g(getResources().getColor(R.color.text_primary));
        l.h(15f);
        l.G(true);

        binding.chart.setBackgroundColor(getResources().getColor(R.color.card_background));
        binding.chart.setDrawGridBackground(false);
        binding.chart.setTouchEnabled(true);
        binding.chart.setDragEnabled(true);
        binding.chart.getDescription().l("");
    }

    /**
     * Enables "previous" while the period starts after the earliest stored data, and "next" while
     * it ends before the latest stored data. The earliest bound depends on granularity: DAY uses
     * the hours start, ANNUAL the months start, and every other type the general start.
     * openChartDataDialog picks its bound the same way. For example, with getData_end 5000, an end
     * of 5000 seconds disables "next".
     */
    private void updateButtonStates() {
        boolean canGoBack;
        boolean canGoForward;

        // Date holds milliseconds and the rangeObj bounds are in seconds, so both dates are
        // divided by 1000 before comparing.
        long startLong = startDate.getTime() / 1000;
        long endLong = endDate.getTime() / 1000;

        switch (dataTypeEnum) {
            case DAY:
                canGoBack = startLong > rangeObj.getData_start_hours();
                break;
            case ANNUAL:
                canGoBack = startLong > rangeObj.getData_start_months();
                break;
            default:
                canGoBack = startLong > rangeObj.getData_start();
                break;
        }

        canGoForward = endLong < rangeObj.getData_end();

        if (canGoBack) {
            binding.previousButton.setClickable(true);
            // A null filter removes the dimming applied while the button was disabled.
            binding.previousButton.setColorFilter(null);
        } else {
            binding.previousButton.setClickable(false);
            binding.previousButton.setColorFilter(R.color.text_secondary, android.graphics.PorterDuff.Mode.DST_IN);
        }
        if (canGoForward) {
            binding.nextButton.setClickable(true);
            binding.nextButton.setColorFilter(null);

        } else {
            binding.nextButton.setClickable(false);
            binding.nextButton.setColorFilter(R.color.text_secondary, android.graphics.PorterDuff.Mode.DST_IN);
        }
    }

    /**
     * Restores state only when the phase list key is present. onSaveInstanceState clears the whole
     * bundle on any exception, so a failed save leaves the defaults and a null startDate, and
     * initChartData then requests the range again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache and both toggle lists start empty, which lets onCreateView tell a first start
        // (both lists empty) from a restore.
        historyCache = new ArrayList<ArrayList<MEM21History>>();
        chosenPhases = new ArrayList();
        chosenPvPhases = new ArrayList();
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("chosen_phase_list_arg")) {
                rangeObj = (HistoryRangeObj) savedInstanceState.getSerializable("possible_arg");
                // Both dates come back from the epoch milliseconds written by onSaveInstanceState.
                startDate = new Date(savedInstanceState.getLong("date_start_arg"));
                endDate = new Date(savedInstanceState.getLong("date_stop_arg"));
                dataTypeBase = savedInstanceState.getInt("data_type_arg");
                rangeType = savedInstanceState.getInt("range_type_arg");
                dataTypeEnum = (DataType) savedInstanceState.getSerializable("actual_data_enum_arg");
                chosenPhases = new ArrayList((Collection) savedInstanceState.getSerializable("chosen_phase_list_arg"));
                chosenPvPhases = new ArrayList((Collection) savedInstanceState.getSerializable("chosen_phase_pv_list_arg"));
                // Holds at most the one period that was on screen, so the first fetchHistory after
                // recreation can draw it without a request. requireNonNull throws if the key is
                // absent.
                historyCache = new ArrayList((Collection) Objects.requireNonNull(savedInstanceState.getSerializable("history_list_arg")));
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HistoryChartBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Registered here and unregistered in onDestroyView, so events only reach the fragment
        // while it has a binding.
        EventBus.getDefault().register(this);
        // Without arguments no meter is set and the view stays empty.
        if (getArguments() != null) {
            binding.swipeRefreshLayout.setEnabled(false);
            binding.chart.setNoDataText("");
            energyMeter = (EnergyMeter) getArguments().getSerializable("rog_event_arg");
            pendingList = new ArrayList();
            missingPoints = new ArrayList();
            // Defaults are filled only when neither list came from saved state. This step must
            // come before updatePhaseIcons and initChartData, which read all four entries of both
            // lists.
            setupPhaseSelection((chosenPhases.size() < 1 && chosenPvPhases.size() < 1));
            updatePhaseIcons();
            initChartData();
            setupChart();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding is the signal the asynchronous callbacks check before they touch views.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(RangeChangedEvent event) {
        // 104 is the request code that openRangeDialog passes, so events from other choosers are
        // ignored. Example: with dataTypeBase 2, selected index 2 gives rangeType 3.
        if (event.getRequestCode() == 104) {
            this.rangeType = event.getSelectedIndex() + (dataTypeBase - 1);
            binding.rangeText.setText(DateLabelUtils.getRangeName(event.getSelectedIndex() + (dataTypeBase - 1)));
            this.dataTypeEnum = DataType.findModel(this.rangeType);
            // A new granularity jumps to the period that holds the latest stored data; the old
            // start is not kept.
            this.setStartDate(this.rangeObj.getData_end());
            this.fetchHistory(this.startDate.getTime(), this.endDate.getTime(), this.rangeType);
        }

    }

    /**
     * Every DateChangedEvent is taken, with no request code check, and the chosen day replaces the
     * current period.
     */
    public void onEvent(DateChangedEvent event) {
        System.out.println("chose data" + event.getDay() + event.getMonth() + event.getYear());
        this.day = event.getDay();
        this.month = event.getMonth();
        this.year = event.getYear();
        this.applyChosenDate();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("DataFragment", "on Resume FRAGMENT!");
    }

    /**
     * Everything needed to rebuild the chart without a new request is saved, including the history
     * of the period shown.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // If startDate or endDate is still null, an exception is thrown here. The catch then
        // empties the bundle, so onCreate finds no phase key and restores nothing rather than part
        // of the state.
        super.onSaveInstanceState(outState);
        try {
            outState.putSerializable("possible_arg", rangeObj);
            outState.putLong("date_start_arg", startDate.getTime());
            outState.putLong("date_stop_arg", endDate.getTime());
            outState.putInt("data_type_arg", dataTypeBase);
            outState.putInt("range_type_arg", rangeType);
            outState.putSerializable("actual_data_enum_arg", dataTypeEnum);
            // The current history is wrapped as a one-element list of lists so it has the shape
            // historyCache has, which onCreate copies back. When nothing is shown, an empty list
            // is written.
            outState.putSerializable("history_list_arg", currentHistory != null && !currentHistory.isEmpty() ? new ArrayList(Collections.singletonList(currentHistory)) : new ArrayList());
            outState.putSerializable("chosen_phase_list_arg", chosenPhases);
            outState.putSerializable("chosen_phase_pv_list_arg", chosenPvPhases);
        } catch (Exception e) {
            outState.clear();
            e.printStackTrace();
        }

    }

    /**
     * Sets endDate to startDate plus one period, using the Calendar fields MINUTE, HOUR,
     * DAY_OF_MONTH, DAY_OF_YEAR (seven days), MONTH and YEAR. Any type outside the six cases
     * leaves endDate equal to startDate. Calendar handles month lengths, so a start on the first
     * of a month ends on the first of the next month.
     */
    private void advanceEndDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(this.startDate);
        switch (this.dataTypeEnum) {
            case MINUTE:
                cal.add(12, 1);
                break;
            case HOURLY:
                cal.add(10, 1);
                break;
            case DAY:
                cal.add(5, 1);
                break;
            case WEEKLY:
                cal.add(6, 7);
                break;
            case MONTHLY:
                cal.add(2, 1);
                break;
            case ANNUAL:
                cal.add(1, 1);
                break;
        }

        this.endDate = cal.getTime();
    }

    /**
     * Refreshes dataTypeEnum from rangeType before choosing a pattern. DAY gives dd.MM.yyyy,
     * MONTHLY gives the default locale's month name with the year, ANNUAL gives yyyy, and MINUTE,
     * HOURLY or any other type gives the full date with time. Only WEEKLY appends text after the
     * start.
     */
    private String formatDateRange() {
        String text = "";
        SimpleDateFormat sdf;
        this.dataTypeEnum = DataType.findModel(this.rangeType);
        switch (this.dataTypeEnum) {
            case DAY:
                sdf = new SimpleDateFormat("dd.MM.yyyy");
                break;
            case WEEKLY:
                sdf = new SimpleDateFormat("dd.MM - ");
                // endDate is exclusive, so the label shows the calendar day before it. The label
                // therefore runs from startDate to the last day inside the week.
                Calendar lastDay = Calendar.getInstance();
                lastDay.setTime(this.endDate);
                lastDay.add(5, -1);
                text = new SimpleDateFormat("dd.MM.yyyy").format(lastDay.getTime());
                break;
            case MONTHLY:
                sdf = new SimpleDateFormat("MMM yyyy");
                break;
            case ANNUAL:
                sdf = new SimpleDateFormat("yyyy");
                break;
            default:
                sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        }

        return sdf.format(this.startDate) + text;
    }

    /**
     * Has two paths. With restored dates it draws at once, from the cache when the saved period
     * matches. Otherwise it asks HistoryManager for the stored range, and RangeResponseHandler
     * sets the latest period, loads it and binds the listeners.
     */
    private void initChartData() {
        if (this.startDate != null && this.endDate != null) {
            this.binding.rangeText.setText(DateLabelUtils.getRangeName(this.rangeType));
            this.binding.dateText.setText(this.formatDateRange());
            this.fetchHistory(this.startDate.getTime(), this.endDate.getTime(), this.rangeType);
            this.bindClickListeners();
        } else {
            HistoryManager.getSavedHistoryRange(this.energyMeter, new RangeResponseHandler(this));
        }

    }

    /**
     * start and end are epoch milliseconds and histType is the rangeType. They are sent as seconds
     * together with the averaging that DataType derives from histType. Navigation is disabled
     * first and re-evaluated by updateButtonStates on every outcome, so the user cannot step again
     * while a request is pending.
     */
    private void fetchHistory(Long start, Long end, Integer histType) {
        Integer average = DataType.getTranslateTypeToAVERAGE(histType);
        int averageValue = average;
        this.setRefreshing(true);
        this.resetChartButtons();
        Log.i("Rog history chart", "Date start: " + this.startDate.toString() + " Date stop: " + this.endDate.toString() + " AVERAGE: " + averageValue);
        long start_date = start / 1000L;
        long stop_date = end / 1000L;
        // A cached list is reused only when the start, end and averaging of its first series all
        // match, for example the same week seen again after stepping away and back.
        if (this.historyCache.size() > 0) {
            Iterator iterator = this.historyCache.iterator();

            while (iterator.hasNext()) {
                ArrayList mem21HistoryList = (ArrayList) iterator.next();
                if (((MEM21History) mem21HistoryList.get(0)).getData_start() == start_date && ((MEM21History) mem21HistoryList.get(0)).getData_end() == stop_date && ((MEM21History) mem21HistoryList.get(0)).getData_average() == averageValue) {
                    Log.e("DataFragment", "Start: " + ((MEM21History) mem21HistoryList.get(0)).getData_start() + " ==" + start_date + " || End:" + ((MEM21History) mem21HistoryList.get(0)).getData_end() + "==" + stop_date + " || AVERAGE: " + ((MEM21History) mem21HistoryList.get(0)).getData_average() + "==" + averageValue);
                    this.currentHistory = mem21HistoryList;
                    this.setRefreshing(false);
                    updateChart();
                    updateButtonStates();
                    this.binding.dateText.setText(this.formatDateRange());
                    return;
                }
            }
        }

        // getTimezoneOffset gives minutes, positive west of UTC, so multiplying by 60 yields
        // seconds. Start and end are sent separately because a daylight-saving change inside the
        // period makes the two offsets differ.
        HistoryManager.getSavedHistory(this.energyMeter, start_date, stop_date, average, histType, this.startDate.getTimezoneOffset() * 60, this.endDate.getTimezoneOffset() * 60, new HistoryManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List historyList) {
                if (HistoryChartFragment3.this.binding == null) return;
                // Every returned History is cast to MEM21History, so any other subtype would throw
                // here.
                HistoryChartFragment3.this.currentHistory = new ArrayList();

                for (History historyObj : (List<History>) historyList) {
                    HistoryChartFragment3.this.currentHistory.add((MEM21History) historyObj);
                }

                // Empty results are neither cached nor drawn, because updateChart reads element 0.
                if (HistoryChartFragment3.this.currentHistory.isEmpty()) {
                    HistoryChartFragment3.this.currentHistory = null;
                } else {
                    HistoryChartFragment3.this.historyCache.add(HistoryChartFragment3.this.currentHistory);
                }
                HistoryChartFragment3.this.setRefreshing(false);
                if (HistoryChartFragment3.this.currentHistory != null) HistoryChartFragment3.this.updateChart();
                HistoryChartFragment3.this.updateButtonStates();
                HistoryChartFragment3.this.binding.dateText.setText(HistoryChartFragment3.this.formatDateRange());

            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // A failure keeps the previous currentHistory and chart. updateButtonStates
                // re-enables the navigation that resetChartButtons disabled.
                if (HistoryChartFragment3.this.binding != null) {
                    HistoryChartFragment3.this.setRefreshing(false);
                    ErrorToaster.showDeviceStateError(error);
                    HistoryChartFragment3.this.updateButtonStates();
                }
            }
        });
    }

    /**
     * Takes epoch seconds and truncates to local midnight by clearing HOUR_OF_DAY, MINUTE, SECOND
     * and MILLISECOND. For WEEKLY, MONTHLY and ANNUAL it then moves back to the first day of the
     * week, month or year; MINUTE, HOURLY and DAY keep midnight of that day. Example: a WEEKLY
     * timestamp on a Thursday afternoon becomes midnight of the locale's first weekday in that
     * week, and advanceEndDate puts the end seven days later.
     */
    private void setStartDate(long date) {
        Date dateStart = new Date(date * 1000L);
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateStart);
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        // dataTypeEnum is refreshed here, so a caller that only changed rangeType still gets
        // matching alignment.
        this.dataTypeEnum = DataType.findModel(this.rangeType);
        switch (this.dataTypeEnum) {
            case DAY:
            case MINUTE:
            case HOURLY:
            default:
                break;
            case WEEKLY:
                // Setting DAY_OF_WEEK to the calendar's first weekday keeps the date within the
                // same week.
                cal.set(7, cal.getFirstDayOfWeek());
                break;
            case MONTHLY:
                cal.set(5, cal.getActualMinimum(5));
                break;
            case ANNUAL:
                cal.set(6, cal.getActualMinimum(6));
        }

        this.startDate = cal.getTime();
        this.advanceEndDate();
    }

    /**
     * A getChannel_state of 1 shows only the PV row and selects PV1-PV3. A value of 2 shows both
     * rows and selects phases 1-3 of both. Any other value shows only the grid row and selects
     * P1-P3. Sum toggles always start off. With firstPhaseSelection false only the visibility
     * changes, so restored choices are kept.
     */
    public final void setupPhaseSelection(boolean firstPhaseSelection) {
        switch (this.energyMeter.getChannel_state()) {
            case 1:
                this.binding.phaseLayout.setVisibility(View.GONE);
                this.binding.pvLayout.setVisibility(View.VISIBLE);

                if (firstPhaseSelection) {
                    for (int i = 0; i < 4; i++) {
                        this.chosenPhases.add(i, false);
                        // The test i != 3 leaves the sum entry at index 3 false.
                        this.chosenPvPhases.add(i, i != 3 ? true : false);
                    }
                }
                break;
            case 2:
                this.binding.phaseLayout.setVisibility(View.VISIBLE);
                this.binding.pvLayout.setVisibility(View.VISIBLE);

                if (firstPhaseSelection) {
                    for (int i = 0; i < 4; i++) {
                        this.chosenPhases.add(i, i != 3 ? true : false);
                        this.chosenPvPhases.add(i, i != 3 ? true : false);
                    }
                }
                break;
            default:
                this.binding.phaseLayout.setVisibility(View.VISIBLE);
                this.binding.pvLayout.setVisibility(View.GONE);
                if (firstPhaseSelection) {
                    for (int i = 0; i < 4; i++) {
                        this.chosenPhases.add(i, i != 3 ? true : false);
                        this.chosenPvPhases.add(i, false);
                    }
                }
                break;
        }
    }

    /**
     * The earliest selectable date follows the same granularity rule as updateButtonStates;
     * WEEKLY, MONTHLY, MINUTE and HOURLY fall to the default. The ANNUAL case after default is
     * still matched, because Java switch labels do not depend on their order.
     */
    private void openChartDataDialog(View v) {
        Date start;
        switch (this.dataTypeEnum) {
            case DAY:
                start = this.rangeObj.getDataStartHours();
                break;
            case MINUTE:
            case HOURLY:
            default:
                start = this.rangeObj.getDataStart();
                break;
            case ANNUAL:
                start = this.rangeObj.getDataStartMonths();
        }

        // The upper bound of the dialog is the latest stored data, and the current rangeType is
        // passed along.
        ChartDataDialog dialog = ChartDataDialog.withDateRange(start, this.rangeObj.getDataEnd(), this.rangeType);
        dialog.show(this.getChildFragmentManager(), dialog.getTag());
    }

    /**
     * 104 is the request code that onEvent(RangeChangedEvent) checks. The names offered depend on
     * dataTypeBase, and the chosen position comes back through the event.
     */
    private void openRangeDialog(View v) {
        String title = this.getResources().getString(R.string.date_range);

        ConfigChooserDialog dialog;
        dialog = ConfigChooserDialog.newInstance(
                title, DateLabelUtils.getRangeNames(dataTypeBase),
                104);
        dialog.show(this.getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Rebuilds the chart from currentHistory and the toggle lists, so it must not run while
     * currentHistory is null or empty. It sorts series into grid and PV slots, then computes
     * marker heights and totals, then turns each point into a stacked entry, and finally sets
     * colours, names, total lines, the marker view and the Y range. Point i of every series shares
     * x = i.
     */
    public void updateChart() {
        final ArrayList markersXPosition = new ArrayList();
        final ArrayList lineEntriesPhase = new ArrayList();
        final ArrayList lineEntriesPv = new ArrayList();
        final ArrayList readableStringsTime = new ArrayList();
        // The number of -2 points before the data: the slot of the first bar, where groupBars starts.
        Float missingPointPosition = 0.0F;
        this.phaseSums = new ArrayList();
        // Both lists are rebuilt on every call, so nothing from an earlier period or selection
        // carries over.
        this.missingPoints = new ArrayList();

        // Counts every chosen toggle, the sum toggle included
        int positionTotal = 0;
        for (Object obj : this.chosenPhases) {
            if ((Boolean) obj) {
                positionTotal++;
            }
        }

        int positionTotalPv = 0;
        for (Object obj : this.chosenPvPhases) {
            if ((Boolean) obj) {
                positionTotalPv++;
            }
        }

        // Series 0 is the reference: its length and its negative marker values decide what is
        // drawn at each x for every series.
        int dataSize = ((MEM21History) this.currentHistory.get(0)).getRevertValue().size();
        final List phaseHistoryInfo = new ArrayList();
        final List pvHistoryInfo = new ArrayList();

        // Grid series go to slots 0-2 of one list and PV series to slots 0-2 of the other,
        // matching indexes 0-2 of chosenPhases and chosenPvPhases. Other types are ignored, and a
        // slot is only read when the matching toggle is on.
        for (Object obj : this.currentHistory) {
            MEM21History history = (MEM21History) obj;
            switch (history.getType()) {
                case "p1":
                    phaseHistoryInfo.add(0, history);
                    break;
                case "p2":
                    phaseHistoryInfo.add(1, history);
                    break;
                case "p3":
                    phaseHistoryInfo.add(2, history);
                    break;
                case "pv1":
                    pvHistoryInfo.add(0, history);
                    break;
                case "pv2":
                    pvHistoryInfo.add(1, history);
                    break;
                case "pv3":
                    pvHistoryInfo.add(2, history);
                    break;
                default:
                    break;
            }
        }

        // Marker bars for missing points (-1) are drawn one third as high as the largest chosen
        // value; a maximum of 9 gives 3.
        float maxVaxPhaseValue = (new FindMaxValue()).getMaxValueMEM(phaseHistoryInfo, this.chosenPhases) / 3.0F;
        float maxVaxPvValue = (new FindMaxValue()).getMaxValueMEM(pvHistoryInfo, this.chosenPvPhases) / 3.0F;
        // These hold the combined average of the chosen grid phases for the sum line, and their
        // summed total for the legend text in kWh.
        float totalAverageMeasurementsPhase = 0.0F;
        double totalAverageHistoryPhase = 0.0D;
        if ((Boolean) this.chosenPhases.get(0)) {
            totalAverageMeasurementsPhase += ((MEM21History) phaseHistoryInfo.get(0)).getAverageMeasurements();
            totalAverageHistoryPhase += ((MEM21History) phaseHistoryInfo.get(0)).getSumOfAll();
        }

        if ((Boolean) this.chosenPhases.get(1)) {
            totalAverageMeasurementsPhase += ((MEM21History) phaseHistoryInfo.get(1)).getAverageMeasurements();
            totalAverageHistoryPhase += ((MEM21History) phaseHistoryInfo.get(1)).getSumOfAll();
        }

        if ((Boolean) this.chosenPhases.get(2)) {
            totalAverageMeasurementsPhase += ((MEM21History) phaseHistoryInfo.get(2)).getAverageMeasurements();
            totalAverageHistoryPhase += ((MEM21History) phaseHistoryInfo.get(2)).getSumOfAll();
        }

        boolean phaseHasAverageNaN = false;
        // An average that is NaN or not positive (no phase chosen gives 0) is replaced by 0.5 and
        // flagged. The flag suppresses the total line and switches the Y axes to the manual
        // maximum below.
        if (Float.isNaN(totalAverageMeasurementsPhase) || totalAverageMeasurementsPhase <= 0.0F) {
            totalAverageMeasurementsPhase = 0.5F;
            phaseHasAverageNaN = true;
        }

        // The same average and total, computed for the chosen PV phases.
        float totalAverageMeasurementsPv = 0.0F;
        double totalAverageHistoryPv = 0.0D;
        if ((Boolean) this.chosenPvPhases.get(0)) {
            totalAverageMeasurementsPv += ((MEM21History) pvHistoryInfo.get(0)).getAverageMeasurements();
            totalAverageHistoryPv += ((MEM21History) pvHistoryInfo.get(0)).getSumOfAll();
        }

        if ((Boolean) this.chosenPvPhases.get(1)) {
            totalAverageMeasurementsPv += ((MEM21History) pvHistoryInfo.get(1)).getAverageMeasurements();
            totalAverageHistoryPv += ((MEM21History) pvHistoryInfo.get(1)).getSumOfAll();
        }

        if ((Boolean) this.chosenPvPhases.get(2)) {
            totalAverageMeasurementsPv += ((MEM21History) pvHistoryInfo.get(2)).getAverageMeasurements();
            totalAverageHistoryPv += ((MEM21History) pvHistoryInfo.get(2)).getSumOfAll();
        }

        boolean pvHasAverageNaN = false;
        if (Float.isNaN(totalAverageMeasurementsPv) || totalAverageMeasurementsPv <= 0.0F) {
            totalAverageMeasurementsPv = 0.5F;
            pvHasAverageNaN = true;
        }

        // Both groups end with the same marker height. A group without a usable average takes the
        // other group's height, and then the smaller height is raised to the larger, so 6 and 3
        // both become 6. If both are 0 they become 0.5, which keeps markers above zero height.
        if (phaseHasAverageNaN && !pvHasAverageNaN) maxVaxPhaseValue = maxVaxPvValue;
        else if (!phaseHasAverageNaN && pvHasAverageNaN) maxVaxPvValue = maxVaxPhaseValue;

        if (maxVaxPhaseValue > maxVaxPvValue) maxVaxPvValue = maxVaxPhaseValue;

        if (maxVaxPhaseValue < maxVaxPvValue) maxVaxPhaseValue = maxVaxPvValue;

        if (maxVaxPhaseValue == 0.0F && maxVaxPvValue == 0.0F) {
            maxVaxPhaseValue = 0.5F;
            maxVaxPvValue = 0.5F;
        }

        // Per point, -2 and -3 in series 0 produce no entry, -1 produces a marker, and any other
        // value produces stacked bars from the chosen series.
        for (int i = 0; i < dataSize; i++) {
            if ((Float) ((MEM21History) this.currentHistory.get(0)).getRevertValue().get(i) == -2.0F) {
                Log.e("History", "Missing value: -2");
                // Counts only a leading run of -2 values. With values -2, -2, 4, -2 the count ends
                // at 2, because the last -2 sits at index 3.
                if (missingPointPosition == i) missingPointPosition = (float) i + 1.0F;
            } else if ((Float) ((MEM21History) this.currentHistory.get(0)).getRevertValue().get(i) == -3.0F) {
                Log.e("History", "Missing value: -3");
            } else if ((Float) ((MEM21History) this.currentHistory.get(0)).getRevertValue().get(i) == -1.0F) {
                // Positions of -1 points go to the marker view; at these points the bars are
                // full-height markers, not data.
                markersXPosition.add(i);
                // When isPvOnlyMode is false, both groups or neither have a phase chosen, and the
                // marker sits in the top slot of each chosen group's stack. Otherwise it goes to
                // the separate missing-data set.
                if (!this.isPvOnlyMode()) {
                    if ((Boolean) this.chosenPhases.get(3) && ((Boolean) this.chosenPhases.get(0) || (Boolean) this.chosenPhases.get(1) || (Boolean) this.chosenPhases.get(2))) {
                        // With the sum on, the stack is {0, height}: zero in the sum slot and the
                        // marker height on top.
                        lineEntriesPhase.add(new MultiValueEntry(i, new float[]{0.0F, maxVaxPhaseValue}));
                    } else if ((Boolean) this.chosenPhases.get(0) || (Boolean) this.chosenPhases.get(1) || (Boolean) this.chosenPhases.get(2)) {
                        // Without the sum, buildPhaseValues gives one zero per chosen phase plus
                        // the height; two phases give {0, 0, height}.
                        lineEntriesPhase.add(new MultiValueEntry(i, this.buildPhaseValues(true, false, maxVaxPhaseValue)));
                    }

                    if ((Boolean) this.chosenPvPhases.get(3) && ((Boolean) this.chosenPvPhases.get(0) || (Boolean) this.chosenPvPhases.get(1) || (Boolean) this.chosenPvPhases.get(2))) {
                        lineEntriesPv.add(new MultiValueEntry(i, new float[]{0.0F, maxVaxPvValue}));
                    } else if ((Boolean) this.chosenPvPhases.get(0) || (Boolean) this.chosenPvPhases.get(1) || (Boolean) this.chosenPvPhases.get(2)) {
                        lineEntriesPv.add(new MultiValueEntry(i, this.buildPhaseValues(true, true, maxVaxPvValue)));
                    }
                } else if (!(Boolean) this.chosenPvPhases.get(0) && !(Boolean) this.chosenPvPhases.get(1) && !(Boolean) this.chosenPvPhases.get(2)) {
                    this.missingPoints.add(new MultiValueEntry(i, maxVaxPhaseValue));
                } else {
                    this.missingPoints.add(new MultiValueEntry(i, maxVaxPvValue));
                }
            } else {
                // The sum toggle replaces the separate phases with one bar holding their sum: P1
                // 2.0 and P3 1.5 give 3.5. With no phase chosen the sum is 0.
                if ((Boolean) this.chosenPhases.get(3)) {
                    float phaseSum = (Boolean) this.chosenPhases.get(0) ? (Float) ((MEM21History) phaseHistoryInfo.get(0)).getRevertValue().get(i) : 0.0F;
                    if ((Boolean) this.chosenPhases.get(1)) {
                        phaseSum += (Float) ((MEM21History) phaseHistoryInfo.get(1)).getRevertValue().get(i);
                    }

                    if ((Boolean) this.chosenPhases.get(2)) {
                        phaseSum += (Float) ((MEM21History) phaseHistoryInfo.get(2)).getRevertValue().get(i);
                    }


                    // When isMissingPoints is set outside single-group mode, a trailing zero slot
                    // is added, which takes the missing-data colour and name set below.
                    if (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode())
                        lineEntriesPhase.add(new MultiValueEntry(i, new float[]{phaseSum, 0.0F}));
                    else
                        lineEntriesPhase.add(new MultiValueEntry(i, new float[]{phaseSum}));

                    this.phaseSums.add(phaseSum);
                } else {
                    // Index 3 is false here, so positionTotal is exactly the number of chosen
                    // phases. The array holds each chosen value in P1-P3 order plus the optional
                    // zero slot; P1 and P3 with missing points give {p1, p3, 0}.
                    if (positionTotal > 0) {
                        int countertmp;
                        if (!((MEM21History) this.currentHistory.get(0)).isMissingPoints() || this.isPvOnlyMode())
                            countertmp = positionTotal;
                        else countertmp = positionTotal + 1;

                        float[] data = new float[countertmp];
                        int index = 0;
                        if ((Boolean) this.chosenPhases.get(0)) {
                            data[index] = (Float) ((MEM21History) phaseHistoryInfo.get(0)).getRevertValue().get(i);
                            ++index;
                        }

                        if ((Boolean) this.chosenPhases.get(1)) {
                            data[index] = (Float) ((MEM21History) phaseHistoryInfo.get(1)).getRevertValue().get(i);
                            ++index;
                        }

                        if ((Boolean) this.chosenPhases.get(2)) {
                            data[index] = (Float) ((MEM21History) phaseHistoryInfo.get(2)).getRevertValue().get(i);
                            ++index;
                        }

                        if (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode()) {
                            data[index] = 0.0F;
                        }

                        lineEntriesPhase.add(new MultiValueEntry(i, data));
                        Float dataSum = 0.0F;

                        // The trailing zero slot adds nothing, so the total is the sum of the
                        // chosen values.
                        for (int k = 0; k < countertmp; ++k) {
                            dataSum = dataSum + data[k];
                        }

                        this.phaseSums.add(dataSum);
                    }
                }

                // PV stacks follow the same rules as the grid ones. Their totals also go into
                // phaseSums, so one maximum covers both groups.
                if ((Boolean) this.chosenPvPhases.get(3)) {
                    float pvSum = (Boolean) this.chosenPvPhases.get(0) ? (Float) ((MEM21History) pvHistoryInfo.get(0)).getRevertValue().get(i) : 0.0F;
                    if ((Boolean) this.chosenPvPhases.get(1)) {
                        pvSum += (Float) ((MEM21History) pvHistoryInfo.get(1)).getRevertValue().get(i);
                    }

                    if ((Boolean) this.chosenPvPhases.get(2)) {
                        pvSum += (Float) ((MEM21History) pvHistoryInfo.get(2)).getRevertValue().get(i);
                    }

                    if (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode()) {
                        lineEntriesPv.add(new MultiValueEntry(i, new float[]{pvSum, 0.0F}));
                    } else {
                        lineEntriesPv.add(new MultiValueEntry(i, new float[]{pvSum}));
                    }

                    this.phaseSums.add(pvSum);
                } else {
                    if (positionTotalPv > 0) {
                        int cnt;
                        if (!((MEM21History) this.currentHistory.get(0)).isMissingPoints() || this.isPvOnlyMode())
                            cnt = positionTotalPv;
                        else cnt = positionTotalPv + 1;

                        float[] pvData = new float[cnt];
                        int index = 0;
                        if ((Boolean) this.chosenPvPhases.get(0)) {
                            pvData[index] = (Float) ((MEM21History) pvHistoryInfo.get(0)).getRevertValue().get(i);
                            ++index;
                        }

                        if ((Boolean) this.chosenPvPhases.get(1)) {
                            pvData[index] = (Float) ((MEM21History) pvHistoryInfo.get(1)).getRevertValue().get(i);
                            ++index;
                        }

                        if ((Boolean) this.chosenPvPhases.get(2)) {
                            pvData[index] = (Float) ((MEM21History) pvHistoryInfo.get(2)).getRevertValue().get(i);
                            ++index;
                        }

                        if (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode()) {
                            pvData[index] = 0.0F;
                        }

                        lineEntriesPv.add(new MultiValueEntry(i, pvData));
                        Float dataSum = 0.0F;

                        for (int p = 0; p < cnt; ++p) {
                            dataSum = dataSum + pvData[p];
                        }

                        this.phaseSums.add(dataSum);
                    }
                }
            }
        }

        // Fewer than two totals are treated like an unusable average, which forces the manual Y
        // maximum below.
        if (this.phaseSums.size() < 2) phaseHasAverageNaN = true;

        // Labels start at series 0's data_start and follow rangeObj's time zone and the current
        // type; DateAxisFormatter maps x positions to them.
        readableStringsTime.addAll(AxisLabelFactory.buildLabels(((MEM21History) this.currentHistory.get(0)).getRevertValue().size(), ((MEM21History) this.currentHistory.get(0)).getData_start(), this.rangeObj.getTimeZone(), this.dataTypeEnum));
        this.binding.chart.getXAxis().S((new DateAxisFormatter(readableStringsTime)));
        this.binding.chart.getXAxis().P(5);
        this.binding.chart.getXAxis().I(((MEM21History) this.currentHistory.get(0)).getRevertValue().size());
        String[] barSeriesName;
        if (this.binding.chart.getData() != null) this.binding.chart.h();

        // With existing chart data, only the entry lists of data sets 0 (grid) and 1 (PV) change.
        // Series names, colours, total lines and the marker view are built only in the else
        // branch.
        if (this.binding.chart.getData() != null && ((ChartDataSet) this.binding.chart.getData()).i() > 0) {
            ((LineDataSetStyled) ((ChartDataSet) this.binding.chart.getData()).h(0)).B0(lineEntriesPhase);
            ((LineDataSetStyled) ((ChartDataSet) this.binding.chart.getData()).h(1)).B0(lineEntriesPv);
            ((ChartDataSet) this.binding.chart.getData()).v();
            this.binding.chart.v();
        } else {
            // The legend texts carry the summed totals to two decimals. String.format uses the
            // default locale, so the decimal separator follows it.
            String labelPhase = " | " + this.getString(R.string.phase_total) + ": " + String.format("%.2f", totalAverageHistoryPhase) + " [kWh]";
            LineDataSetStyled phaseSeries = new LineDataSetStyled(lineEntriesPhase, labelPhase);
            phaseSeries.r0(false);
            String labelPv = " | " + this.getString(R.string.pv_total) + ": " + String.format("%.2f", totalAverageHistoryPv) + " [kWh]";
            LineDataSetStyled pvSeries = new LineDataSetStyled(lineEntriesPv, labelPv);
            pvSeries.r0(false);
            int[] barSeriesColor;
            // Colours and names are sized like the entry stacks built above: one slot for the sum
            // or one per chosen phase, plus the missing-data slot under the same condition. For
            // example, P2 alone with missing points gives {PhaseSeries2, TotalPointsSeries} and
            // {"P2", missing_data}.
            if (positionTotal > 0) {
                if ((Boolean) this.chosenPhases.get(3)) {
                    if (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode()) {
                        barSeriesColor = new int[2];
                        barSeriesName = new String[2];
                        barSeriesColor[1] = this.getResources().getColor(R.color.TotalPointsSeries);
                        barSeriesName[1] = this.getResources().getString(R.string.missing_data);
                    } else {
                        barSeriesColor = new int[1];
                        barSeriesName = new String[1];
                    }

                    barSeriesColor[0] = this.getResources().getColor(R.color.SumSeries);
                    barSeriesName[0] = this.getResources().getString(R.string.sum_r);
                } else {
                    barSeriesColor = new int[positionTotal + (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode() ? 1 : 0)];
                    barSeriesName = new String[positionTotal + (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode() ? 1 : 0)];
                    int index = 0;
                    if ((Boolean) this.chosenPhases.get(0)) {
                        barSeriesColor[index] = this.getResources().getColor(R.color.PhaseSeries1);
                        barSeriesName[index] = "P1";
                        ++index;
                    }

                    if ((Boolean) this.chosenPhases.get(1)) {
                        barSeriesColor[index] = this.getResources().getColor(R.color.PhaseSeries2);
                        barSeriesName[index] = "P2";
                        ++index;
                    }

                    if ((Boolean) this.chosenPhases.get(2)) {
                        barSeriesColor[index] = this.getResources().getColor(R.color.PhaseSeries3);
                        barSeriesName[index] = "P3";
                        ++index;
                    }

                    if (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode()) {
                        barSeriesColor[index] = this.getResources().getColor(R.color.TotalPointsSeries);
                        barSeriesName[index] = this.getResources().getString(R.string.missing_data);
                    }
                }
            } else {
                // With no toggle chosen in this group, both arrays are empty.
                barSeriesColor = new int[0];
                barSeriesName = new String[0];
            }

            int[] barSeriesPvColor;
            String[] barSeriesPvName;
            // PV colours and names follow the same sizing, using the PV palette.
            if (positionTotalPv > 0) {
                if ((Boolean) this.chosenPvPhases.get(3)) {
                    if (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode()) {
                        barSeriesPvColor = new int[2];
                        barSeriesPvName = new String[2];
                        barSeriesPvColor[1] = this.getResources().getColor(R.color.TotalPointsPvSeries);
                        barSeriesPvName[1] = this.getResources().getString(R.string.missing_data);
                    } else {
                        barSeriesPvColor = new int[1];
                        barSeriesPvName = new String[1];
                    }

                    barSeriesPvColor[0] = this.getResources().getColor(R.color.SumPvSeries);
                    barSeriesPvName[0] = this.getResources().getString(R.string.sum_r);
                } else {
                    barSeriesPvColor = new int[positionTotalPv + (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode() ? 1 : 0)];
                    barSeriesPvName = new String[positionTotalPv + (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode() ? 1 : 0)];
                    int index = 0;
                    if ((Boolean) this.chosenPvPhases.get(0)) {
                        barSeriesPvColor[index] = this.getResources().getColor(R.color.PvPhaseSeries1);
                        barSeriesPvName[index] = "PV1";
                        ++index;
                    }

                    if ((Boolean) this.chosenPvPhases.get(1)) {
                        barSeriesPvColor[index] = this.getResources().getColor(R.color.PvPhaseSeries2);
                        barSeriesPvName[index] = "PV2";
                        ++index;
                    }

                    if ((Boolean) this.chosenPvPhases.get(2)) {
                        barSeriesPvColor[index] = this.getResources().getColor(R.color.PvPhaseSeries3);
                        barSeriesPvName[index] = "PV3";
                        ++index;
                    }

                    if (((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode()) {
                        barSeriesPvColor[index] = this.getResources().getColor(R.color.TotalPointsPvSeries);
                        barSeriesPvName[index] = this.getResources().getString(R.string.missing_data);
                    }
                }
            } else {
                barSeriesPvColor = new int[0];
                barSeriesPvName = new String[0];
            }

            if (barSeriesName.length == 1) phaseSeries.t0(barSeriesName[0] + phaseSeries.q());

            if (barSeriesPvName.length == 1) pvSeries.t0(barSeriesPvName[0] + pvSeries.q());

            phaseSeries.q0(barSeriesColor);
            phaseSeries.G0(barSeriesName);
            phaseSeries.s0(false);
            pvSeries.q0(barSeriesPvColor);
            pvSeries.G0(barSeriesPvName);
            pvSeries.s0(false);
            List dataSets = new ArrayList();
            dataSets.add(phaseSeries);

            // The grid series is data set 0 and the PV series is data set 1; the reuse branch
            // above relies on this order.
            ou data = new ChartDataSet(new jz1[]{phaseSeries, pvSeries});
            data.w(new jd2());
            data.x(Typeface.DEFAULT);
            vg axisLeft = this.binding.chart.getAxisLeft();
            axisLeft.E();
            re2 ll;
            // The grid total entry, built from totalAverageMeasurementsPhase and labelled in kWh,
            // is only made with the sum toggle on and a usable average; the PV one below follows
            // the same rule.
            if ((Boolean) this.chosenPhases.get(3) && !phaseHasAverageNaN) {
                String totalLabel = this.getResources().getString(R.string.total_rs) + ": " + String.format("%.2f", totalAverageMeasurementsPhase) + " kWh";
                ll = new re2(totalAverageMeasurementsPhase, totalLabel);
                ll.r(1.0F);
                ll.g(this.getResources().getColor(R.color.text_primary));
                ll.i(10.0F, 10.0F, 0.0F);
                ll.q(this.getResources().getColor(R.color.SumSeries));
                axisLeft.i(ll);
            }

            if ((Boolean) this.chosenPvPhases.get(3) && !pvHasAverageNaN) {
                String totalLabel = this.getResources().getString(R.string.total_rs) + ": " + String.format("%.2f", totalAverageMeasurementsPv) + " kWh";
                ll = new re2(totalAverageMeasurementsPv, totalLabel);
                ll.r(1.0F);
                ll.g(this.getResources().getColor(R.color.text_primary));
                ll.i(10.0F, 10.0F, 0.0F);
                ll.q(this.getResources().getColor(R.color.SumPvSeries));
                axisLeft.i(ll);
            }

            // The separate missing-data set is appended only in single-group mode and only when at
            // least one -1 point exists.
            if (this.isPvOnlyMode()) {
                if (!markersXPosition.isEmpty() && markersXPosition.size() > 0) {
                    data.a(this.createMissingDataSet());
                }
            }

            this.binding.chart.setData(data);
            this.binding.chart.o(null);
            // The marker view gets the axis labels, the -1 positions, series 0's price per kWh,
            // the meter's currency and whether single-group mode is on.
            XYMarkerView mv = new XYMarkerView(this.getContext(), R.layout.index, readableStringsTime, markersXPosition, ((MEM21History) this.currentHistory.get(0)).getPrice_kwh(), this.energyMeter.getStringCurrency(), true, this.isPvOnlyMode());
            mv.setChartWidth(this.binding.swipeRefreshLayout.getWidth());
            this.binding.chart.setMarker(mv);
        }

        // Settings differ between single-group mode and the grouped layout, which is the only one
        // that uses missingPointPosition.
        if (this.isPvOnlyMode()) {
            this.binding.chart.getBarData().B(0.85F);
            this.binding.chart.getXAxis().L(false);
            this.binding.chart.getXAxis().K(-0.5F);
        } else {
            this.binding.chart.getXAxis().K(0.0F);
            this.binding.chart.getXAxis().L(true);
            this.binding.chart.getBarData().B(0.4F);
            this.binding.chart.Z(missingPointPosition, 0.1F, 0.05F);
        }

        this.binding.chart.setFitBars(false);
        this.binding.chart.invalidate();
        if (!phaseHasAverageNaN && !pvHasAverageNaN) {
            this.binding.chart.getAxisLeft().F();
            this.binding.chart.getAxisLeft().K(0.0F);
            this.binding.chart.getAxisRight().F();
            this.binding.chart.getAxisRight().K(0.0F);
        } else {
            this.binding.chart.getAxisLeft().K(0.0F);
            // axisMaximum is 10% above the largest total, so 20 gives 22; it is 1 when there are
            // no totals or the largest is 0. Both axes get the same value.
            float axisMaximum;
            if (this.phaseSums != null && this.phaseSums.size() != 0 && (Float) Collections.max(this.phaseSums) != 0.0F)
                axisMaximum = (Float) Collections.max(this.phaseSums) * 1.1F;
            else axisMaximum = 1.0F;
            this.binding.chart.getAxisLeft().I(axisMaximum);

            this.binding.chart.getAxisRight().K(0.0F);
            this.binding.chart.getAxisRight().I(axisMaximum);
        }

        this.binding.chart.invalidate();
        this.binding.chart.v();
    }

    /**
     * Does nothing once binding is null, so late callbacks can call it; exceptions from the layout
     * are only printed.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (this.binding != null) {
            try {
                this.binding.swipeRefreshLayout.setRefreshing(isRefreshing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The buttons map to togglePhase codes 1-4 for P1, P2, P3 and the grid sum, and 5-8 for PV1,
     * PV2, PV3 and the PV sum.
     */
    private void onPhase1Click(View v) {
        this.togglePhase(1);
    }

    private void onPhase2Click(View v) {
        this.togglePhase(2);
    }

    private void onPhase3Click(View v) {
        this.togglePhase(3);
    }

    private void onPhaseTotalClick(View v) {
        this.togglePhase(4);
    }

    public final void onPv1Click(View v) {
        this.togglePhase(5);
    }

    public final void onPv2Click(View v) {
        this.togglePhase(6);
    }

    public final void onPv3Click(View v) {
        this.togglePhase(7);
    }

    public final void onPvTotalClick(View v) {
        this.togglePhase(8);
    }

    /**
     * Codes 1-4 flip indexes 0-3 of chosenPhases and codes 5-8 flip those of chosenPvPhases; other
     * codes change nothing. Icons and chart are redrawn only when data is loaded; otherwise the
     * choice waits for the next updateChart, which reads the lists directly.
     */
    public final void togglePhase(Integer phase) {
        switch (phase) {
            case 1:
                this.chosenPhases.set(0, !(Boolean) this.chosenPhases.get(0));
                break;
            case 2:
                this.chosenPhases.set(1, !(Boolean) this.chosenPhases.get(1));
                break;
            case 3:
                this.chosenPhases.set(2, !(Boolean) this.chosenPhases.get(2));
                break;
            case 4:
                this.chosenPhases.set(3, !(Boolean) this.chosenPhases.get(3));
                break;
            case 5:
                this.chosenPvPhases.set(0, !(Boolean) this.chosenPvPhases.get(0));
                break;
            case 6:
                this.chosenPvPhases.set(1, !(Boolean) this.chosenPvPhases.get(1));
                break;
            case 7:
                this.chosenPvPhases.set(2, !(Boolean) this.chosenPvPhases.get(2));
                break;
            case 8:
                this.chosenPvPhases.set(3, !(Boolean) this.chosenPvPhases.get(3));
        }

        if (this.currentHistory != null) {
            this.updatePhaseIcons();
            this.updateChart();
        }

    }

    /**
     * Disables both navigation buttons while a load runs; afterwards updateButtonStates decides
     * which ones come back.
     */
    private void resetChartButtons() {
        this.binding.previousButton.setClickable(false);
        this.binding.previousButton.setColorFilter(R.color.text_secondary, android.graphics.PorterDuff.Mode.DST_IN);
        this.binding.nextButton.setClickable(false);
        this.binding.nextButton.setColorFilter(R.color.text_secondary, android.graphics.PorterDuff.Mode.DST_IN);
    }

    /**
     * Moves the start back one period with the same fields advanceEndDate uses, recomputes the end
     * and loads. Any other type leaves the start unchanged and reloads the same period. Stepping
     * back from the first of a month lands on the first of the previous month.
     */
    private void onPrevRangeClick(View v) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(this.startDate);
        switch (this.dataTypeEnum) {
            case DAY:
                cal.add(5, -1);
                break;
            case MINUTE:
                cal.add(12, -1);
                break;
            case HOURLY:
                cal.add(10, -1);
                break;
            default:
                break;
            case WEEKLY:
                cal.add(6, -7);
                break;
            case MONTHLY:
                cal.add(2, -1);
                break;
            case ANNUAL:
                cal.add(1, -1);
        }

        this.startDate = cal.getTime();
        this.advanceEndDate();
        this.fetchHistory(this.startDate.getTime(), this.endDate.getTime(), this.rangeType);
    }

    /**
     * Mirror of onPrevRangeClick, one period forward. For each of the six types the new start
     * equals the previous endDate.
     */
    private void onNextRangeClick(View v) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(this.startDate);
        switch (this.dataTypeEnum) {
            case DAY:
                cal.add(5, 1);
                break;
            case MINUTE:
                cal.add(12, 1);
                break;
            case HOURLY:
                cal.add(10, 1);
                break;
            default:
                break;
            case WEEKLY:
                cal.add(6, 7);
                break;
            case MONTHLY:
                cal.add(2, 1);
                break;
            case ANNUAL:
                cal.add(1, 1);
        }

        this.startDate = cal.getTime();
        this.advanceEndDate();
        this.fetchHistory(this.startDate.getTime(), this.endDate.getTime(), this.rangeType);
    }

    private void onZoomIn(View v) {
        this.binding.chart.X();
    }

    private void onZoomOut(View v) {
        this.binding.chart.Y();
    }

    private void onResetZoom(View v) {
        this.binding.chart.D();
    }

    /**
     * Zero-pads day and month into dd/MM/yyyy (day 5 and month 7 give "05/07/" plus the year),
     * parses the text as local midnight, and lets setStartDate align it to the current type. On a
     * ParseException the dates stay unchanged and the current period is fetched again.
     */
    public final void applyChosenDate() {
        String tmp = "";
        tmp = tmp + (this.day < 10 ? "0" + this.day + "" : this.day + "") + "/";
        tmp = tmp + (this.month < 10 ? "0" + this.month + "" : this.month + "") + "/";
        tmp = tmp + this.year;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date date = format.parse(tmp);
            Objects.requireNonNull(date);
            this.setStartDate(date.getTime() / 1000L);
            this.advanceEndDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        this.fetchHistory(this.startDate.getTime(), this.endDate.getTime(), this.rangeType);
    }

    /**
     * Wraps missingPoints, as filled by updateChart, in a set of its own. It takes the PV
     * missing-data colour only in single-group mode with a PV phase chosen, and the grid colour
     * otherwise.
     */
    public final jz1 createMissingDataSet() {
        String piMissingTitle = this.getString(R.string.missing_data);
        LineDataSetStyled missingSet = new LineDataSetStyled(this.missingPoints, piMissingTitle);
        if (!this.isPvOnlyMode() || !(Boolean) this.chosenPvPhases.get(0) && !(Boolean) this.chosenPvPhases.get(1) && !(Boolean) this.chosenPvPhases.get(2)) {
            missingSet.p0(this.getResources().getColor(R.color.TotalPointsSeries));
        } else {
            missingSet.p0(this.getResources().getColor(R.color.TotalPointsPvSeries));
        }

        missingSet.u0(this.getResources().getColor(R.color.text_primary));
        missingSet.v0(15.0F);
        missingSet.s0(false);
        return missingSet;
    }

    /**
     * Counts the chosen phases 1-3 of the group picked by isPV and returns that many zeros
     * followed by the marker height; two chosen with height 6 give {0, 0, 6}. With isPhases false
     * it returns null.
     */
    public final float[] buildPhaseValues(boolean isPhases, boolean isPV, float efphasemissingpointmarker) {
        if (isPhases) {
            int phaseCount = 0;

            for (int i = 0; i < 3; ++i) {
                if (!isPV && (Boolean) this.chosenPhases.get(i) || isPV && (Boolean) this.chosenPvPhases.get(i)) {
                    ++phaseCount;
                }
            }

            float[] temp = new float[phaseCount + 1];

            for (int j = 0; j < phaseCount; ++j) {
                temp[j] = 0.0F;
            }

            temp[phaseCount] = efphasemissingpointmarker;
            return temp;
        } else {
            return null;
        }
    }

    /**
     * True when exactly one group has any of phases 1-3 chosen: PV without grid, or grid without
     * PV. Sum toggles at index 3 are ignored, and it is false when both groups or neither have a
     * phase chosen. updateChart uses it to choose between grouped stacks and a separate
     * missing-data set.
     */
    public final boolean isPvOnlyMode() {
        return (
                (
                        (Boolean) this.chosenPvPhases.get(0)
                                || (Boolean) this.chosenPvPhases.get(1)
                                || (Boolean) this.chosenPvPhases.get(2)
                )
                        && (
                        !(Boolean) this.chosenPhases.get(0)
                                && !(Boolean) this.chosenPhases.get(1)
                                && !(Boolean) this.chosenPhases.get(2)
                )
                        || (
                        !(Boolean) this.chosenPvPhases.get(0)
                                && !(Boolean) this.chosenPvPhases.get(1)
                                && !(Boolean) this.chosenPvPhases.get(2)
                                && (
                                (Boolean) this.chosenPhases.get(0)
                                        || (Boolean) this.chosenPhases.get(1)
                                        || (Boolean) this.chosenPhases.get(2)
                        )
                )
        );
    }

    /**
     * The same test that updateChart repeats inline to add the trailing zero slot and the
     * missing-data name. It reads series 0, so currentHistory must be loaded.
     */
    public final boolean hasMissingPointsMarker() {
        return ((MEM21History) this.currentHistory.get(0)).isMissingPoints() && !this.isPvOnlyMode();
    }
}
