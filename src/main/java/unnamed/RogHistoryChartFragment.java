package unnamed;

/**
 * History tab of a ROG-21 in DataAnalysis: the consumption bar chart of HistoryChartFragment2,
 * created by class from the tab's extras ("rog_event_arg").
 */
public class RogHistoryChartFragment extends HistoryChartFragment2 {
}
