/*
 * Dialog that shows a list handed in through fragment arguments, either in a RecyclerView with an
 * ExtafreeAdapter or as a no-data message when the list is absent or empty. newInstance packs the
 * list into the arguments bundle and initViews unpacks it. The view fields are filled by the
 * matching ButterKnife binding class.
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

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ExtafreeAdapter;

import unnamed.BaseDialog;

public class AddExtafreeDeviceDialog extends BaseDialog {

    @BindView(R.id.no_data_text_view)
    TextView mNoDataTextView;
    @BindView(R.id.devices_list_view)
    RecyclerView mDevicesListView;

    /**
     * Raw list read from the arguments; stays null when none were set.
     */
    public List devices;

    /**
     * The cast to Serializable throws ClassCastException if the list's runtime class does not
     * implement Serializable.
     */
    public static AddExtafreeDeviceDialog newInstance(List list) {
        Bundle args = new Bundle();
        args.putSerializable("arg_devices", (Serializable) list);
        AddExtafreeDeviceDialog fragment = new AddExtafreeDeviceDialog();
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
            devices = (List) getArguments().getSerializable("arg_devices");
        }

        // Null and empty lists are handled alike: the message is shown and the list view is
        // removed from layout with GONE.
        if (devices == null || devices.isEmpty()) {
            mNoDataTextView.setVisibility(View.VISIBLE);
            mDevicesListView.setVisibility(View.GONE);
        } else {
            // The dialog passes itself to the adapter together with the hosting activity and the
            // list.
            mDevicesListView.setAdapter(new ExtafreeAdapter(getActivity(), devices, this));
        }
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }
}
