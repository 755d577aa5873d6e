/*
 * Backs a RecyclerView shown inside a DialogFragment. Each row is built from a ConfigMode, whose
 * text comes from ConfigModeNames, or from a plain label, and may carry an icon. A tap becomes an
 * EventBus event or a follow-up dialog, and then the host is dismissed. The constructor used
 * decides which fields are set: modes or labels, an icon list, the cyclic or receiverSelect flag,
 * and a device or a dayType. bindItem reads those fields in a fixed order, so the same fields
 * choose both how a row looks and what its click does.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.config.ConfigModeFactory;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ChooseDayDialog;

import unnamed.ConfigModeNames;
import unnamed.ConfigModeSelectedEvent;
import unnamed.DayAssignDialog;
import unnamed.DeviceSelectedEvent;
import unnamed.EditSchedulesEvent;
import unnamed.LomStateEvent;
import unnamed.ReceiverStateEvent;
import unnamed.SlrStateEvent;
import de.greenrobot.event.EventBus;

/**
 * Lists config modes or labels to choose from and posts the chosen one as an event.
 */
public class ChooseConfigModeListAdapter extends RecyclerView.Adapter<ChooseConfigModeListAdapter.ViewHolder> {

    /**
     * When non-null, rows come from these modes, and the item count follows this list rather than
     * labels.
     */
    private List<ConfigMode> modes;
    private List<String> labels;
    /**
     * Icons parallel to labels by position; when set, they take priority over the receiverSelect
     * icons, and clicks post LomStateEvent.
     */
    private List<Integer> imageResIds;
    /**
     * Per-row values posted in LomStateEvent, read at the same position as the icons.
     */
    private List<Integer> itemValues;
    private DialogFragment host;
    private int dayType;
    /**
     * Several click branches cast this to SLRReceiver, ROT21Receiver, RpwRbwReceiver or
     * GCK01Receiver, so it must match the branch the constructor selects.
     */
    private Device device;
    /**
     * When true, and no mode label matches first, a click sets an SLR cyclic program chosen by row
     * position.
     */
    private boolean cyclic = false;
    /**
     * When true, rows get fixed per-model icons and a click posts ReceiverStateEvent.
     */
    private boolean receiverSelect = false;
    private Integer selectedValue = null;

    /**
     * device stays null here, so a plain mode click ends in ConfigModeSelectedEvent.
     */
    public ChooseConfigModeListAdapter(DialogFragment host, List<ConfigMode> modes, int dayType) {
        this.modes = modes;
        this.host = host;
        this.dayType = dayType;
    }

    /**
     * With a device present, a plain mode click posts DeviceSelectedEvent instead of
     * ConfigModeSelectedEvent.
     */
    public ChooseConfigModeListAdapter(DialogFragment host, List<ConfigMode> modes, Device device) {
        this.modes = modes;
        this.host = host;
        this.device = device;
    }

    public ChooseConfigModeListAdapter(DialogFragment host, List<String> labels, boolean cyclic, Device device) {
        this.labels = labels;
        this.host = host;
        this.device = device;
        this.cyclic = cyclic;
    }

    public ChooseConfigModeListAdapter(DialogFragment host, List<String> labels, Device device, boolean receiverSelect) {
        this.labels = labels;
        this.host = host;
        this.device = device;
        this.receiverSelect = receiverSelect;
    }

    /**
     * imageResIds and values are read at the same position as labels, so each needs at least as
     * many entries as labels.
     */
    public ChooseConfigModeListAdapter(DialogFragment host, List<String> labels,
                                       List<Integer> imageResIds, List<Integer> values, Device device, Integer selectedValue) {
        this.labels = labels;
        this.host = host;
        this.device = device;
        this.imageResIds = imageResIds;
        this.itemValues = values;
        this.selectedValue = selectedValue;
    }

    @Override
    public int getItemCount() {
        // modes wins over labels; when modes is null, labels must be non-null.
        return modes != null ? modes.size() : labels.size();
    }

