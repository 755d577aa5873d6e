/*
 * Handles the reply to the fragment's request for the device's available history range. Both paths
 * return early when the binding is null, since the view may be destroyed by then. Success shows
 * the content, stores the range, snaps the window to the period holding data_end, refreshes the
 * labels, fetches that window and wires up navigation. Failure shows the error layout, whose retry
 * button requests the chart configuration instead.
 */
package unnamed;

import android.view.View;

import pl.nortara.managers.history.HistoryManager;
import pl.nortara.model.history.HistoryRangeObj;

public class RangeResponseCallback implements HistoryManager.OnRangeResponseListener {
    public final HistoryChartFragment2 fragment;
    public RangeResponseCallback(HistoryChartFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(pl.nortara.command.Error error) {
        if (HistoryChartFragment2.getBinding(fragment) == null) return;
        HistoryChartFragment2.getBinding(fragment).contentLayout.setVisibility(View.GONE);
        HistoryChartFragment2.getBinding(fragment).errorLayout.getRoot().setVisibility(View.VISIBLE);
        HistoryChartFragment2.getBinding(fragment).errorLayout.retryButton.setOnClickListener((v) -> openChartsConfig(v));
    }

    @Override
    public void onSuccess(HistoryRangeObj range) {
        if (HistoryChartFragment2.getBinding(fragment) == null) return;
        HistoryChartFragment2.getBinding(fragment).contentLayout.setVisibility(View.VISIBLE);
        HistoryChartFragment2.getBinding(fragment).errorLayout.getRoot().setVisibility(View.GONE);

        // Stored first, because the alignment, fetch, button states and dialogs that follow all
        // read historyRange.
        fragment.historyRange = range;

        HistoryChartFragment2.getBinding(fragment).rangeLabel.setText(DateLabelUtils.getRangeLabel(fragment.rangeType));

        HistoryChartFragment2.alignStartFrom(fragment, fragment.historyRange.getData_end());
        HistoryChartFragment2.getBinding(fragment).dateLabel.setText(HistoryChartFragment2.getDateLabel(fragment));
        HistoryChartFragment2.fetchHistoryFrom(fragment, fragment.startDate.getTime(), fragment.stopDate.getTime(), fragment.rangeType);

        HistoryChartFragment2.refreshNavigation(fragment);
    }
    private void openChartsConfig(View v) {
        // The fragment stays in the loading state until ConfigResponseCallback ends it on either
        // outcome.
        fragment.setLoading(true);
        HistoryManager.getConfiguration(fragment.receiver, new ConfigResponseCallback(this));
    }
}
