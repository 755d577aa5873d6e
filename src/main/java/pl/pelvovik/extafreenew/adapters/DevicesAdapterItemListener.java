/*
 * Answers a device command for one list row: success does nothing, and failure shows a scene error
 * toast and then asks the row's adapter to redraw, so the row is bound again from the adapter's
 * data.
 */
package pl.pelvovik.extafreenew.adapters;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;

import unnamed.ErrorToaster;

public class DevicesAdapterItemListener implements OnSuccessResponseListener {

    public final DevicesAdapter.ReceiverHolder receiverHolder;

    /**
     * Keeps the holder so that a failure can reach its adapter and read its current position at
     * that moment.
     */
    public DevicesAdapterItemListener(final DevicesAdapter.ReceiverHolder receiverHolder) {
        this.receiverHolder = receiverHolder;
    }

    @Override
    public void onFailure(Error error) {
        ErrorToaster.showSceneError(error);
        // -1: the holder is no longer bound to a position
        if (receiverHolder.getAdapterPosition() == -1) {
            // A holder with no position cannot be refreshed on its own, so the whole list is
            // redrawn.
            receiverHolder.adapter.notifyDataSetChanged();
        } else {
            receiverHolder.adapter.notifyItemChanged(receiverHolder.getAdapterPosition());
        }
    }

    @Override
    public void onSuccess() {

    }


}
