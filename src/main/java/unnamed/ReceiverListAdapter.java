/*
 * Shows one row per thermostat program in the receiver's program chooser and sends the tapped
 * program to that receiver. onBindViewHolder labels each row through getLabel and attaches a click
 * listener. The listener posts a ReceiverStateEvent with the device and the program's value, then
 * dismisses the owning fragment. The programs list and the device are shared by all rows, and the
 * list order is the row order.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver.ButtonEnum;
import pl.pelvovik.extafreenew.R;

/**
 * Rows of the program chooser of a thermostat receiver (ReceiverListFragment). A tap sends the
 * program to the receiver through a ReceiverStateEvent and closes the chooser.
 */
public class ReceiverListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owner of the rows: used for string lookup and dismissed after a pick.
     */
    public final ReceiverListFragment fragment;
    public final List<ButtonEnum> programs;
    public final Device device;

    public ReceiverListAdapter(ReceiverListFragment fragment, List<ButtonEnum> programs, Device device) {
        this.fragment = fragment;
        this.programs = programs;
        this.device = device;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's single-line list item has a TextView as its root, which onBindViewHolder
        // relies on when it casts itemView.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; no extra
        // view lookups are kept.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ButtonEnum program = programs.get(position);
        ((TextView) holder.itemView).setText(fragment.getString(getLabel(program)));
        holder.itemView.setOnClickListener(v -> {
            // The device must be a Receiver, since it is cast here on each tap.
            EventBus.getDefault().post(new ReceiverStateEvent((Receiver) device, program.getValue()));
            fragment.dismiss();
        });
    }

    /**
     * Maps a program to a string resource. Only Party also depends on the device model, and any
     * program not listed falls back to the disabled label.
     */
    public final int getLabel(ButtonEnum program) {
        switch (program) {
            case Auto:
                return R.string.auto;
            case FullManual:
                return R.string.mode_manual;
            case HalfManual:
                return R.string.mode_manual_until;
            case Holiday:
                return R.string.mode_holiday;
            case Party:
                // A Party program on an RGT21 shows mode_party_rgt21; on any other model it shows
                // mode_party.
                return device.getModel() == DeviceModel.RGT21 ? R.string.mode_party_rgt21 : R.string.mode_party;
            case Anti_frost:
                return R.string.mode_anti_frost;
            default:
                return R.string.input_disabled;
        }
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }
}
