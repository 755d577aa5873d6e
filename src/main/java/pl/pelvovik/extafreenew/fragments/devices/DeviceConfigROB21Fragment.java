/*
 * Edits the channel type of one ROB-21 receiver channel. The device comes from the arguments as a
 * Receiver, and the view starts in the loading state. showConfiguration fills the view either at
 * once, from initialConfiguration, or later when a configuration is delivered, and it ends
 * loading. A picked list position is shifted down by one before it is stored in configuration, and
 * the base is then asked to check for changes. The save button's selected state is set from
 * outside through setSaveSelected.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;

/**
 * Configuration screen of one ROB-21 channel: how its output is driven (channel_type, a position
 * in the primary option list) and the transmitters assigned to it. The settings of both channels
 * together are on DeviceConfigGlobalROB21Fragment.
 */
public class DeviceConfigROB21Fragment extends DeviceConfigFragment {

    /** Request code of the channel type list. */
    public static final int CHANNEL_TYPE = 1;

    public TextView mChannelTypeText;
    public ProgressBar mProgress;
    public LinearLayout mMainLayout;
    public Button mSave;

    public static DeviceConfigROB21Fragment newInstance(Device device) {
        DeviceConfigROB21Fragment fragment = new DeviceConfigROB21Fragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The stored device must be a Receiver, or this cast throws; onCreateView also relies
            // on it for getChannel.
            device = (Receiver) getArguments().getSerializable(DeviceConfigActivity.deviceArgKey);
        }
        // device is assigned before the base onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's own root layout parameters are not applied by the
        // inflater.
        View view = inflater.inflate(R.layout.fragment_config_rob21, null, false);
        ((TextView) view.findViewById(R.id.title)).setText(device.getName());
        ((TextView) view.findViewById(R.id.channel)).setText(getString(R.string.device_config_channel) + " " + ((Receiver) device).getChannel());
        mChannelTypeText = view.findViewById(R.id.device_config_type_text_1);
        mProgress = view.findViewById(R.id.progress);
        mMainLayout = view.findViewById(R.id.main_layout);
        mSave = view.findViewById(R.id.save_button);
        // The option list opens with request code CHANNEL_TYPE, and the pick returns through
        // onOptionPicked with that code.
        view.findViewById(R.id.device_config_type_1).setOnClickListener(v -> showBDialog(CHANNEL_TYPE));
        view.findViewById(R.id.assigned_transmitters).setOnClickListener(v -> openAssignedTransmitters());
        mSave.setOnClickListener(v -> onSaveClicked());
        // Inputs stay disabled behind the progress bar until a configuration is shown.
        showLoading(true);
        // If a configuration was already loaded before the view existed, it is shown now;
        // otherwise the view waits for a later showConfiguration call.
        if (initialConfiguration != null) {
            showConfiguration(initialConfiguration);
        }
        return view;
    }

    @Override
    public void showConfiguration(FullDeviceConfiguration configuration) {
        this.configuration = configuration;
        // A null channel type leaves the text as the layout set it, but loading still ends.
        if (configuration.getChannel_type() != null) {
            mChannelTypeText.setText(getBOption(configuration.getChannel_type()));
        }
        showLoading(false);
    }

    @Override
    public void showLoading(boolean loading) {
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The main layout's views are enabled exactly when loading is not shown.
        setViewsEnabled(mMainLayout, !loading);
    }

    /** List positions are one above the stored type. */
    @Override
    public void onOptionPicked(int option, int code) {
        if (code == CHANNEL_TYPE) {
            // For example, list position 2 is stored as type 1 and shown as option 1.
            configuration.setChannel_type(option - 1);
            mChannelTypeText.setText(getBOption(option - 1));
            // The change check runs only after configuration has been updated, so it sees the new
            // value.
            checkConfigChanged();
        }
    }

    @Override
    public void setSaveSelected(boolean selected) {
        mSave.setSelected(selected);
    }
}
