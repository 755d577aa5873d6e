/*
 * Fragment that lists receiver devices. newInstance stores the device list, the receiver and a
 * title in the argument bundle, and createAdapter and getTitle read them back under the same keys,
 * so the keys must stay in step.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;

public class ReceiverListFragment extends BaseListFragment {

    public static ReceiverListFragment newInstance(String title, ArrayList receiverDevices, Receiver receiver) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("arg_list", receiverDevices);
        arguments.putSerializable("arg_receiver", receiver);
        arguments.putString("arg_title", title);
        ReceiverListFragment fragment = new ReceiverListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        ArrayList arrayList = (ArrayList) getArguments().getSerializable("arg_list");
        Device device = (Device) getArguments().getSerializable("arg_receiver") ;
        return new ReceiverListAdapter(this, arrayList, device);
    }

    @Override
    public String getTitle() {
        String title = getArguments().getString("arg_title");

        if (title != null) {
            return title;
        }

        // Without a stored title, a string resource is shown; a null title passed to newInstance
        // also ends up here.
        return getString(2132018492);
    }
}
