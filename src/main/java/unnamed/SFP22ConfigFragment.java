/*
 * Shows an SFP-22 channel's calibration state and launches its calibration activity. onCreateView
 * fills the title and binds any configuration that arrived before the view existed.
 * bindConfiguration stores the configuration and reports it calibrated only when both the
 * travel-time and slat flags are true. The fragment stays on the EventBus from onCreate to
 * onDestroy, so finished or stopped calibration events ask presenter8 to reload the device's
 * configuration.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.calibration.CalibrationSFP;
import pl.pelvovik.extafreenew.fragments.devices.DeviceConfigFragment;

/**
 * Configuration screen of an SFP-22 facade blind channel: shows whether its travel time and slat
 * angle are calibrated and starts the calibration (CalibrationSFP). A finished or stopped
 * calibration reloads the configuration.
 */
public class SFP22ConfigFragment extends DeviceConfigFragment {

    public TextView calibrationText;

    /** The device comes with the arguments DeviceConfigActivity sets together with the configuration. */
    public static SFP22ConfigFragment newInstance() {
        SFP22ConfigFragment fragment = new SFP22ConfigFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered for the whole fragment life rather than only while visible, so calibration
        // events are still heard while the calibration activity covers this screen.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_config_sfp22, null, false);
        ((TextView) view.findViewById(R.id.title)).setText(device.getName());
        calibrationText = view.findViewById(R.id.value_text);
        view.findViewById(R.id.run_button).setOnClickListener(v -> startCalibration());
        // Binds a configuration that came before the view existed; without this, the label would
        // keep its layout text until the next load.
        if (initialConfiguration != null) {
            bindConfiguration(initialConfiguration);
        }
        return view;
    }

    @Override
    public void bindConfiguration(FullDeviceConfiguration configuration) {
        this.configuration = configuration;
        // Boolean.TRUE.equals treats null as false; for example, time true and slat null shows not
        // calibrated.
        boolean calibrated = Boolean.TRUE.equals(configuration.getCalibration_time()) && Boolean.TRUE.equals(configuration.getCalibration_slat());
        // Needs onCreateView to have run first, since calibrationText is assigned there.
        calibrationText.setText(calibrated ? R.string.sfp22_calibrated : R.string.sfp22_not_calibrated);
    }

    public void startCalibration() {
        Intent intent = new Intent(getActivity(), CalibrationSFP.class);
        intent.putExtra(CalibrationSFP.argDevice, device);
        intent.putExtra(CalibrationSFP.argConfiguration, configuration);
        startActivity(intent);
    }

    public void onEvent(CalibrationFinishedEvent event) {
        // A finished or a stopped calibration may have changed the flags, so each one reloads the
        // configuration for this device.
        presenter8.loadConfiguration(device);
    }

    public void onEvent(CalibrationStopEvent event) {
        presenter8.loadConfiguration(device);
    }
}
