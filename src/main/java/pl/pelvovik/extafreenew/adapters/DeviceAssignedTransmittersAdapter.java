/*
 * RecyclerView adapter that shows a list of remote transmitters inside a fragment, filling each
 * row with an icon, a name and an optional description line. Whether a row describes the
 * transmitter itself or the device it is assigned to depends only on whether a device was passed
 * in. Row taps and three-dots taps are posted to the EventBus: a row tap sends the current adapter
 * position and a three-dots tap sends the transmitter object. onMove and remove change the list
 * held by reference, which the caller shares, and then notify the RecyclerView.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.Battery;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROP22Receiver;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.nortara.model.device.transmitter.RemoteTransmitter;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.AutoResizeTextView;

import unnamed.DrawableResolver;
import de.greenrobot.event.EventBus;
import unnamed.TransmitterActionEvent;
import unnamed.ItemTouchAdapter;
import unnamed.SwipeDragCallback;
import unnamed.TransmitterUpdateEvent;

public class DeviceAssignedTransmittersAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public Fragment fragment;
    /**
     * Raw list whose elements are cast to RemoteTransmitter when bound or clicked and to EfObject
     * in getItem, so any other element type fails with ClassCastException.
     */
    public List transmitters;
    /**
     * Only its nullness is read, to choose between device-side and transmitter-side rows.
     */
    public Device device;

    public DeviceAssignedTransmittersAdapter(Fragment fragment, List transmitters, Device device) {
        this.fragment = fragment;
        this.transmitters = transmitters;
        this.device = device;
    }

    @Override
    public EfObject getItem(int position) {
        return (EfObject) transmitters.get(position);
    }


    /**
     * Left empty because onMove already reorders the list and notifies during the drag.
     */
    @Override
    public void onItemMoveEnd(int fromPosition, int toPosition) {

    }

    /**
     * Maps channel type codes 0 to 3 to localized labels. Any other code yields " Error:" followed
     * by the code, so 7 gives " Error:7".
     */
    public String getChannelTypeName(int typ) {
        switch (typ) {
            case 0:
                return this.fragment.requireContext().getString(2132018432);
            case 1:
                return this.fragment.requireContext().getString(2132017883);
            case 2:
                return this.fragment.requireContext().getString(2132018766);
            case 3:
                return this.fragment.requireContext().getString(2132018153);

        }
        return " Error:" + typ;
    }

    public void bindTransmitter(DeviceAssignedTransmittersAdapter.ViewHolder holder, final int position) {
        final RemoteTransmitter remote = (RemoteTransmitter) transmitters.get(position);

        // With a device set, the row shows the device each remote is assigned to: its description,
        // its icon by image name and its name. Otherwise the remote's own data is shown.
        if (device != null) {
            bindReceiverDescription(holder, remote.getDevice());
            holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.requireContext(), remote.getDevice().getImage()));
            holder.mName.setText(remote.getDevice().getName());
        } else {
            bindTransmitterDescription(holder, remote);
            // An ROT21 device paired with a THERMO_LOGICAL remote builds an icon name from the
            // image. An image value of abc resolves the name "logical_abc_0".
            if (remote.getDevice().getModel() == DeviceModel.ROT21 && remote.getModel() == DeviceModel.THERMO_LOGICAL) {
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(fragment.requireContext(), "logical_" + remote.getImage() + "_0"));
            } else {
                holder.mIcon.setImageDrawable(DrawableResolver.getDeviceIconDetailed(fragment.getContext(), remote.getModel()));
            }
            holder.mName.setText(remote.getName());
        }
        // The click event carries the position read at click time.
        holder.mDeviceRowLayout.setOnClickListener(v -> {
            // Clicks that arrive while the holder has no adapter position, such as during a
            // removal animation, are dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            EventBus.getDefault().post(new TransmitterActionEvent(adapterPosition));
        });
    }


    @Override
    public DeviceAssignedTransmittersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so that the layout params are resolved.
        View itemView = LayoutInflater.from(fragment.getActivity()).inflate(2131558700, parent, false);
        return new DeviceAssignedTransmittersAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return transmitters.size();
    }

    public final void bindTransmitterDescription(DeviceAssignedTransmittersAdapter.ViewHolder holder, Transmitter transmitter) {
        // The battery check comes first, so an uncharged RCW21 shows only the battery text. Every
        // branch sets visibility, because recycled holders otherwise keep the previous row's
        // state.
        if (transmitter.getBattery() == Battery.UNCHARGED) {
            holder.mDescription.setText(fragment.getResources().getString(2132017267));
            holder.mDescription.setVisibility(View.VISIBLE);
        } else if (transmitter.getModel() == DeviceModel.RCW21) {
            holder.mDescription.setText(fragment.getResources().getString(2132018770));
            holder.mDescription.setVisibility(View.VISIBLE);
        } else {
            holder.mDescription.setVisibility(View.GONE);
        }
    }

    public final void bindReceiverDescription(DeviceAssignedTransmittersAdapter.ViewHolder holder, Device device) {
        // Returns without touching mDescription, so a recycled holder keeps its earlier
        // description text and visibility.
        if (device == null) return;
        // Each supported model shows a shared prefix followed by the channel. ROB21 also appends a
        // space and the channel type label, so channel 2 of type 1 gives the prefix, then "2 ",
        // then the label for type 1.
        if (device.getModel() == DeviceModel.ROP22) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mDescription.setText(fragment.requireContext().getResources().getString(2132017306) + ((ROP22Receiver) device).getChannel());
        } else if (device.getModel() == DeviceModel.ROB21) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mDescription.setText(fragment.requireContext().getResources().getString(2132017306) + ((ROB21Receiver) device).getChannel() + " " + getChannelTypeName(((ROB21Receiver) device).getChannelType()));
        } else if (device.getModel() == DeviceModel.SRM22) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mDescription.setText(fragment.requireContext().getResources().getString(2132017306) + ((ReceiverWithClosingOption) device).getChannel());
        } else if (device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.SLN21) {
            holder.mDescription.setVisibility(View.VISIBLE);
            holder.mDescription.setText(fragment.requireContext().getResources().getString(2132017306) + ((SLRReceiver) device).getChannel());
        } else {
            holder.mDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindTransmitter((DeviceAssignedTransmittersAdapter.ViewHolder) holder, position);
    }

    @Override
    public boolean onMove(int src, int dst) {

        // The list is reordered before notifying, so the positions the RecyclerView applies match
        // the data. Returning true accepts the move.
        SwipeDragCallback.moveItem(src, dst, transmitters);
        notifyItemMoved(src, dst);

        return true;
    }

    /**
     * Positions outside 0..size-1 make List.remove throw. Rows after the removed one shift up by
     * one.
     */
    public void remove(int position) {
        transmitters.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Not static, so that onThreeDotsClick can read the outer adapter's transmitters list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.device_row_layout)
        PercentRelativeLayout mDeviceRowLayout;
        @BindView(R.id.three_dots)
        View mThreeDots;
        @BindView(R.id.description_text)
        AutoResizeTextView mDescription;
        @BindView(R.id.device_icon)
        ImageView mIcon;
        @BindView(R.id.device_name)
        TextView mName;


        public ViewHolder(View view) {
            super(view);
            // Must run before setupThreeDotsListener, which dereferences the mThreeDots field that
            // this call fills in.
            ButterKnife.bind(this, view);
            setupThreeDotsListener();
        }

        public void onThreeDotsClick() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            // Unlike the row tap, this sends the transmitter object itself, looked up at click
            // time so that moves and removals are reflected.
            EventBus.getDefault().post(new TransmitterUpdateEvent((RemoteTransmitter) transmitters.get(adapterPosition)));


        }

        public final void setupThreeDotsListener() {
            mThreeDots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onThreeDotsClick();
                }
            });
        }
    }


}
