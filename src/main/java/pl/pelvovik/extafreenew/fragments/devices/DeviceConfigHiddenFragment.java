/*
 * Shows the fragment_hidden_config layout for a device and leaves every configuration callback of
 * the base class without effect. It reads the device from its arguments, binds only the title, and
 * still passes an already held configuration to onConfigurationLoaded, which ignores it.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

import unnamed.ConfigUpdateEvent;
import unnamed.Measurement;

public class DeviceConfigHiddenFragment extends DeviceConfigFragment {

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Stores the device under DeviceConfigActivity.deviceArgKey, the key onCreate reads back;
     * onCreate casts it to Receiver, so passing another Device subtype throws ClassCastException
     * there.
     */
    public static DeviceConfigHiddenFragment newInstance(Device sensor) {
        DeviceConfigHiddenFragment fragment = new DeviceConfigHiddenFragment();
        Bundle params = new Bundle();
        params.putSerializable(DeviceConfigActivity.deviceArgKey, sensor);
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void setSaveSelected(boolean selected) {

    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    public void setupView(View view) {

    }

    @Override
    public void onWorkModeSelected(int workMode) {

    }

    @Override
    public void onTimeSelected(int minutes, int typeId) {

    }

    @Override
    public void onIntervalChanged(int typeName, int minutes) {

    }

    @Override
    public void onSecondsChanged(int typeName, int seconds) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Set before super.onCreate so device is already assigned when the base class's
            // onCreate runs; the arguments bundle survives recreation, so the device is restored
            // the same way.
            device = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hidden_config, null, false);
        // Binding must come before setupView and any callback that reads mTitle.
        ButterKnife.bind(this, rootView);
        hideLayout();
        setupView(rootView);
        setProgressVisible(true);
        // A configuration the base class already holds before the view exists is applied once the
        // views are bound.
        if (initialConfiguration != null) {
            onConfigurationLoaded(initialConfiguration);
        }
        return rootView;
    }

    @Override
    public void onStatusChanged(Measurement message) {

    }

    @Override
    public void onConfigurationLoaded(FullDeviceConfiguration configuration) {

    }

    @Override
    public void onDataChanged(ConfigUpdateEvent e) {

    }
}
