/*
 * Shows the transmitters assigned to a scene as draggable RecyclerView rows. Each row has the
 * device icon, the device name and a label for the assigned button. The adapter works directly on
 * the list it is given, so onMove reorders the caller's list. Row taps post a
 * TransmitterSelectedEvent with the row position, and three-dot taps post a TransmitterMenuEvent
 * with the SceneTransmitter at that position, both on the default EventBus. getItemAt returns the
 * wrapped transmitter object, not the SceneTransmitter.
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
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.scene.SceneTransmitter;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.AutoResizeTextView;

import unnamed.ButtonIndexUtils;
import unnamed.DragSwipeCallback;
import unnamed.DrawableResolver;
import unnamed.ItemTouchAdapter;
import unnamed.TransmitterMenuEvent;
import unnamed.TransmitterSelectedEvent;
import de.greenrobot.event.EventBus;

public class SceneAssignedTransmittersAdapter extends RecyclerView.Adapter<SceneAssignedTransmittersAdapter.ViewHolder> implements ItemTouchAdapter {

    public Fragment fragment;
    public List<SceneTransmitter> transmitters;

    public SceneAssignedTransmittersAdapter(Fragment fragment, List<SceneTransmitter> items) {
        this.fragment = fragment;
        this.transmitters = items;
    }

    @Override
    public EfObject getItemAt(int position) {
        // Unwraps the assignment, so callers of getItemAt receive the device object and not its
        // button data.
        return transmitters.get(position).getTransmitter();
    }

    @Override
    public void onItemSwapped(int firstPosition, int secondPosition) {

    }

    public void bindTransmitter(SceneAssignedTransmittersAdapter.ViewHolder holder, int position) {
        final SceneTransmitter transmitter = transmitters.get(position);
        // Resources and strings come from fragment.getContext, so the fragment must be attached
        // while rows are bound.
        holder.mIcon.setImageDrawable(DrawableResolver.getDeviceIconDetailed(fragment.getContext(), transmitter.getTransmitter().getModel()));
        holder.mName.setText(transmitter.getTransmitter().getName());
        // A transmitter with at most one bank, other than model P456_36, gets a plain label: the
        // btn string, a space, then the button number. For example, button 3 gives the btn text
        // followed by " 3". All other transmitters take their label from ButtonIndexUtils, which
        // is given both the button and the buttons count.
        if (transmitter.getTransmitter().getBanksCount() <= 1 && transmitter.getTransmitter().getModel() != DeviceModel.P456_36) {
            holder.mDescription.setText(fragment.getContext().getString(R.string.btn) + " " + transmitter.getButton());
        } else {
            holder.mDescription.setText(ButtonIndexUtils.getButtonLabel(fragment.getContext(), transmitter.getButton(), transmitter.getButtonsCount()));
        }
        // The listener is replaced on every bind and reads the row's position at click time, so a
        // moved row reports its current position.
        holder.mDeviceRowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TransmitterSelectedEvent(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public SceneAssignedTransmittersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the fragment's activity, not attached to the parent, because RecyclerView
        // inserts the row itself.
        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_device, parent, false);
        return new SceneAssignedTransmittersAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SceneAssignedTransmittersAdapter.ViewHolder holder, int position) {
        bindTransmitter(holder, position);
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // The list is reordered before RecyclerView is notified, so rows rebound after the move
        // read the new order. The method reports true for every move.
        DragSwipeCallback.moveItem(fromPosition, toPosition, transmitters);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        return transmitters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deviceRowLayout)
        PercentRelativeLayout mDeviceRowLayout;

        @BindView(R.id.deviceDescription)
        AutoResizeTextView mDescription;

        @BindView(R.id.deviceIcon)
        ImageView mIcon;

        @BindView(R.id.deviceName)
        TextView mName;

        /**
         * Declared as a plain View, so the layout may use any view type for this id.
         */
        @BindView(R.id.deviceThreeDots)
        View mThreeDots;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after ButterKnife.bind, because mThreeDots is null until binding.
            bindThreeDotsListener();
        }

        private void bindThreeDotsListener() {
            mThreeDots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postTransmitterEvent();
                }
            });
        }

        public void postTransmitterEvent() {
            // The position is read at click time and used directly as an index into transmitters,
            // so the event carries the item currently shown in this row.
            EventBus.getDefault().post(new TransmitterMenuEvent(transmitters.get(getAdapterPosition())));
        }
    }
}
