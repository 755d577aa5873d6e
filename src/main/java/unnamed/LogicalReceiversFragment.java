/*
 * Shows the receiver outputs of a logical function's temperature configuration and lets the user
 * add more. onCreate copies the configured outputs into deviceOut, and onCreateView binds the
 * list. The add button fetches receivers. The result comes back through ReceiversFetchListener to
 * filterAndShowDialog, which offers only multi-channel models that are not already listed. A
 * TemperatureHolder event on EventBus replaces deviceOut and redraws the list; the registration
 * made in onCreate is undone in onDestroy.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.temperature.Devices;
import pl.nortara.model.logical.json.temperature.TemperatureJson;
import pl.pelvovik.extafreenew.dialogs.AssignReceiversStateDialog;

public class LogicalReceiversFragment extends Fragment {
    public LogicalFunction logicalFunction;
    public FragmentReceiversBinding binding;
    /**
     * Holds the current output entries. It is replaced, not edited, on each config event, which is
     * why refreshList hands the new list to the adapter.
     */
    public List<Devices> deviceOut;
    public ReceiverAdapter adapter;

    private void fetchReceivers(View v) {
        // The listener holds this fragment and calls back into showAssignDialog on success.
        DeviceManager.fetchDevices(FuncType.RECEIVER, true, true, new ReceiversFetchListener(this)
        );
    }

    /**
     * Static entry point for ReceiversFetchListener. The list passed in is filtered in place.
     */
    public static void showAssignDialog(LogicalReceiversFragment frag, List<Device> transmitters) {
        frag.filterAndShowDialog(transmitters);
    }

    /**
     * An entry matches only when both id and channel agree, so another channel of an assigned
     * device still counts as new. d must be a Receiver, because it is cast to read its channel.
     */
    public static boolean isInList(Device d, List<Devices> dout) {
        for (Devices dd : dout) {
            if (d.getId() == dd.getId() && ((Receiver) d).getChannel() == dd.getChannel())
                return true;
        }
        return false;
    }

    /**
     * True for the twelve listed default models and false for every other model.
     */
    public static boolean isMultiChannelModel(Device d) {
        switch (d.getDefaultModel()) {
            case ROM22:
            case ROM24:
            case ROT21:
            case ROG21:
            case ROP21:
            case ROP22:
            case ROG_21_Z_E:
            case ROP21_E:
            case ROP21_Z_E:
            case ROP22_Z_E:
            case ROP23_E:
            case LOM21:
                return true;
            default:
                return false;
        }
    }

    /**
     * Predicate for removal: drops single-channel models and receivers that are already assigned.
     */
    public final boolean shouldRemove(Device d) {
        return !isMultiChannelModel(d) || isInList(d, deviceOut);
    }

    public final void filterAndShowDialog(List<Device> devices) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // removeIf needs API 24. The branch below gives the same result on older versions.
            devices.removeIf(this::shouldRemove);
        } else {
            // Matches are collected and removed after the loop, because removing during the
            // for-each could throw ConcurrentModificationException.
            List<Device> remove = new ArrayList<>();
            for (Device d : devices) {
                if (isMultiChannelModel(d) && !isInList(d, deviceOut)) continue;
                remove.add(d);
            }
            devices.removeAll(remove);
        }
        // The dialog gets whatever survives the filter, which may be an empty list.
        AssignReceiversStateDialog dialog = AssignReceiversStateDialog
                .newReceiversDialogWithText(devices, requireContext().getString(R.string.assign_receivers_unavailable_for_config_text));
        dialog.showDialog(this.getChildFragmentManager(), dialog.getTag());
    }

    /**
     * The adapter is created only once and the spacing decoration is added once per list widget,
     * so decorations never stack. Later calls swap the items and attach a recreated list widget.
     */
    public void refreshList() {
        // deviceOut is created here when onCreate found no arguments, so the adapter never
        // receives null.
        if (deviceOut == null)
            deviceOut = new ArrayList<>();
        if (adapter == null) {
            adapter = new ReceiverAdapter(deviceOut, this);
            binding.receiversList.addItemDecoration(new ItemSpacing(300));
            binding.receiversList.setAdapter(this.adapter);
        } else {
            // setItems is needed because onEvent swaps in a new list object that the adapter would
            // not otherwise see.
            adapter.setItems(this.deviceOut);
            adapter.notifyDataSetChanged();
            if (binding.receiversList.getAdapter() != adapter) {
                binding.receiversList.addItemDecoration(new ItemSpacing(300));
                binding.receiversList.setAdapter(this.adapter);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            logicalFunction = (LogicalFunction) getArguments()
                    .getSerializable("logical_event_arg");
            TemperatureJson config = (TemperatureJson) getArguments()
                    .getSerializable("logical_config_arg");
            // Entries are copied into a fresh list, so later edits never touch the config's own
            // list. A null device_out leaves the list empty.
            deviceOut = new ArrayList<>();
            if (config.getDevice_out() != null)
                deviceOut.addAll(config.getDevice_out());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentReceiversBinding.inflate(inflater, container, false);
        refreshList();
        binding.actionButton.setEnabled(false);
        binding.addButton.setOnClickListener(this::fetchReceivers);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(TemperatureHolder temperatureHolder) {
        System.out.println("RESULT : new config update" + temperatureHolder.getTemperature().toString());
        deviceOut = new ArrayList<>();
        if (temperatureHolder.getTemperature().getDevice_out() != null)
            deviceOut.addAll(temperatureHolder.getTemperature().getDevice_out());
        // Needs binding, which onCreateView sets.
        refreshList();
    }
}
