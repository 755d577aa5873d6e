/*
 * Receives the stored data range that initChartData requests for a fragment without dates. On
 * success it stores the range, aligns the fragment to the period holding the latest data, labels
 * that period, loads it and binds the chart controls. On failure it replaces the chart with an
 * error view whose retry button requests the meter configuration through ConfigResponseHandler.
 */
package unnamed;

import android.view.View;

import pl.nortara.managers.history.HistoryManager;
import pl.nortara.model.history.HistoryRangeObj;

public class RangeResponseHandler implements HistoryManager.OnRangeResponseListener {
    public final HistoryChartFragment3 fragment;

    public RangeResponseHandler(HistoryChartFragment3 historyChartFragment) {
        this.fragment = historyChartFragment;
    }

    @Override
    public void onSuccess(HistoryRangeObj historyRangeObj) {
        if (HistoryChartFragment3.getBinding(this.fragment) == null) {
            return;
        }
        HistoryChartFragment3.getBinding(this.fragment).chartLayout.setVisibility(View.VISIBLE);
        HistoryChartFragment3.getBinding(this.fragment).errorLayout.getRoot().setVisibility(View.GONE);
        this.fragment.rangeObj = historyRangeObj;
        HistoryChartFragment3.getBinding(this.fragment).rangeText.setText(DateLabelUtils.getRangeName(this.fragment.rangeType));
        // getData_end is in seconds. Setting the start also sets the end, which the label and the
        // load below read.
        HistoryChartFragment3.setStartFromTimestamp(this.fragment, this.fragment.rangeObj.getData_end());
        HistoryChartFragment3.getBinding(this.fragment).dateText.setText(HistoryChartFragment3.getDateLabel(this.fragment));
        HistoryChartFragment3.loadHistory(this.fragment, this.fragment.startDate.getTime(), this.fragment.endDate.getTime(), this.fragment.rangeType);
        // Listeners are bound only at this point, because their handlers need rangeObj.
        HistoryChartFragment3.bindClickListenersOf(this.fragment);
    }

    @Override
    public void onFailure(pl.nortara.command.Error error) {
        if (HistoryChartFragment3.getBinding(this.fragment) == null) {
            return;
        }
        HistoryChartFragment3.getBinding(this.fragment).chartLayout.setVisibility(View.GONE);
        HistoryChartFragment3.getBinding(this.fragment).errorLayout.getRoot().setVisibility(View.VISIBLE);
        HistoryChartFragment3.getBinding(this.fragment).errorLayout.retryButton.setOnClickListener(view -> onRetryClick(view));
    }

    public final void onRetryClick(View view) {
        this.fragment.setRefreshing(true);
        // Retry asks HistoryManager for the meter's configuration. ConfigResponseHandler turns the
        // indicator off and opens ChartsConfig on success.
        HistoryManager.getConfiguration(this.fragment.energyMeter, new ConfigResponseHandler(this));

    }
}
