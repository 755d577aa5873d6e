/*
 * Handles the reply to the configuration request made by the retry button in RangeResponseHandler.
 * On success it opens ChartsConfig with the fragment's energy meter and the returned
 * configuration. On failure it shows an error toast. In both cases it turns off the refresh
 * indicator that was switched on before the request.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.ConfigurationObject;
import pl.pelvovik.extafreenew.activities.ChartsConfig;

public class ConfigResponseHandler implements HistoryManager.OnConfigResponseListener {
    public final RangeResponseHandler rangeHandler;

    public ConfigResponseHandler(RangeResponseHandler rangeResponseHandler) {
        this.rangeHandler = rangeResponseHandler;
    }

    @Override
    public void onSuccess(ConfigurationObject configurationObject) {
        // A reply that arrives after the fragment's view is gone is dropped and starts no
        // activity.
        if (HistoryChartFragment3.getBinding(this.rangeHandler.fragment) == null) {
            return;
        }
        this.rangeHandler.fragment.setRefreshing(false);
        Intent intent = new Intent(this.rangeHandler.fragment.getActivity(), ChartsConfig.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ChartsConfig.argEfObject, this.rangeHandler.fragment.energyMeter);
        bundle.putSerializable(ChartsConfig.argConfiguration, configurationObject);
        intent.putExtras(bundle);
        this.rangeHandler.fragment.startActivity(intent);
    }

    @Override
    public void onFailure(pl.nortara.command.Error error) {
        // No binding check is needed here, because setRefreshing itself ignores a missing binding.
        this.rangeHandler.fragment.setRefreshing(false);
        ErrorToaster.showOutputError(error);
    }
}
