/*
 * Shows the output devices of a temperature logic function in a RecyclerView, one row per Devices
 * item. Each bind sets the row's name and icon and installs a click listener that opens an
 * ActionDialog with a delete item; that dialog is shown through the fragment's child fragment
 * manager. The fragment also supplies the context and the strings, so it must be attached while
 * rows are bound or tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.logical.json.temperature.Devices;

/**
 * Output receivers of a temperature logic function, one row each (icon and name). Tapping a row
 * offers its removal, sent as a LOGICAL_RESULT_DEVICE_REMOVE action carrying the row's Devices.
 */
public class ReceiverAdapter extends RecyclerView.Adapter<ReceiverAdapter.ViewHolder> {

    public List<Devices> devices;
    public LogicalReceiversFragment fragment;

    public ReceiverAdapter(List<Devices> devices, LogicalReceiversFragment fragment) {
        this.devices = devices;
        this.fragment = fragment;
    }

    /** Keeps a copy, like TemperatureAdapter.setDevices. */
    public void setItems(List<Devices> items) {
        // Because of the copy, later changes to the caller's list do not show here; no notify call
        // is made, so the caller has to refresh the adapter.
        devices = new ArrayList<>(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BindingInitializer.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_temperature_device, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Devices device = devices.get(position);
        holder.binding.nameText.setText(device.getDevice_name());
        // The icon name is the device's icon plus "_0"; for example, icon "lamp" loads "lamp_0".
        holder.binding.iconView.setImageDrawable(DrawableResolver.loadIconByName(fragment.requireContext(), device.getIcon() + "_0"));
        // The listener captures this row's Devices, so a recycled row gets a new listener each
        // time it is bound.
        holder.itemView.setOnClickListener(v -> {
            ActionDialog dialog = new ActionDialog(fragment.requireActivity());
            dialog.addItem(new ActionDialog.ActionItem(fragment.getString(R.string.delete),
                    new DeviceDialogAction(device, UiAction.LOGICAL_RESULT_DEVICE_REMOVE)));
            dialog.build(device.getDevice_name()).show(fragment.getChildFragmentManager(), dialog.getTag());
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ListItemTemperatureDeviceBinding binding;

        public ViewHolder(ListItemTemperatureDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
