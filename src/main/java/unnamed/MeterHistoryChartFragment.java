package unnamed;

/**
 * History tab of an energy meter (MEM-21) in DataAnalysis: the phase/PV bar chart of
 * HistoryChartFragment3, created by class from the tab's extras ("rog_event_arg").
 */
public class MeterHistoryChartFragment extends HistoryChartFragment3 {
}
