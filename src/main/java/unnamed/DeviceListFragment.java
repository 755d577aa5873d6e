/*
 * Fragment that lists device models in a RecyclerView and filters them live from a search field.
 * onCreate reads the column count from the arguments. onCreateView inflates the layout, binds the
 * header icons and calls setupList. setupList builds the items from every DeviceModel constant
 * that is not unlinkedManual, sorts them by enum name, attaches the adapter and hooks the search
 * field. Each edit to the field runs filterDevices, which rebuilds the contents of filteredDevices
 * from devices and tells the adapter to redraw.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

/**
 * A fragment representing a list of Items.
 */
public final class DeviceListFragment extends BaseFragment {

    public static final Companion Companion = new Companion();
    /**
     * Column count for the list layout; 1 (or anything below it) gives a single-column linear
     * list.
     */
    public int column_count = 1;

    public RecyclerView recyclerView;
    /**
     * Full, unfiltered set of items; filterDevices always searches this list, never the filtered
     * one.
     */
    public List devices = new ArrayList<>();
    public List filteredDevices;
    public DeviceManualAdapter adapter;

    /**
     * Stores header views from the inflated layout in fields inherited from BaseFragment;
     * onCreateView calls it before setupList.
     */
    public final void bindViews(View view) {
        mConnectionIcon = view.findViewById(R.id.backNav);
        mNotificationIcon = view.findViewById(R.id.notfication_icon);
        mBackIcon = view.findViewById(R.id.back_icon);
        mHomeIcon = view.findViewById(R.id.home_icon);
        mBackLayout = view.findViewById(R.id.backNavLayout);
        mUserIcon = view.findViewById(R.id.user_icon);
    }

    /**
     * Builds the text that the query is matched against. LINKS and PUSH use string resources;
     * every other model uses its getDeviceName.
     */
    public final void filterDevices(String query) {
        Collection matching = new ArrayList<>();

        for (Object element : devices) {
            DeviceItem item = (DeviceItem) element;
            String deviceName;
            switch (item.getModel()) {
                case LINKS:
                    deviceName = this.requireContext().getString(R.string.fragment_tooltip_links);
                    break;
                case PUSH:
                    deviceName = this.requireContext().getString(R.string.push_device_label);
                    break;
                default:
                    deviceName = item.getModel().getDeviceName();
            }

            // Appends a bracketed status tag: the bluetooth string when isExtaFree is true,
            // otherwise the disconnected string. The tag is used only for matching here.
            String status = item.getModel().isExtaFree()
                    ? " [" + this.requireContext().getString(R.string.bluetooth) + "]"
                    : " [" + this.requireContext().getString(R.string.device_list_connection_status_disconnected) + "]";
            // Case-insensitive substring test on name plus tag. An empty query matches every item,
            // because every string contains the empty string.
            if (StringsKt.contains(deviceName + status, query, true)) {
                matching.add(element);
            }
        }

        // Matches are ordered by getDeviceName, so LINKS and PUSH sort by their model name rather
        // than by the resource label they were matched on.
        List sorted = CollectionsKt.sortedWith(matching, new DeviceNameComparator());
        // Cleared and refilled in place rather than reassigned, so the list object handed to the
        // adapter in setupList is the one that changes.
        filteredDevices.clear();
        filteredDevices.addAll(sorted);
        adapter.notifyDataSetChanged();
    }

    public final void setupList(final View view) {
        ((ProgressBar) view.findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);

        devices.clear();
        // DeviceModelHolder.deviceModels holds every DeviceModel constant in declaration order.
        for (DeviceModel deviceModel : (Iterable<DeviceModel>) DeviceModelHolder.deviceModels) {
            if (!deviceModel.unlinkedManual()) {
                devices.add(new DeviceItem(deviceModel));
            }
            // Replaced by a fresh mutable copy on each pass, so after the loop it is a copy of the
            // complete devices list.
            filteredDevices = CollectionsKt.toMutableList(devices);
        }

        // The initial order is by enum constant name, which differs from the getDeviceName order
        // that filterDevices applies after any search.
        List sorted = CollectionsKt.sortedWith(filteredDevices, new DeviceEnumNameComparator());
        filteredDevices.clear();
        filteredDevices.addAll(sorted);

        this.recyclerView = view.findViewById(R.id.recyclerView);
        // For example, a column_count of 3 gives a three-column grid, while 0 or 1 gives a
        // vertical linear list.
        recyclerView.setLayoutManager(this.column_count <= 1 ? new LinearLayoutManager(recyclerView.getContext()) : new GridLayoutManager(recyclerView.getContext(), this.column_count));

        // The adapter receives filteredDevices itself, the same object that filterDevices later
        // clears and refills.
        this.adapter = new DeviceManualAdapter(filteredDevices, requireActivity());
        recyclerView.setAdapter(adapter);
        ((ProgressBar) view.findViewById(R.id.progressBar)).setVisibility(View.GONE);

        ((TextInputEditText) view.findViewById(R.id.deviceSearchE)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke re-filters the whole devices list.
                DeviceListFragment.this.filterDevices(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent, which falls into the linear-list
            // branch.
            this.column_count = arguments.getInt("column-count");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false: the container supplies layout parameters, and the fragment
        // machinery attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        this.bindViews(view);
        // Comes after bindViews so that the inherited header fields are set before the list is
        // built.
        this.setupList(view);
        return view;
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Holds all DeviceModel constants as EnumEntries, built once when the class is first used.
     */
    public abstract static class DeviceModelHolder {
        public static final EnumEntries deviceModels = EnumEntriesKt.enumEntries(DeviceModel.values());
    }
}
