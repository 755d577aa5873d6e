/*
 * An icon picker for one device, shown as a three-column grid. withDevice stores the device in the
 * arguments, and initViews restores it and builds the grid. buildIconList chooses icon keys from
 * the device model, and a tap turns the chosen key into a number with parseIconId. That number is
 * posted on the default EventBus, as a ChangeLogicalIconEvent for a LOM21 receiver on a nonzero
 * channel or as a DeviceIconEvent for every other device, and then the dialog closes.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.ChooseIconGridAdapter;

import unnamed.BaseDialog;
import unnamed.DeviceIconEvent;
import unnamed.ChangeLogicalIconEvent;
import de.greenrobot.event.EventBus;

public class ChangeIconDialog extends BaseDialog {

    @BindView(R.id.grid_view)
    GridView mGridView;

    /**
     * Device being edited, restored from the arguments in initViews. While it is null,
     * buildIconList returns an empty list, so the grid has nothing to tap.
     */
    public Device device;

    // Accessors used by the grid's item click listener.
    public static Device getDevice(ChangeIconDialog dialog) {
        // Static accessor that the anonymous click listener calls with ChangeIconDialog.this to
        // reach the device field.
        return dialog.device;
    }

    /**
     * Static accessor that the click listener uses to turn a grid key into the numeric icon id.
     */
    public static int getIconIdOf(ChangeIconDialog dialog, String s) {
        return dialog.parseIconId(s);
    }

    /**
     * A null device puts nothing into the arguments. getSerializable then returns null, and the
     * grid stays empty.
     */
    public static ChangeIconDialog withDevice(Device device) {
        ChangeIconDialog imageChooserFragment = new ChangeIconDialog();
        Bundle args = new Bundle();
        if (device != null)
            args.putSerializable("arg_device", device);
        imageChooserFragment.setArguments(args);
        return imageChooserFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_icon_selection;
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void initViews() {
        // Without arguments, device keeps its earlier value and the grid is still built from it.
        if (getArguments() != null) {
            device = (Device) getArguments().getSerializable("arg_device");
        }
        setupGrid();
    }

    /**
     * Reduces an icon key from buildIconList to its number by removing its prefix and its "_0" or
     * "_1" suffix. Any key that leaves non-digits behind makes parseInt throw
     * NumberFormatException.
     */
    public final int parseIconId(String s) {
        int i;
        // Sensor keys lose "_0" before the prefix. "sensor_20_0" becomes "sensor_20" and then 20,
        // and "sensor_1", which has no suffix, gives 1.
        if (s.contains("sensor")) {
            if (s.contains("_0")) {
                s = s.replace("_0", "");
            }
            String replace = s.replace("sensor_", "");
            i = Integer.parseInt(replace);
        } else if (s.contains("logical")) {
            // Here the prefix has to go first. "logical_0_0" becomes "0_0" and then 0, whereas
            // removing "_0" first would strip both occurrences and leave "logical", which cannot
            // be parsed.
            s = s.replace("logical_", "");
            if (s.contains("_0")) {
                s = s.replace("_0", "");
            }
            i = Integer.parseInt(s);
        } else if (s.contains("icon_")) {
            // Keys built for LOM21 channels, such as "icon_10", become "10" and then 10. They
            // carry no suffix, so the "_0" check does nothing.
            s = s.replace("icon_", "");
            if (s.contains("_0")) {
                s = s.replace("_0", "");
            }
            i = Integer.parseInt(s);
        } else {
            // Plain keys lose either suffix. "10_0" gives 10 and "21_1" gives 21.
            i = Integer.parseInt(s.replace("_0", "").replace("_1", ""));
        }
        return i;
    }

    /**
     * Fills the grid from buildIconList and installs the click handler. It relies on device
     * already being set, which initViews does before calling it.
     */
    public final void setupGrid() {
        List<String> icons = new ArrayList<>();
        // The keys go into a local list that the click listener captures, so a tapped position
        // maps to the same key the adapter displayed.
        icons.addAll(buildIconList());
        mGridView.setNumColumns(3);
        mGridView.setAdapter(new ChooseIconGridAdapter(getActivity(), icons));
        // The condition here uses channel > 0, while buildIconList swaps in the "icon_" keys for
        // channel != 0. The cast assumes any LOM21 device is a Receiver.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getDevice(ChangeIconDialog.this).getModel() ==
                        DeviceModel.LOM21 && ((Receiver)getDevice(ChangeIconDialog.this)).getChannel() > 0) {
                    EventBus.getDefault().post(new ChangeLogicalIconEvent(getIconIdOf(ChangeIconDialog.this, icons.get(position)),
                            getDevice(ChangeIconDialog.this)));
                } else {
                    EventBus.getDefault().post(new DeviceIconEvent(getDevice(ChangeIconDialog.this),
                            getIconIdOf(ChangeIconDialog.this, icons.get(position))));
                }
                // The dialog closes after one selection, whichever event was posted.
                dismiss();
            }
        });
    }

    /**
     * Returns the icon keys offered for the device's model, in display order. There is no default
     * branch, so a model not listed yields an empty list and an empty grid.
     */
    public final List<String> buildIconList() {
        List<String> strings = new ArrayList<>();
        if (device == null) {
            return strings;
        }
        switch (device.getModel()) {
            case ROP21:
            case ROP02:
            case ROP01:
            case ROP05:
            case ROP06:
            case ROP07:
            case RWG01:
            case ROM01:
            case ROM10:
            case ROG21:
            case LOM21:
            case ROT21:
                strings.add("4_0");
                strings.add("6_0");
                strings.add("1_0");
                strings.add("7_0");
                strings.add("11_0");
                strings.add("5_0");
                strings.add("12_0");
                strings.add("8_0");
                strings.add("9_0");
                strings.add("14_0");
                strings.add("3_0");
                strings.add("20_0");
                strings.add("13_0");
                strings.add("15_0");
                strings.add("2_0");
                strings.add("10_0");
                strings.add("18_0");
                strings.add("16_0");
                strings.add("17_0");
                strings.add("24_0");
                strings.add("25_0");
                strings.add("26_0");
                strings.add("27_0");
                strings.add("28_0");
                strings.add("29_0");
                strings.add("30_0");
                strings.add("43_0");
                strings.add("54_0");
                strings.add("55_0");
                break;
            case SLN22:
            case SLR22:
                strings.add("40_0");
                strings.add("41_0");
                strings.add("4_0");
                strings.add("6_0");
                strings.add("1_0");
                strings.add("7_0");
                strings.add("11_0");
                strings.add("5_0");
                strings.add("12_0");
                strings.add("8_0");
                strings.add("9_0");
                strings.add("14_0");
                strings.add("3_0");
                strings.add("20_0");
                strings.add("13_0");
                strings.add("15_0");
                strings.add("2_0");
                strings.add("10_0");
                strings.add("18_0");
                strings.add("16_0");
                strings.add("17_0");
                strings.add("24_0");
                strings.add("25_0");
                strings.add("26_0");
                strings.add("27_0");
                strings.add("28_0");
                strings.add("29_0");
                strings.add("30_0");
                break;
            case SLN21:
            case SLR21:
                strings.add("39_0");
                strings.add("42_0");
                strings.add("4_0");
                strings.add("6_0");
                strings.add("1_0");
                strings.add("7_0");
                strings.add("11_0");
                strings.add("5_0");
                strings.add("12_0");
                strings.add("8_0");
                strings.add("9_0");
                strings.add("14_0");
                strings.add("3_0");
                strings.add("20_0");
                strings.add("13_0");
                strings.add("15_0");
                strings.add("2_0");
                strings.add("10_0");
                strings.add("18_0");
                strings.add("16_0");
                strings.add("17_0");
                strings.add("24_0");
                strings.add("25_0");
                strings.add("26_0");
                strings.add("27_0");
                strings.add("28_0");
                strings.add("29_0");
                strings.add("30_0");
                break;
            case ROP22:
                strings.add("4_0");
                strings.add("6_0");
                strings.add("1_0");
                strings.add("7_0");
                strings.add("11_0");
                strings.add("5_0");
                strings.add("12_0");
                strings.add("8_0");
                strings.add("9_0");
                strings.add("14_0");
                strings.add("3_0");
                strings.add("20_0");
                strings.add("13_0");
                strings.add("15_0");
                strings.add("2_0");
                strings.add("10_0");
                strings.add("18_0");
                strings.add("16_0");
                strings.add("17_0");
                strings.add("24_0");
                strings.add("25_0");
                strings.add("26_0");
                strings.add("27_0");
                strings.add("28_0");
                strings.add("29_0");
                strings.add("30_0");
                strings.add("43_0");
                break;
            case ROB21:
                // ROB21, SRM22 and ROB01 use keys ending in "_1". parseIconId strips that suffix
                // in its final branch, so "21_1" gives 21.
                strings.add("21_1");
                strings.add("22_1");
                strings.add("23_1");
                strings.add("5_1");
                strings.add("45_1");
                strings.add("46_1");
                strings.add("47_1");
                strings.add("48_1");
                strings.add("49_1");
                strings.add("50_1");
                strings.add("51_1");
                strings.add("52_1");
                break;
            case SFP22:
            case SRP03:
            case SRP02:
            case SRP22:
                strings.add("23_0");
                strings.add("5_0");
                strings.add("22_0");
                strings.add("21_0");
                strings.add("53_0");
                break;
            case RDP11:
            case RDP02:
            case RDP21:
            case RDP01:
                strings.add("8_0");
                strings.add("9_0");
                strings.add("14_0");
                strings.add("13_0");
                strings.add("15_0");
                strings.add("16_0");
                strings.add("17_0");
                break;
            case DRS_985:
                strings.add("32_0");
                strings.add("33_0");
                strings.add("34_0");
                break;
            case RTN_21:
                strings.add("35_0");
                strings.add("37_0");
                break;
            case SRM22:
            case ROB01:
                strings.add("21_1");
                strings.add("22_1");
                strings.add("23_1");
                strings.add("5_1");
                break;
            case RGT01:
            case RGT21:
            case LGT21:
                strings.add("36_0");
                strings.add("38_0");
                strings.add("7_0");
                strings.add("56_0");
                strings.add("57_0");
                strings.add("58_0");
                strings.add("59_0");
                strings.add("60_0");
                break;
            case GCK01:
                strings.add("44_0");
                strings.add("7_0");
                break;
            case RCT22:
            case RCT21:
            case TEMPERATURE_SENSOR:
                // Sensor models get "sensor_" keys, which parseIconId handles in its first branch.
                strings.add("sensor_1");
                strings.add("sensor_2_0");
                strings.add("sensor_6_0");
                break;
            case RCM21:
                strings.add("sensor_1");
                strings.add("sensor_2_0");
                strings.add("sensor_3_0");
                strings.add("sensor_4_0");
                strings.add("sensor_5_0");
                strings.add("sensor_6_0");
                strings.add("sensor_20_0");
                strings.add("sensor_21_0");
                break;
            case RCW21:
                strings.add("sensor_5_0");
                strings.add("sensor_20_0");
                strings.add("sensor_21_0");
                break;
            case RCR21:
                strings.add("sensor_14_0");
                break;
            case RCZ21:
                strings.add("sensor_10_0");
                strings.add("sensor_15_0");
                break;
            case MEM21:
                strings.add("sensor_16_0");
                strings.add("sensor_17_0");
                strings.add("sensor_18_0");
                strings.add("sensor_19_0");
                break;
            case RCK21:
                strings.add("sensor_12_0");
                break;
            case RBW21:
            case RPW21:
                // Keys with the "logical_" prefix rely on parseIconId removing the prefix before
                // the "_0" suffix.
                strings.add("logical_0_0");
                strings.add("logical_1_0");
                strings.add("logical_2_0");
                break;
            case RBW22:
            case RPW22:
                strings.add("logical_0_0");
                strings.add("logical_1_0");
                strings.add("logical_3_0");
                break;
            case RBW23:
            case RPW23:
                strings.add("logical_0_0");
                strings.add("logical_1_0");
                strings.add("logical_4_0");
                break;
        }

        // For a LOM21 receiver on any nonzero channel, the list built by the switch is thrown away
        // and replaced.
        if (device.getModel() == DeviceModel.LOM21 && ((Receiver)device).getChannel() != 0) {
            strings = new ArrayList<>();
            // The loop runs for i from 1 to 14, giving the 14 keys "icon_1" through "icon_14".
            for (int i = 1; i < 15; i++) {
                String icon = "icon_" + i;
                strings.add(icon);
            }
        }
        return strings;
    }
}
