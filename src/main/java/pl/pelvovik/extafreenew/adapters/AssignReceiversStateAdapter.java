/*
 * Lists receivers in a RecyclerView and records which ones the user ticks; each row shows a name,
 * an optional channel description, an icon and a selectable checkbox. onCreateViewHolder inflates
 * one row layout per holder, and onBindViewHolder forwards to bindReceiver. Each bound row's click
 * listener adds or removes its receiver in selectedReceivers, which getSelectedReceivers hands to
 * callers. The checkbox state is rebuilt from that list on every bind, so reused rows show the
 * selection of their current receiver.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.R;

import unnamed.ChannelFormatter;
import unnamed.DrawableResolver;

public class AssignReceiversStateAdapter extends RecyclerView.Adapter<AssignReceiversStateAdapter.ViewHolder> {

    public Context context;
    public List<Receiver> receivers;
    /**
     * Starts empty for each adapter and is returned by reference from getSelectedReceivers, so
     * callers also see selections made after the call.
     */
    public List<Receiver> selectedReceivers;

    public AssignReceiversStateAdapter(Context context, List<Receiver> receivers) {
        this.context = context;
        this.receivers = receivers;
        selectedReceivers = new ArrayList<>();
    }

    public List<Receiver> getSelectedReceivers() {
        return selectedReceivers;
    }

    public void bindReceiver(final ViewHolder holder, int position) {
        Receiver receiver = receivers.get(position);
        holder.mNameTextView.setText(receiver.getName());

        // Channel-based models show the channel_no string with the channel number appended; for
        // example, channel 2 gives that label followed by 2.
        if(receiver.getModel()==DeviceModel.ROP22 || receiver.getModel() == DeviceModel.SRM22 || receiver.getModel() == DeviceModel.SLN21 || receiver.getModel()==DeviceModel.SLR21) {
            holder.mDescriptionTextView.setVisibility(View.VISIBLE);
            String text = context.getString(R.string.channel_no) + receiver.getChannel();
            holder.mDescriptionTextView.setText(text);
        } else if(receiver.getModel() == DeviceModel.LOM21){
            holder.mDescriptionTextView.setVisibility(View.VISIBLE);
            String text;
            LomReceiver lomReceiver = (LomReceiver) receiver;
            // LOM21 text depends on the channel: 0 shows the dimmer label, 9 and 10 show the
            // channel in brackets plus '#' and the serial, and any other channel goes through
            // ChannelFormatter with an empty prefix, then ' #' and the serial. The cast assumes
            // that every LOM21 receiver is a LomReceiver.
            switch (((LomReceiver)receiver).getChannel()) {
                case 0:
                    text = context.getString(R.string.dimmer);
                    break;
                case 9:
                case 10:
                    text =  context.getResources().getString(R.string.channel_no)+"["+lomReceiver.getChannel()+"] #"+((LomReceiver)receiver).getSerial();
                    break;
                default:
                    text = new ChannelFormatter().format("", lomReceiver.getChannel()) + " #"+((LomReceiver)receiver).getSerial();
                    break;
            }
            holder.mDescriptionTextView.setText(text);
        } else {
            holder.mDescriptionTextView.setVisibility(View.GONE);
        }

        // A receiver without its own image name falls back to the default icon name of its model.
        holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context,
                receiver.getImage() == null ? receiver.getModel().getDeviceIcon() : receiver.getImage()));


        // Selection is read from selectedReceivers rather than kept in the view, because holders
        // are reused for other positions.
        holder.mCheckbox.setSelected(selectedReceivers.contains(receiver));

        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read before toggling, so an unselected row is added to the list and
                // a selected row is removed, which keeps the list matching the checkbox.
                boolean selected = holder.mCheckbox.isSelected();
                holder.mCheckbox.setSelected(!selected);
                if (!selected) {
                    selectedReceivers.add(receiver);
                } else {
                    selectedReceivers.remove(receiver);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_receiver_state, null, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return receivers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindReceiver(holder, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mNameTextView;
        @BindView(R.id.receiver_description)
        TextView mDescriptionTextView;
        @BindView(R.id.receiver_icon)
        ImageView mIcon;
        @BindView(R.id.checkbox)
        View mCheckbox;
        @BindView(R.id.receiver_root)
        View mRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
