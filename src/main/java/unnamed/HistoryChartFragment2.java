/*
 * Draws a chart of one receiver's stored history for a single time window, and lets the user move
 * that window, change its granularity or pick a new date. On first display the available range is
 * requested, and RangeResponseCallback aligns the window to the end of that range and starts a
 * fetch. After that, the shift buttons and the date and range choices that arrive through EventBus
 * recompute startDate and stopDate and call fetchHistory. fetchHistory answers from the
 * historyList cache when an entry matches the window and averaging type; otherwise it asks
 * HistoryManager and caches the reply. Either way, renderChart turns the values into a normal and
 * a missing data set, and the window, types, cache and range survive recreation through the saved
 * instance state.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.DataType;
import pl.nortara.model.device.receiver.ROG21Receiver;
import pl.nortara.model.history.HistoryRangeObj;
import pl.nortara.model.history.energy.ROG21History;
import pl.pelvovik.extafreenew.dialogs.ChartDataDialog;
import pl.pelvovik.extafreenew.utils.XYMarkerView;

public class HistoryChartFragment2 extends Fragment {

    /**
     * Day, month and year from the last DateChangedEvent; the month is written straight into a
     * dd/MM/yyyy pattern, so it is read as 1-based.
     */
    public int selectedDay;
    public int selectedMonth;
    public int selectedYear;
    /**
     * Null before onCreateView and after onDestroyView; async callbacks check it to tell whether
     * the view still exists.
     */
    public FragmentChartBinding binding;
    /**
     * History currently drawn by renderChart.
     */
    public ROG21History history;
    public ROG21Receiver receiver;
    /**
     * Span of data the device holds, set by RangeResponseCallback; the shift limits and the date
     * dialog bounds come from it.
     */
    public HistoryRangeObj historyRange;
    public ArrayList xAxisLabels;
    /**
     * Raw slot values of the drawn history: -1 marks a missing slot and -2 a slot that gets no
     * entry at all.
     */
    public List revertValues;
    /**
     * Entries for the normal and the missing data sets; created in onCreateView and refilled by
     * each renderChart.
     */
    public List normalEntries;
    public List missingEntries;
    /**
     * Every history fetched during this fragment's life; fetchHistory searches it before any
     * request, and it is saved with the instance state.
     */
    public ArrayList historyList;
    /**
     * Base of the range options: a choice at index n sets rangeType to dataType - 1 + n, so with
     * 2, index 0 gives 1 and index 3 gives 4.
     */
    public int dataType = 2;
    public int rangeType = 4;
    /**
     * Granularity looked up from rangeType; alignStartDate, formatDateLabel and the range event
     * refresh it before use.
     */
    public DataType actualDataType = DataType.findModel(rangeType);
    /**
     * Current window; both stay null until the range reply or restored state sets them, and
     * updateStopDate recomputes stopDate whenever startDate moves.
     */
    public Date startDate = null;
    public Date stopDate = null;

    /**
     * Static accessors that give RangeResponseCallback access to the fragment's private members.
     */
    public static FragmentChartBinding getBinding(HistoryChartFragment2 fragment) {
        return fragment.binding;
    }

    public static String getDateLabel(HistoryChartFragment2 fragment) {
        return fragment.formatDateLabel();
    }

    public static void fetchHistoryFrom(HistoryChartFragment2 fragment, Long start, Long end, Integer config) {
        fragment.fetchHistory(start, end, config);
    }

    public static void alignStartFrom(HistoryChartFragment2 fragment, long seconds) {
        fragment.alignStartDate(seconds);
    }

    public static void refreshNavigation(HistoryChartFragment2 fragment) {
        fragment.setupClickListeners();
    }

    public static void updateButtonStatesFrom(HistoryChartFragment2 fragment) {
        fragment.updateButtonStates();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty cache so fetchHistory can search it on the first load.
        historyList = new ArrayList<ROG21History>();

        if (savedInstanceState != null) {
            // onSaveInstanceState writes either every key or none, so the history list key being
            // present means the window and types were saved too.
            if (savedInstanceState.containsKey("history_list_arg")) {
                historyRange = (HistoryRangeObj) savedInstanceState.getSerializable("possible_arg");
                long start = savedInstanceState.getLong("date_start_arg");
                startDate = new Date(start);
                long stop = savedInstanceState.getLong("date_stop_arg");
                stopDate = new Date(stop);

                this.dataType = savedInstanceState.getInt("data_type_arg");
                this.rangeType = savedInstanceState.getInt("range_type_arg");
                actualDataType = (DataType) savedInstanceState.getSerializable("actual_data_enum_arg");

                // The restored list is copied into a new ArrayList; requireNonNull throws if the
                // key holds null.
                historyList = new ArrayList<>((Collection) Objects.requireNonNull(savedInstanceState.getSerializable("history_list_arg")));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.binding = FragmentChartBinding.inflate(inflater, container, false);
        // Registered once per view and unregistered in onDestroyView, so events only reach a
        // fragment that has a binding.
        EventBus.getDefault().register(this);

        View view = binding.getRoot();

        // Blank no-data text, so an empty chart shows no message while the first fetch runs.
        binding.chart.setNoDataText("");

        // Without arguments there is no receiver, and nothing is loaded.
        if (getArguments() != null) {
            // Disabled for user input; setLoading still drives its refreshing state.
            binding.refreshLayout.setEnabled(false);

            receiver = (ROG21Receiver) getArguments().getSerializable("rog_event_arg");
            // The entry lists must exist before loadChart, because clearChart and renderChart
            // clear and fill them.
            normalEntries = new ArrayList<>();
            missingEntries = new ArrayList<>();

            loadChart();
            configureChart();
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
        // Nulling the binding makes pending response callbacks and posted runnables skip their
        // view work.
        binding = null;
        EventBus.getDefault().unregister(this);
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // startDate and stopDate are null until the first range reply, and the exception that
        // follows clears the bundle, so no partial state is stored and onCreate skips restoring.
        try {
            outState.putSerializable("possible_arg", historyRange);
            outState.putLong("date_start_arg", startDate.getTime());
            outState.putLong("date_stop_arg", stopDate.getTime());
            outState.putInt("data_type_arg", dataType);
            outState.putInt("range_type_arg", rangeType);
            outState.putSerializable("actual_data_enum_arg", actualDataType);
            outState.putSerializable("history_list_arg", historyList);
        } catch (Exception e) {
            outState.clear();
            e.printStackTrace();
        }
    }

    // ***************************** HANDLE EVENTBUS

    public void onEvent(DateChangedEvent event) {
        System.out.println("chose data" + event.getDay() + event.getMonth() + event.getYear());
        selectedDay = event.getDay();
        selectedMonth = event.getMonth();
        selectedYear = event.getYear();

        // Rebuilds the window around the chosen date and fetches it.
        applyChosenDate();
    }

    public void onEvent(RangeChangedEvent event) {
        // 104 is the request code that showConfigDialog passes to ConfigChooserDialog, so only
        // that dialog's choice is handled here.
        if(event.getRequestCode() == 104) {
            // For example, dataType 2 and index 2 give rangeType 3.
            rangeType = (dataType-1) + event.getIndex();
            binding.rangeLabel.setText(DateLabelUtils.getRangeLabel(dataType-1 + event.getIndex()));
            actualDataType = DataType.findModel(rangeType);

            // A new granularity restarts the window at the latest period holding data_end, not at
            // the current start.
            alignStartDate(historyRange.getData_end());

            fetchHistory(startDate.getTime(), stopDate.getTime(), rangeType);
        }
    }

    // ***************************          INTERNAL FUNCTIONS
    private void clearChart() {
        // Empties the entry lists, the labels and the chart's current data sets, and reapplies
        // styling; any exception is only logged, so renderChart carries on.
        try {
            binding.chart.o(null);
            configureChart();

            // revertValues and xAxisLabels are null until the first renderChart.
            if (revertValues != null)
                revertValues.clear();
            normalEntries.clear();
            missingEntries.clear();
            if(xAxisLabels != null)
                xAxisLabels.clear();

            if (binding.chart.getData() != null) {
                ((ki) binding.chart.getData()).j().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    private void applyChosenDate() {
        String stringDate = "";

        // Day and month are padded to two digits to fit dd/MM/yyyy; for example, day 5 and month 3
        // give "05/03/" before the year.
        if (selectedDay < 10)
            stringDate += "0" + selectedDay + "/";
        else
            stringDate += selectedDay + "" + "/";

        if (selectedMonth < 10)
            stringDate += "0" + selectedMonth + "/";
        else
            stringDate += selectedMonth + "" + "/";

        stringDate += selectedYear;

        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = (Date) formatter.parse(stringDate);
            // alignStartDate takes seconds and snaps the date to the start of its period.
            alignStartDate(date.getTime() / 1000);
            updateStopDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If parsing failed, startDate is unchanged and the previous window is fetched again.
        fetchHistory(startDate.getTime(), stopDate.getTime(), rangeType);
    }
    private void updateStopDate() {
        // stopDate is startDate plus one period of actualDataType; for example, MONTHLY from the
        // 1st at 00:00 gives the 1st of the next month, and a type not listed leaves both equal.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        switch (actualDataType){
            case HOURLY:
                calendar.add(Calendar.HOUR, 1);
                break;
            case MINUTE:
                calendar.add(Calendar.MINUTE, 1);
                break;
            case DAY:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case WEEKLY:
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                break;
            case MONTHLY:
                calendar.add(Calendar.MONTH, 1);
                break;
            case ANNUAL:
                calendar.add(Calendar.YEAR, 1);
                break;

        }

        stopDate = calendar.getTime();
    }
    private String formatDateLabel() {
        // Text for dateLabel; the default pattern with time applies to HOURLY, MINUTE and any type
        // not listed.
        String dateLabel = "";
        DateFormat summationFormat = null;
        DateFormat startDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

        actualDataType = DataType.findModel(rangeType);

        switch (actualDataType){
            case WEEKLY:
                // stopDate is the first day of the next week, so one day back gives the last shown
                // day; a week whose stopDate is the 11th ends its label at the 10th.
                startDateFormat = new SimpleDateFormat("dd.MM - ");
                summationFormat = new SimpleDateFormat("dd.MM.yyyy");
                Calendar lastDay = Calendar.getInstance();
                lastDay.setTime(stopDate);
                lastDay.add(Calendar.DAY_OF_MONTH, -1);
                dateLabel = summationFormat.format(lastDay.getTime());
                break;
            case DAY:
                startDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                break;
            case MONTHLY:
                startDateFormat = new SimpleDateFormat("MMM yyyy");
                break;
            case ANNUAL:
                startDateFormat = new SimpleDateFormat("yyyy");
                break;

        }

        // The start text goes in front; for every type except WEEKLY, dateLabel is still empty at
        // this point.
        dateLabel = startDateFormat.format(startDate) + dateLabel;
        return dateLabel;
    }

    private void loadChart() {
        // Dates exist only after restoring saved state, and then the restored window is shown at
        // once; otherwise the available range is requested first, and RangeResponseCallback
        // continues the setup.
        if (startDate != null && stopDate != null) {
            binding.rangeLabel.setText(DateLabelUtils.getRangeLabel(rangeType));
            binding.dateLabel.setText(formatDateLabel());
            fetchHistory(startDate.getTime(), stopDate.getTime(), rangeType);
            setupClickListeners();
        } else {
            HistoryManager.getSavedHistoryRange(receiver, new RangeResponseCallback(this));
        }
    }
    private void fetchHistory(Long start, Long end, Integer config) {
        // Both the cache lookup and the request key on the averaging type derived from config, not
        // on config itself.
        Integer averageDataType = DataType.getTranslateTypeToAVERAGE(config);

        setLoading(true);
        // The shift buttons stay disabled until updateButtonStates runs after the load ends.
        disableZoomButtons();

        Log.i("Rog history chart", "Date start: " + startDate.toString() + " Date stop: " + stopDate.toString() + " AVERAGE: " + averageDataType);

        // Times arrive in milliseconds, but history records compare in seconds.
        Long startSec = start / 1000;
        Long stopSec = end / 1000;
        ROG21History history = null;
        // A cached history with the same start, end and averaging type is drawn without a request;
        // for example, stepping back and then forward again reuses the first fetch.
        if (historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                history = (ROG21History) historyList.get(i);
                if (history.getData_start() == startSec.longValue() &&
                        history.getData_end() == stopSec.longValue() &&
                        history.getData_average() == averageDataType.intValue()) {
                    Log.e("DataFragment", "Start: " + history.getData_start() + " ==" + startSec.toString() + " || " +
                            "End:" + history.getData_end() + "==" + stopSec + " || " +
                            "AVERAGE: " + history.getData_average() + "==" + averageDataType);

                    this.history = history;
                    setLoading(false);

                    renderChart();
                    updateButtonStates();
                    binding.dateLabel.setText(formatDateLabel());
                    return;
                }
            }
        }

        // Date.getTimezoneOffset returns minutes, so multiplying by 60 passes each end's offset in
        // seconds; the two ends can differ across a daylight-saving change.
        HistoryManager.getSavedHistory(receiver, startSec, stopSec, averageDataType, config, startDate.getTimezoneOffset() * 60, stopDate.getTimezoneOffset() * 60, new HistoryManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List rogHistory) {
                // The reply can arrive after the view is destroyed; it is then dropped without
                // being cached.
                if (binding == null) return;

                // Only the first element of the reply is used and cached.
                HistoryChartFragment2.this.history = (ROG21History) rogHistory.get(0);
                historyList.add(HistoryChartFragment2.this.history);

                setLoading(false);

                renderChart();
                updateButtonStates();
                binding.dateLabel.setText(formatDateLabel());
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                setLoading(false);
                ErrorToaster.showDeviceStateError(error);
                // setLoading checks the binding itself, but updateButtonStates does not, hence
                // this guard.
                if (binding != null)
                    updateButtonStates();
            }
        });

    }

    private void alignStartDate(long seconds) {
        // The input is in seconds. The date is cut to local midnight, then for ANNUAL, MONTHLY and
        // WEEKLY moved to the first day of its year, month or week; for example, MONTHLY turns the
        // 17th at 14:30 into the 1st at 00:00.
        Date start = new Date(seconds * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        actualDataType = DataType.findModel(rangeType);

        switch (actualDataType) {
            case ANNUAL:
                calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMinimum(Calendar.DAY_OF_YEAR));
                break;
            case MONTHLY:
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                break;
            case WEEKLY:
                // The first weekday comes from the default locale's calendar.
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                break;

        }
        startDate = calendar.getTime();
        // stopDate is recomputed as one period after the new start.
        updateStopDate();
    }

    private void showChartDataDialog(View v) {
        // The earliest selectable date depends on granularity: DAY uses the hour-based start,
        // ANNUAL the month-based one, and every other type the plain start.
        Date data_start = null;

        switch (actualDataType){
            case DAY:
                data_start = this.historyRange.getDataStartHours();
                break;

            case ANNUAL:
                data_start = this.historyRange.getDataStartMonths();
                break;

            default:
                data_start = this.historyRange.getDataStart();
        }

        Date data_end = this.historyRange.getDataEnd();

        ChartDataDialog chartDataDialog = ChartDataDialog.withDateRange(data_start, data_end, rangeType);
        chartDataDialog.showDialog(getChildFragmentManager(), chartDataDialog.getTag());
    }
    private void showConfigDialog(View v) {
        // Request code 104 ties the choice back to onEvent(RangeChangedEvent); the options are
        // built from dataType, the same base that event adds the chosen index to.
        ConfigChooserDialog configChooserDialog = ConfigChooserDialog.newInstance(getResources().getString(R.string.chart_data), DateLabelUtils.getRangeOptions(dataType), 104);
        configChooserDialog.showDialog(getChildFragmentManager(), configChooserDialog.getTag());
    }
    private void shiftBack(View v) {
        // Moves the window one period earlier and fetches it; updateButtonStates makes this button
        // unclickable once the start reaches the earliest data.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        switch (actualDataType){
            case HOURLY:
                calendar.add(Calendar.HOUR, -1);
                break;
            case MINUTE:
                calendar.add(Calendar.MINUTE, -1);
                break;
            case DAY:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case WEEKLY:
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                break;
            case MONTHLY:
                calendar.add(Calendar.MONTH, -1);
                break;
            case ANNUAL:
                calendar.add(Calendar.YEAR, -1);
                break;

        }
        startDate = calendar.getTime();
        updateStopDate();

        fetchHistory(startDate.getTime(), stopDate.getTime(), rangeType);

    }
    private void shiftForward(View v) {
        // Mirror of shiftBack, one period later; it becomes unclickable once stopDate reaches
        // data_end.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        switch (actualDataType){
            case HOURLY:
                calendar.add(Calendar.HOUR, 1);
                break;
            case MINUTE:
                calendar.add(Calendar.MINUTE, 1);
                break;
            case DAY:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case WEEKLY:
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                break;
            case MONTHLY:
                calendar.add(Calendar.MONTH, 1);
                break;
            case ANNUAL:
                calendar.add(Calendar.YEAR, 1);
                break;

        }

        startDate = calendar.getTime();
        updateStopDate();

        fetchHistory(startDate.getTime(), stopDate.getTime(), rangeType);
    }
    private void zoomIn(View v) {
        binding.chart.X();
    }
    private void zoomOut(View v) {
        binding.chart.Y();
    }
    private void resetZoom(View v) {
        binding.chart.D();
    }
    private void disableZoomButtons() {
        // Turns off the two shift buttons, not the zoom buttons, while a fetch runs, using the
        // same disabled tint as updateButtonStates.
        binding.shiftBackButton.setClickable(false);
        binding.shiftBackButton.setColorFilter(2131099731, PorterDuff.Mode.DST_IN);
        binding.shiftForwardButton.setClickable(false);
        binding.shiftForwardButton.setColorFilter(2131099731, PorterDuff.Mode.DST_IN);
    }
    private void setupClickListeners() {
        // The handlers read historyRange and the window, so this runs only after both exist;
        // calling it again just replaces the listeners.
        binding.zoomOutButton.setOnClickListener((v) -> { });
        binding.dateLabel.setOnClickListener(v -> showChartDataDialog(v));
        binding.configButton.setOnClickListener(v -> showConfigDialog(v));
        binding.shiftBackButton.setOnClickListener(v -> shiftBack(v));
        binding.shiftForwardButton.setOnClickListener(v -> shiftForward(v));
        binding.zoomInButton.setOnClickListener(v -> zoomIn(v));
        binding.zoomOutButton.setOnClickListener(v -> zoomOut(v));
        binding.resetZoomButton.setOnClickListener(v -> resetZoom(v));
    }

    private void configureChart() {
        // Styles the axes, legend and background; clearChart calls this again before every render.
        binding.chart.getXAxis().W(XAxis.XAxisPosition.BOTTOM);
        binding.chart.getXAxis().M(true);

        binding.chart.getXAxis().g(getResources().getColor(R.color.ef_text_white));
        binding.chart.getXAxis().N(1.0f);

        binding.chart.getAxisLeft().O(getResources().getColor(R.color.ef_grey));
        binding.chart.getAxisLeft().g(getResources().getColor(R.color.ef_text_white));

        binding.chart.getAxisRight().O(getResources().getColor(R.color.ef_grey));
        binding.chart.getAxisRight().g(getResources().getColor(R.color.ef_text_white));

        binding.chart.getLegend().g(getResources().getColor(R.color.ef_text_white));
        binding.chart.getLegend().h(15.0F);

        binding.chart.setBackgroundColor(getResources().getColor(R.color.ef_grey_alpha));
        binding.chart.setDrawGridBackground(false);
        binding.chart.setTouchEnabled(true);
        binding.chart.setDragEnabled(true);
        binding.chart.getDescription().l("");
    }

    private void updateButtonStates() {
        boolean shiftForward;
        boolean shiftBack;

        // Compared in seconds, the unit of the range fields.
        long startRange = startDate.getTime() / 1000;
        long stopRange = stopDate.getTime() / 1000;

        // Back is allowed while the start is later than the earliest data for this granularity:
        // DAY checks the hour-based start, ANNUAL the month-based one, and every other type the
        // plain start.
        switch (actualDataType) {
            case HOURLY:
            case MINUTE:
                shiftBack = startRange > historyRange.getData_start();
                break;

            case DAY:
                shiftBack = startRange > historyRange.getData_start_hours();
                break;

            case WEEKLY:
            case MONTHLY:
                shiftBack = startRange > historyRange.getData_start();
                break;

            case ANNUAL:
                shiftBack = startRange > historyRange.getData_start_months();
                break;

            default:
                shiftBack = startRange > historyRange.getData_start();
                break;
        }

        // Forward is allowed while the window ends before data_end; for example, a stopRange equal
        // to data_end disables it.
        shiftForward = stopRange < historyRange.getData_end();

        if (shiftBack) {
            binding.shiftBackButton.setClickable(true);
            binding.shiftBackButton.setColorFilter(null);
        } else {
            binding.shiftBackButton.setClickable(false);
            binding.shiftBackButton.setColorFilter(2131099731, PorterDuff.Mode.DST_IN);
        }
        if (shiftForward) {
            binding.shiftForwardButton.setClickable(true);
            binding.shiftForwardButton.setColorFilter(null);
        } else {
            binding.shiftForwardButton.setClickable(false);
            binding.shiftForwardButton.setColorFilter(2131099731, PorterDuff.Mode.DST_IN);
        }
    }

    public void setLoading(boolean loading) {
        // Posted to the refresh layout so the change runs on its UI thread whatever thread calls
        // this; the binding is checked again because the view may be gone when the runnable runs.
        if (binding != null)
            binding.refreshLayout.post(() -> {
                if (binding != null)
                    setRefreshingState(loading);
            });
    }
    public final jz1 createDataSet(Boolean hasMissing, double summation) {
        mi set;

        // hasMissing picks the no-data set on missingEntries, coloured ef_grey; otherwise it
        // builds the consumption set on normalEntries, coloured ef_blue.
        if (hasMissing) {
            String title = getString(R.string.no_data);
            set = new mi(missingEntries, title);
            set.p0(getResources().getColor(R.color.ef_grey));
        } else {
            String title = getString(R.string.consumption);
            // Each "[" in the title gets the total in front of it, with two decimals in the
            // default locale; for example, 12.5 turns "X [u]" into "X 12.50 [u]".
            title = title.replace("[", String.format("%.2f", summation) + " [");
            set = new mi(normalEntries, title);
            set.p0(getResources().getColor(R.color.ef_blue));
        }

        set.u0(getResources().getColor(R.color.ef_text_white));
        set.v0(15.0F);
        set.s0(false);
        return set;
    }
    public final void setRefreshingState(boolean isRefreshing) {
        binding.refreshLayout.setRefreshing(isRefreshing);
    }
    public void renderChart() {
        binding.chart.setVisibility(View.VISIBLE);

        // Starts from empty lists and chart data, so entries from the previous window are not
        // mixed in.
        clearChart();
        binding.chart.getXAxis().F();

        ArrayList<Integer> missedSlotsList;
        float avg = 0;
        double currentSummation = 0;

        revertValues = new ArrayList<Float>();
        xAxisLabels = new ArrayList<String>();
        missedSlotsList = new ArrayList<Integer>();

        revertValues.addAll(history.getRevertValue());

        // i counts every slot, skipped ones included, so each entry's x is its slot index; for
        // example, [3, -1, -2, 5] puts normal entries at x 0 and 3, a missing one at x 1, nothing
        // at x 2, and sums to 8.
        int i = 0;
        for (Float value : (List<Float>) revertValues) {
            if (value == -2) {
                Log.e("History", "Missing value: -2");
            } else if (value == -1) {
                // Missing slots are recorded for the marker and drawn at the average height, or at
                // 0.5 when the average is not positive, so they stay visible.
                int slotsMissedIdx = i;
                missedSlotsList.add(slotsMissedIdx);

                // Missing entry
                if (history.getAverageMeasurements() <= 0)
                    avg = 0.5F;
                else
                    avg = history.getAverageMeasurements();

                missingEntries.add(new ni(i, avg));
            } else {
                // Add to normal Data Set
                normalEntries.add(new ni(i, value));
                currentSummation += value;
            }
            i++;
        }

        normalEntries.size();

        // One label per slot, built from the history's start, the device's time zone and the
        // granularity.
        xAxisLabels.addAll(AxisLabelFactory.create(revertValues.size(), history.getData_start(), historyRange.getTimeZone(), actualDataType));

        binding.chart.getXAxis().K(-1f);
        binding.chart.getXAxis().I(revertValues.size());

        // The average becomes a limit line on the left axis, labelled in kWh.
        avg = history.getAverageMeasurements();

        String toastString = getResources().getString(R.string.average_measurement_label) + ": " + String.format("%.2f", history.getAverageMeasurements()) + " kWh";
        re2 averageLimitLine = new re2(avg, toastString);
        averageLimitLine.r(1.0F);
        averageLimitLine.g(getResources().getColor(R.color.ef_text_white));
        averageLimitLine.i(10F, 10F, 0F);

        binding.chart.getAxisLeft().E();
        binding.chart.getAxisLeft().i(averageLimitLine);
        binding.chart.getXAxis().S(new DateAxisFormatter(xAxisLabels));

        binding.chart.getXAxis().P(5);

        // fill is false, so the first set is the normal one; the missing set is added after it.
        Boolean fill = false;
        jz1 set1 = createDataSet(fill, currentSummation);

        po0 description = new po0();
        description.l("");
        description.h(14);
        description.g(getResources().getColor(R.color.ef_text));

        ou data = new ki(new jz1[]{set1});
        data.a(createDataSet(true, currentSummation));
        binding.chart.setData(data);
        binding.chart.setDescription(description);

        binding.chart.setTouchEnabled(true);
        binding.chart.T(i);
        binding.chart.setPinchZoom(false);

        // The marker gets the labels, the missing slot indexes, the price per kWh and the
        // currency; its width is the chart's width at this moment.
        XYMarkerView mv = new XYMarkerView(getContext(), R.layout.custom_marker_view, xAxisLabels, missedSlotsList, history.getPrice_kwh(), receiver.getStringCurrency(), fill, false);
        mv.setChartWidth(binding.chart.getWidth());
        binding.chart.setMarker(mv);

        binding.chart.getAxisLeft().K(0);

        // Both axes share a top 10% above the largest value, or 1 when no value is positive; for
        // example, a maximum of 5 gives 5.5. Collections.max throws NoSuchElementException if the
        // history has no values.
        float maxVal;
        if ((Float) Collections.max(revertValues) <= 0) {
            maxVal = 1;
        } else {
            maxVal = (Float) Collections.max(revertValues) * 1.1f;
        }

        binding.chart.getAxisLeft().I(maxVal);
        binding.chart.getAxisRight().K(0);
        binding.chart.getAxisRight().I(maxVal);

        binding.chart.invalidate();
        binding.chart.v();
    }
}
