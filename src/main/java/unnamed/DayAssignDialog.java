/*
 * Builds one chooser dialog for several kinds of list. The newInstance overloads store the kind
 * and its data in the argument Bundle, and createAdapter reads them back. createAdapter checks the
 * keys in a fixed order: labelled values with icons, then receiver work modes, then cyclic
 * programs, then plain config modes. The last case is split by whether a device was given. The
 * title depends only on the cyclic flag.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.config.ConfigModeType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseConfigModeListAdapter;
import pl.pelvovik.extafreenew.dialogs.ConfigListDialog;

/**
 * Chooser list of ChooseConfigModeListAdapter: config modes (of a binding, a schedule day or a
 * device), the programs of an SLR (cyclic), the work modes of a thermostat, or labelled values with
 * icons; the adapter posts the pick.
 */
public class DayAssignDialog extends ConfigListDialog {

    public static DayAssignDialog newInstance(List<ConfigMode> modes, boolean cyclic) {
        // The day type defaults to 0.
        return newInstance(modes, cyclic, 0);
    }

    public static DayAssignDialog newInstance(List<ConfigMode> modes, boolean cyclic, int dayType) {
        Bundle args = new Bundle();
        // The list is copied into an ArrayList so a Serializable type goes into the Bundle
        // whatever List the caller passed.
        args.putSerializable("arg_modes", new ArrayList<>(modes));
        args.putBoolean("arg_cyclic", cyclic);
        args.putInt("arg_day", dayType);
        return create(args);
    }

    public static DayAssignDialog newInstance(List<ConfigMode> modes, Device device) {
        return newInstance(modes, device, false);
    }

    public static DayAssignDialog newInstance(List<ConfigMode> modes, Device device, boolean cyclic) {
        Bundle args = new Bundle();
        args.putSerializable("arg_modes", new ArrayList<>(modes));
        args.putSerializable("arg_device", device);
        args.putBoolean("arg_cyclic", cyclic);
        return create(args);
    }

    /** The work modes of a ROT-21 or GCK-01. */
    public static DayAssignDialog newInstance(Receiver receiver) {
        Bundle args = new Bundle();
        args.putSerializable("arg_device", receiver);
        // No modes are stored; createAdapter reaches the receiver branch through this flag before
        // it checks the cyclic flag.
        args.putBoolean("arg_receiver_select", true);
        return create(args);
    }

    /** Labelled values with icons; the pick is posted with the channel. */
    public static DayAssignDialog newInstance(List<Integer> icons, List<Integer> values, List<String> labels, int channel, Device device) {
        Bundle args = new Bundle();
        args.putSerializable("arg_icons", new ArrayList<>(icons));
        args.putSerializable("arg_values", new ArrayList<>(values));
        args.putSerializable("arg_labels", new ArrayList<>(labels));
        args.putInt("arg_channel", channel);
        args.putSerializable("arg_device", device);
        return create(args);
    }

    private static DayAssignDialog create(Bundle args) {
        DayAssignDialog dialog = new DayAssignDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getTitleText() {
        // A missing "arg_cyclic" reads as false, so receiver and value lists get the generic
        // title.
        return getString(requireArguments().getBoolean("arg_cyclic") ? R.string.choose_program : R.string.chooseString);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.Adapter createAdapter() {
        Bundle args = requireArguments();
        Device device = (Device) args.getSerializable("arg_device");
        // The icon case is checked first, so a bundle holding icons never reaches the later
        // branches.
        if (args.containsKey("arg_icons")) {
            return new ChooseConfigModeListAdapter(this, (List<String>) args.getSerializable("arg_labels"),
                    (List<Integer>) args.getSerializable("arg_icons"), (List<Integer>) args.getSerializable("arg_values"),
                    device, args.getInt("arg_channel"));
        } else if (args.getBoolean("arg_receiver_select")) {
            return new ChooseConfigModeListAdapter(this, workModeLabels(device), device, true);
        } else if (args.getBoolean("arg_cyclic")) {
            // The adapter sends position + 1, the eleventh entry 0.
            List<String> programs = new ArrayList<>();
            // Labels use i % 11: i from 1 to 10 gives "1" to "10", and i = 11 gives "0".
            for (int i = 1; i <= 11; i++) {
                programs.add(ConfigModeNames.getLabel(getContext(), ConfigModeType.PROGRAM) + " " + (i % 11));
            }
            return new ChooseConfigModeListAdapter(this, programs, true, device);
        }
        List<ConfigMode> modes = (List<ConfigMode>) args.getSerializable("arg_modes");
        // With a device the adapter gets the device; without one it gets the stored day type,
        // which is 0 unless it was given.
        return device != null ? new ChooseConfigModeListAdapter(this, modes, device)
                : new ChooseConfigModeListAdapter(this, modes, args.getInt("arg_day"));
    }

    /** ROT-21: auto, manual on, manual off; GCK-01: work modes 1 to 9 without 7. */
    public final List<String> workModeLabels(Device device) {
        // Every model other than ROT21 gets the eight-entry list, and the device must not be null
        // here.
        int[] ids = device.getModel() == DeviceModel.ROT21
                ? new int[]{R.string.rot_auto, R.string.rot_manual_on, R.string.rot_manual_off}
                : new int[]{R.string.devices_1, R.string.devices_2_2, R.string.devices_3, R.string.scene_elements_description_5,
                R.string.devices_5, R.string.devices_6, R.string.devices_8, R.string.devices_9};
        List<String> labels = new ArrayList<>();
        for (int id : ids) {
            labels.add(getString(id));
        }
        return labels;
    }
}
