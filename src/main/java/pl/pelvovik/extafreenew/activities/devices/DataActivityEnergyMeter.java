/*
 * Picks a history screen for an energy-meter device from the serialized sensor and receiver in the
 * intent extras.
 */
package pl.pelvovik.extafreenew.activities.devices;

import androidx.fragment.app.Fragment;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.fragments.devices.DataAnalysis;

import unnamed.HistoryChartFragment;

public class DataActivityEnergyMeter extends SingleFragmentActivity{

    public static String sensorKey = "sensor";
    public static String receiverKey = "receiver";

    @Override
    public Fragment createFragment() {
        // getExtras() must be non-null; both keys are read even when only one was supplied.
        Device sensor = (Device)getIntent().getExtras().getSerializable(sensorKey);
        Device receiver = (Device)getIntent().getExtras().getSerializable(receiverKey);

        Fragment fragment = null;
        if (sensor != null){

            // Example: a MEM21 sensor opens DataAnalysis, and any other sensor model opens
            // HistoryChartFragment.
            if (sensor.getModel() == DeviceModel.MEM21) {
                fragment = DataAnalysis.newInstance(sensor);
            } else {
                fragment = HistoryChartFragment.newInstance(sensor);
            }

        } else {
            // With no sensor, the receiver is analysed instead, and it may be null if that extra
            // is also missing.
            fragment = DataAnalysis.newInstance(receiver);
        }

        return fragment;
    }
}
