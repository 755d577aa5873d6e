/*
 * Handles the chart configuration reply that the retry button on the range error screen asks for.
 * Either outcome ends the fragment's loading state. A failure shows an error toast. A success
 * opens ChartsConfig with the receiver and the configuration as serializable extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import pl.nortara.managers.history.HistoryManager;
import pl.nortara.managers.history.json.ConfigurationObject;
import pl.pelvovik.extafreenew.activities.ChartsConfig;

public class ConfigResponseCallback implements HistoryManager.OnConfigResponseListener {
    /**
     * Gives access to the fragment through the range callback that created this one.
     */
    public final RangeResponseCallback callback;

    public ConfigResponseCallback(RangeResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(pl.nortara.command.Error error) {
        callback.fragment.setLoading(false);
        ErrorToaster.showOutputError(error);
    }

    @Override
    public void onSuccess(ConfigurationObject configuration) {
        callback.fragment.setLoading(false);
        Intent intent = new Intent(callback.fragment.getActivity(), ChartsConfig.class);
        Bundle b = new Bundle();
        b.putSerializable(ChartsConfig.argEfObject, callback.fragment.receiver);
        b.putSerializable(ChartsConfig.argConfiguration, configuration);
        intent.putExtras(b);
        callback.fragment.startActivity(intent);
    }
}