    /**
     * Fills text and icon for one row and installs its click listener; the listener compares the
     * mode-derived label, not the text taken from the labels list.
     */
    public void bindItem(ViewHolder holder, int position) {

        final ConfigMode mode = modes != null ? modes.get(position) : null;
        // Without modes this label is empty, and the row text then comes from labels alone.
        final String label = mode != null
                ? ConfigModeNames.getLabel(ExtaFreeApp.getAppContext(), mode.getType())
                : "";
        holder.mText.setText(labels != null ? labels.get(position) : label);

        // Icon source order: the explicit icon list first, then the per-model fixed icons when
        // receiverSelect is set; otherwise the image is hidden.
        if (imageResIds != null) {
            holder.mImage.setVisibility(View.VISIBLE);
            holder.mImage.setImageResource(imageResIds.get(position));
        } else if (receiverSelect) {
            holder.mImage.setVisibility(View.VISIBLE);
            // ROT21 maps positions 0–2 and RGT21 positions 0–4 with no default, so a later
            // position keeps whatever image the recycled view last showed.
            if (device.getModel() == DeviceModel.ROT21) {
                switch (position) {
                    case 0:
                        holder.mImage.setImageResource(2131231350);
                        break;
                    case 1:
                        holder.mImage.setImageResource(2131230993);
                        break;
                    case 2:
                        holder.mImage.setImageResource(2131230992);
                        break;
                }
            } else if (device.getModel() == DeviceModel.RBW23 || device.getModel() == DeviceModel.RPW23) {
                switch (position) {
                    case 0:
                        holder.mImage.setImageResource(2131231373);
                        break;
                    case 1:
                        holder.mImage.setImageResource(2131231375);
                        break;
                    case 2:
                        holder.mImage.setImageResource(2131231376);
                        break;
                    case 3:
                        holder.mImage.setImageResource(2131231128);
                        break;
                    case 4:
                        holder.mImage.setImageResource(2131231468);
                        break;
                    case 5:
                        holder.mImage.setImageResource(2131231129);
                        break;
                    case 6:
                        holder.mImage.setImageResource(2131231374);
                        break;
                    default:
                        holder.mImage.setImageResource(2131231125);
                }
            } else if (device.getModel() == DeviceModel.RGT21) {
                switch (position) {
                    case 0:
                        holder.mImage.setImageResource(2131231373);
                        break;
                    case 1:
                        holder.mImage.setImageResource(2131231375);
                        break;
                    case 2:
                        holder.mImage.setImageResource(2131231376);
                        break;
                    case 3:
                        holder.mImage.setImageResource(2131231466);
                        break;
                    case 4:
                        holder.mImage.setImageResource(2131231374);
                        break;
                }
            } else {
                // Remaining models map positions 0–7; the default repeats the position 0 image.
                switch (position) {
                    case 0:
                        holder.mImage.setImageResource(2131231125);
                        break;
                    case 1:
                        holder.mImage.setImageResource(2131231126);
                        break;
                    case 2:
                        holder.mImage.setImageResource(2131231127);
                        break;
                    case 3:
                        holder.mImage.setImageResource(2131231128);
                        break;
                    case 4:
                        holder.mImage.setImageResource(2131231129);
                        break;
                    case 5:
                        holder.mImage.setImageResource(2131231130);
                        break;
                    case 6:
                        holder.mImage.setImageResource(2131231131);
                        break;
                    case 7:
                        holder.mImage.setImageResource(2131231132);
                        break;
                    default:
                        holder.mImage.setImageResource(2131231125);
                }
            }
        } else {
            // GONE rather than INVISIBLE, so the image takes no layout space.
            holder.mImage.setVisibility(View.GONE);
        }

        // The listener captures mode, label and position at bind time. Branches are tested in this
        // order and only the first match runs; the host is then always dismissed.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forces SLRReceiver mode 1; the mode is set before posting and before
                // changeState, which reads it back through getMode.
                if (label.equals(ExtaFreeApp.getAppContext().getString(2132017439))) {
                    SLRReceiver receiver = (SLRReceiver) device;
                    receiver.setMode(1);

                    EventBus.getDefault().post(new SlrStateEvent(receiver, receiver.getValue(),
                            receiver.getSelectedFavourite(), 1,
                            receiver.getColorHexValue()));

                    // Pushes the current state, value, new mode and colour to the receiver after
                    // the event has been posted.
                    receiver.changeState(Integer.valueOf(receiver.getState()),
                            receiver.getValue(), receiver.getMode(), receiver.getColorHexValue());

                } else if (label.equals(ExtaFreeApp.getAppContext().getString(2132017454))) {
                    // Opens a day-assignment dialog over the SLR config modes for this device.
                    DayAssignDialog.newInstance(Arrays
                                    .asList(ConfigModeFactory.getSLRConfigModes()), device, true)
                            .show(host.getFragmentManager(), "Choose Program");
                } else if (cyclic) {
                    // The cyclic program number is position + 1, except that position 10 maps to
                    // 0: row 0 sends 1, row 9 sends 10 and row 10 sends 0. Both ternary arms are
                    // widened to long.
                    SLRReceiver receiver = (SLRReceiver) device;
                    EventBus.getDefault().post(new SlrStateEvent(receiver, receiver.getValue(),
                            receiver.getSelectedFavourite(), 2,
                            position + 1 != 11 ? position + 1 : 0L)
                    );
                } else if (label.equals(ExtaFreeApp.getAppContext().getString(2132017442))) {
                    EventBus.getDefault().post(new EditSchedulesEvent());
                } else if (imageResIds != null) {
                    // selectedValue (the channel) is passed through unchanged.
                    EventBus.getDefault().post(new LomStateEvent(selectedValue, itemValues.get(position)));
                } else if (label.equals(ExtaFreeApp.getAppContext().getString(2132017441))) {
                    // Opens a day picker with an empty String list and the stored dayType.
                    ChooseDayDialog d = ChooseDayDialog.newInstance(Collections.<String>emptyList(), dayType);
                    d.show(host.getFragmentManager(), d.getTag());
                } else if (receiverSelect) {
                    // ROT21 and RPW/RBW receivers get the row position as the state. Any other
                    // device is cast to GCK01Receiver, and the position is translated by
                    // getMapTempWorkMods.
                    if (device.getModel() == DeviceModel.ROT21) {
                        Receiver receiver = (ROT21Receiver) device;
                        EventBus.getDefault().post(new ReceiverStateEvent(receiver, position));
                    } else if (device instanceof RpwRbwReceiver) {
                        Receiver receiver = (RpwRbwReceiver) device;
                        EventBus.getDefault().post(new ReceiverStateEvent(receiver, position));
                    } else {
                        GCK01Receiver receiver = (GCK01Receiver) device;
                        EventBus.getDefault().post(new ReceiverStateEvent(receiver, receiver.getMapTempWorkMods(position)));
                    }
                } else {
                    // mode is null when the adapter was built from labels, so the posted event
                    // then carries a null mode.
                    if (device != null) {
                        EventBus.getDefault().post(new DeviceSelectedEvent(device, mode));
                    } else {
                        EventBus.getDefault().post(new ConfigModeSelectedEvent(mode));
                    }
                }
                // Dismiss runs after every branch, including those that open another dialog.
                host.dismiss();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the row root are not applied.
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2131558719, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Static holder whose package-private fields are filled by ButterKnife through the generated
     * binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_option_label)
        TextView mText;
        @BindView(R.id.choose_option_image)
        ImageView mImage;
        @BindView(R.id.choose_option_root)
        View mRoot;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binds the annotated fields; a missing id throws here.
            ButterKnife.bind(this, itemView);
        }

    }
}
