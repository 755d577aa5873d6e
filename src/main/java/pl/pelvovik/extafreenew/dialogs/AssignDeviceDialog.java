/*
 * Dialog that lists candidate devices to assign to a given device, using a ReceiverAssignAdapter.
 * newInstance stores the device, the candidate list and an int in the arguments, and initViews
 * reads them back. Without a device it leaves the views untouched; with an empty or absent list it
 * shows a no-data message.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.io.Serializable;
import java.util.List;

import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ReceiverAssignAdapter;

import unnamed.BaseDialog;

public class AssignDeviceDialog extends BaseDialog {

    @BindView(R.id.no_data_text_view)
    TextView mNoDataTextView;
    @BindView(R.id.devices_list_view)
    RecyclerView mDevicesListView;

    public Device device;
    public List devices;
    /**
     * Int read from "arg_fragment" and handed unchanged to the adapter; 0 when no arguments were
     * set.
     */
    public int fragment;

    public static AssignDeviceDialog newInstance(int i, List list, Device device) {
        Bundle args = new Bundle();
        // Device is passed to putSerializable, so it must implement Serializable; the list needs
        // the runtime cast below.
        args.putSerializable("arg_device", device);
        args.putSerializable("arg_devices", (Serializable) list);
        args.putInt("arg_fragment", i);

        AssignDeviceDialog fragment = new AssignDeviceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_assign;
    }

    @Override
    public void initViews() {

        if (getArguments() != null) {
            device = (Device) getArguments().getSerializable("arg_device");
            devices = (List) getArguments().getSerializable("arg_devices");
            fragment = getArguments().getInt("arg_fragment");
        }

        // A null device returns before any visibility change, so neither the message nor an
        // adapter is set.
        if(device==null) {
            return;
        }

        if (devices == null || devices.isEmpty()) {
            mNoDataTextView.setVisibility(View.VISIBLE);
            mDevicesListView.setVisibility(View.GONE);
        } else {
            // The adapter receives the activity, the int, the list, the target device and this
            // dialog.
            mDevicesListView.setAdapter(new ReceiverAssignAdapter(getActivity(),fragment,devices,device,this));
        }
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }
}
