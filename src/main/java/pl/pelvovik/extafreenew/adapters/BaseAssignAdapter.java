/*
 * Base RecyclerView adapter that shows list items as device rows with a title, an icon and a
 * description that depends on the model, leaving one per-row step to subclasses. onBindViewHolder
 * calls bindDevice. bindDevice sets the name, then runs bindIcon, the abstract bindDetails and the
 * final bindDescription in that order. Because of that order, a subclass may restyle the icon or
 * row in bindDetails, but any change it makes to mDescription is overwritten afterwards.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROP22Receiver;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.pelvovik.extafreenew.R;

import unnamed.ChannelFormatter;
import unnamed.DrawableResolver;

public abstract class BaseAssignAdapter extends RecyclerView.Adapter<BaseAssignAdapter.ViewHolder> {

    public List<? extends EfObject> devices;
    public Context context;
    public int mode;
    public Object extra;
    public DialogFragment fragmentManager;

    public BaseAssignAdapter(Context context, int mode, List<? extends EfObject> devices, Object extra, DialogFragment fragmentManager) {
        this.context = context;
        this.mode = mode;
        this.devices = devices;
        this.extra = extra;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Maps a channel type code to a label: 0 common, 1 key, 2 slave, 3 pir. Any other code yields
     * ' Error:' followed by the code, so 7 gives ' Error:7'.
     */
    public String getTypeLabel(int type) {
        switch (type) {
            case 0:
                return context.getString(R.string.common);
            case 1:
                return context.getString(R.string.key);
            case 2:
                return context.getString(R.string.slave);
            case 3:
                return context.getString(R.string.pir);
            default:
                return " Error:"+type;
        }
    }

    public void bindDevice(@NonNull final ViewHolder holder, int position) {
        // The cast requires every entry to be a Device; any other EfObject in the list throws
        // ClassCastException here.
        Device device = (Device) devices.get(position);
        holder.mTitle.setText(device.getName());
        bindIcon(holder, device);
        bindDetails(holder, device);
        bindDescription(holder, device);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_simple_device, null, false);
        return new ViewHolder(view);
    }

    public abstract void bindDetails(@NonNull ViewHolder holder, EfObject object);

    /**
     * Final, so every subclass applies the same description rules. Each branch casts to the
     * receiver class that matches the model, so a device whose model and class disagree fails with
     * ClassCastException.
     */
    public final void bindDescription(ViewHolder holder, Device device) {
        if (device.getModel() == DeviceModel.ROP22) {
            holder.mDescription.setVisibility(View.VISIBLE);
            String text = context.getResources().getString(R.string.channel_no)+((ROP22Receiver)device).getChannel();
            holder.mDescription.setText(text);
        } else if (device.getModel() == DeviceModel.ROB21) {
            holder.mDescription.setVisibility(View.VISIBLE);
            // ROB21 appends a space and the channel type label; for example, channel 3 with type 1
            // gives the channel_no text, then 3, a space and the key label.
            String text = context.getResources().getString(R.string.channel_no) +((ROB21Receiver)device).getChannel() + " " + getTypeLabel(((ROB21Receiver)device).getChannelType());
            holder.mDescription.setText(text);
        } else if (device.getModel() == DeviceModel.SRM22) {
            holder.mDescription.setVisibility(View.VISIBLE);
            String text = context.getResources().getString(R.string.channel_no)+((ReceiverWithClosingOption)device).getChannel();
            holder.mDescription.setText(text);
        } else if (device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.SLN21) {
            holder.mDescription.setVisibility(View.VISIBLE);
            String text = context.getResources().getString(R.string.channel_no)+((SLRReceiver)device).getChannel();
            holder.mDescription.setText(text);
        } else if (device.getModel() == DeviceModel.LOM21) {
            LomReceiver lomReceiver = (LomReceiver) device;
            String text;
            // Unlike bindReceiver in the receiver-state list, LOM21 channels 0, 9 and 10 get no
            // description here: the view is hidden and the method returns before setText.
            switch (lomReceiver.getChannel()) {
                case 0:
                case 9:
                case 10:
                    holder.mDescription.setVisibility(View.GONE);
                    return;
                default:
                    text = new ChannelFormatter().format("", lomReceiver.getChannel()) + " #"+lomReceiver.getSerial();
            }
            holder.mDescription.setText(text);
            // Visibility is set explicitly because a reused holder may have been hidden by an
            // earlier row.
            holder.mDescription.setVisibility(View.VISIBLE);
        } else {
            holder.mDescription.setVisibility(View.GONE);
        }
    }

    public void bindIcon(@NonNull ViewHolder holder, Device device) {
        // Transmitters get the detailed icon of their default model, and every other function type
        // loads the icon named by the device's own image field.
        if (device.getFuncType() == FuncType.TRANSMITTER) {
            holder.mIcon.setImageDrawable(DrawableResolver.getDeviceIconDetailed(context, device.getDefaultModel()));
        } else {
            holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(context,device.getImage()));
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindDevice(holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.device_icon)
        ImageView mIcon;
        @BindView(R.id.device_root)
        ViewGroup mRoot;
        @BindView(R.id.device_description)
        TextView mDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
