/*
 * Handles the reply to the chart-configuration request made from the footer button that
 * RangeResponseListener shows after a failed range lookup. Both outcomes first stop the fragment's
 * loading indicator, reached through rangeListener. Success opens ChartsConfig with the fragment's
 * device and the received configuration as serializable extras. Failure hands the error to
 * ErrorToaster.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.ConfigurationObject;
import pl.pelvovik.extafreenew.activities.ChartsConfig;

public class ConfigResponseListener implements HistoryManager.OnConfigResponseListener {

    public final RangeResponseListener rangeListener;

    public ConfigResponseListener(RangeResponseListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    @Override
    public void onSuccess(ConfigurationObject response) {
        rangeListener.fragment.setLoading(false);
        Intent intent = new Intent(rangeListener.fragment.getActivity(), ChartsConfig.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(ChartsConfig.argEfObject, rangeListener.fragment.device);
        bundle.putSerializable(ChartsConfig.argConfiguration, response);
        intent.putExtras(bundle);

        rangeListener.fragment.startActivity(intent);
    }

    @Override
    public void onFailure(pl.nortara.command.Error response) {
        rangeListener.fragment.setLoading(false);
        ErrorToaster.showOutputError(response);
    }
}
