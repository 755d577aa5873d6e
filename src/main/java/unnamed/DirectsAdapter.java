package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.R;

/**
 * Rows of the direct-links list: each link's name, device type, channel and action. It keeps the
 * caller's list instance, which filtering refills in place; tapping a row opens the link's
 * actions.
 */
public class DirectsAdapter extends RecyclerView.Adapter<DirectsAdapter.ViewHolder> {

    public List items;
    public Context context;
    public DirectsListFragment fragment;

    public DirectsAdapter(List items, Context context, DirectsListFragment fragment) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBinding binding = BindingInitializer.inflate(LayoutInflater.from(context), R.layout.fragment_directs_widget_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DirectsLogObject direct = (DirectsLogObject) items.get(position);
        // The same variables as the widget's link rows: 7 link, 3 device type, 2 channel, 1 action.
        holder.binding.setVariable(7, direct);
        holder.binding.setVariable(3, DeviceModel.findModel(direct.getEl_type()).getDeviceName());
        holder.binding.setVariable(2, direct.getChannel() != null ? context.getString(R.string.channel_label) + " " + direct.getChannel() : "");
        holder.binding.setVariable(1, DeviceCommand.titleOf(direct.getAction()));
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> fragment.showActionsDialog(direct));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final BaseBinding binding;

        public ViewHolder(BaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
