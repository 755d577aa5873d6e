/*
 * onCreateView sets up the list and a main-thread Handler, then starts a search. search runs a new
 * finder on a worker thread and arms a 5-second timeout. Either the finder's message or the
 * timeout leads to showDevices, which cancels the timeout, stops the spinner and builds a fresh
 * adapter over the finder's device list. A tap posts the device on the EventBus and closes the
 * activity.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Searches the local network for controllers (MulticastDeviceFinder) and lists those that
 * answered; the one tapped is handed to the connection form as a ConfigDataEvent.
 */
public class MulticastFragment extends Fragment {

    public FragmentCloudListBinding binding;
    public MulticastDeviceFinder finder;
    public Handler handler;
    /**
     * Kept in a field so that removeCallbacks in showDevices can cancel this same Runnable
     * instance.
     */
    public final Runnable searchTimeout = this::showDevices;

    public static MulticastFragment newInstance() {
        return new MulticastFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInitializer.inflate(inflater, R.layout.fragment_cloud_list, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.swipeRefresh.setOnRefreshListener(this::search);
        // Any message on this main-thread handler, whatever its what code, ends the wait and shows
        // the list. This brings the finder's report from its worker thread onto the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                showDevices();
            }
        };
        search();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending timeout and any queued finder message; either one would otherwise call
        // showDevices against a view that is already gone.
        handler.removeCallbacksAndMessages(null);
    }

    /** The finder reports a clean end by a message; a search that ends in a timeout does not. */
    public void search() {
        binding.swipeRefresh.setRefreshing(true);
        binding.emptyText.setVisibility(View.GONE);
        // Each search creates a new finder, and showDevices reads from whichever finder was
        // created last.
        finder = new MulticastDeviceFinder(getContext(), handler, null);
        new Thread(finder).start();
        // If no message arrives within 5000 ms, the timeout shows whatever the finder has
        // collected by then.
        handler.postDelayed(searchTimeout, 5000);
    }

    @SuppressWarnings("unchecked")
    public void showDevices() {
        handler.removeCallbacks(searchTimeout);
        binding.swipeRefresh.setRefreshing(false);
        // The adapter below captures this list directly, and a later search replaces the adapter
        // instead of updating it.
        List<DiscoveredDevice> devices = finder.getDevices();
        binding.emptyText.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<SsidAdapter.ViewHolder>() {
            @Override
            public SsidAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SsidAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_line, parent, false));
            }

            @Override
            public void onBindViewHolder(SsidAdapter.ViewHolder holder, int position) {
                DiscoveredDevice device = devices.get(position);
                holder.text.setText(device.name + " (" + device.address + ")");
                holder.itemView.setOnClickListener(v -> onDeviceClicked(device));
            }

            @Override
            public int getItemCount() {
                return devices.size();
            }
        });
    }

    private void onDeviceClicked(DiscoveredDevice device) {
        EventBus.getDefault().post(new ConfigDataEvent(device));
        // The event is posted first and then the hosting activity is finished, which closes the
        // device list.
        requireActivity().finish();
    }
}
