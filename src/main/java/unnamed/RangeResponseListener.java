/*
 * Handles the reply to the saved-history range lookup started by
 * HistoryChartFragment.loadInitialData. On success it stores rangeInfo, sets the period to the one
 * holding data_end, updates the labels, fetches the points and wires the listeners. On failure it
 * hides the chart panel and shows the footer, whose button requests the chart configuration.
 */
package unnamed;

import android.view.View;

import pl.nortara.managers.history.HistoryManager;
import pl.nortara.model.history.HistoryRangeObj;

public class RangeResponseListener implements HistoryManager.OnRangeResponseListener {

    public final HistoryChartFragment fragment;

    public RangeResponseListener(HistoryChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HistoryRangeObj response) {
        fragment.binding.panelLayout.setVisibility(View.VISIBLE);
        fragment.binding.footerBinding.getRoot().setVisibility(View.GONE);

        fragment.rangeInfo = response;
        fragment.binding.hintText.setText(DateLabelUtils.getRangeLabel(this.fragment.rangeType));
        // rangeInfo must be stored first, because for ALL both setRangeStart and updateEndDate
        // read it.
        fragment.setRangeStart(this.fragment.rangeInfo.getData_end());
        fragment.binding.valueText.setText(fragment.formatRangeLabel());

        fragment.fetchHistory(fragment.startDate.getTime(), fragment.stopDate.getTime(), fragment.rangeType);
        fragment.setupListeners();
    }

    @Override
    public void onFailure(pl.nortara.command.Error response) {
        fragment.binding.panelLayout.setVisibility(View.GONE);
        fragment.binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
        fragment.binding.footerBinding.configButton.setOnClickListener(this::openChartConfig);
    }

    private void openChartConfig(View view) {
        fragment.setLoading(true);
        HistoryManager.getConfiguration(this.fragment.device, new ConfigResponseListener(RangeResponseListener.this));
    }
}
